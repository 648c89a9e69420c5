/*
 * Gates actions behind VIP membership. Callers pass an activity and an action, and
 * dispatchVipCheck runs the action directly when VIP is not required. Otherwise runIfVip runs it
 * only for a user that ParentCenterPrefs.isVipUser accepts, and sends everyone else to the
 * purchase page.
 */
package com.renriren.book.parent;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.renriren.dance.vip.AnimalVipGate;

/**
 * 全局会员拦截器统一入口。
 */
public class VipGate {

    private VipGate() {
    }

    private static void runIfVip(@Nullable Activity activity, @Nullable Runnable vipAction) {
        if (activity == null) return;
        // For a non-VIP user this call never runs the action; it only opens the purchase page.
        if (!ParentCenterPrefs.isVipUser(activity)) {
            launchVipPurchase(activity);
            return;
        }
        if (vipAction != null) {
            vipAction.run();
        }
    }

    /**
     * - 需要会员：非会员拦截并打开会员页，会员才执行业务；
     * - 不需要会员：直接执行业务。
     */
    public static void requireVipOrRun(
            @Nullable Activity activity,
            boolean requireVip,
            @Nullable Runnable vipAction
    ) {
        dispatchVipCheck(activity, requireVip, vipAction);
    }

    /**
     * 与 requireVipOrRun 行为相同。
     */
    public static void requireVipOrRunDefault(
            @Nullable Activity activity,
            boolean requireVip,
            @Nullable Runnable vipAction
    ) {
        dispatchVipCheck(activity, requireVip, vipAction);
    }

    private static void dispatchVipCheck(
            @Nullable Activity activity,
            boolean requireVip,
            @Nullable Runnable vipAction
    ) {
        // A null activity skips everything, including actions that need no VIP.
        if (activity == null) return;
        if (!requireVip) {
            if (vipAction != null) {
                vipAction.run();
            }
            return;
        }
        runIfVip(activity, vipAction);
    }

    /**
     * Same as launchVipPurchase; no VIP check is made, so the page opens even for members.
     */
    public static void showVipUpsell(@Nullable Activity activity) {
        launchVipPurchase(activity);
    }

    /**
     * 刷新会员状态并打开会员页。
     */
    public static void launchVipPurchase(@Nullable Activity activity) {
        if (activity == null) return;
        AnimalVipGate.refreshVipState(activity);
        AnimalVipGate.openVipPage(activity);
    }
}
