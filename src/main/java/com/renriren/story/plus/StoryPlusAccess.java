package com.renriren.story.plus;

import android.app.Activity;
import android.content.Context;

import com.renriren.dance.vip.AnimalVipGate;

/**
 * 进入门禁：按关卡与页码判断是否需要 VIP。
 */
public final class StoryPlusAccess {

    private StoryPlusAccess() { }

    public static final int VERSION = 1;

    /**
     * 关卡是否可以打开（关卡非空即可）
     * @param ctx 上下文
     * @param stage 关卡
     * @return 是否允许
     */
    public static boolean canOpenStage(Context ctx, StoryPlusConfig.Stage stage) {
        return stage != null;
    }

    /**
     * 是否允许进入该页
     * @param stage 当前关卡
     * @param position 页码
     * @return 是否允许
     */
    public static boolean canEnterPage(Context ctx, StoryPlusConfig.Stage stage, int position) {
        // Rejects a null stage and any position outside the stage's stories.
        if (stage == null || position < 0 || position >= stage.stories.size()) {
            return false;
        }
        /**已解锁或非收费页放行●●●●●●●●●●●●*/
        if (!isPageFree(stage, position) || hasVipAccess(ctx)) {
            return true;
        }
        /**不允许进入但对话框提示不自动弹出●●●●●●●●●●●●*/
        return false;
    }

    /**
     * 是否具备 VIP 访问权限
     * @param ctx 上下文
     * @return 是否有权限
     */
    public static boolean hasVipAccess(Context ctx) {
        return checkVipStatus(ctx);
    }

    /** 保留旧监听器 API，不再使用。 */
    @Deprecated
    public static void setListener(Listener l) {
    }

    /**
     * 返回 true 表示该页需要 VIP；farm_01 前 3 页、beach_02 第 1 页免费，
     * 其余页（以及无效的关卡或页码）都返回 true。
     */
    public static boolean isPageFree(StoryPlusConfig.Stage stage, int position) {
        // An invalid stage or position counts as needing VIP.
        if (stage == null || position < 0 || position >= stage.stories.size()) {
            return true;
        }
        if ("farm_01".equals(stage.id)) {
            // Positions 0–2 of farm_01 return false, so they open without VIP.
            return position >= 3;
        }
        if ("beach_02".equals(stage.id)) {
            return position >= 1;
        }
        return true;
    }

    public static boolean checkVipStatus(Context ctx) {
        // A null context is treated as having no VIP.
        return ctx != null && AnimalVipGate.hasVipAccess(ctx);
    }

    public static void promptUpgrade(Context ctx) {
        showUpgradeDialog(ctx, null);
    }

    public static void showUpgradeDialog(Context ctx, StoryPlusConfig.Stage stage) {
        if (!(ctx instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) ctx;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // With a stage given, VIP users are not sent to the VIP page. promptUpgrade passes null,
        // so it opens the page whatever the VIP status.
        if (stage != null && checkVipStatus(ctx)) {
            return;
        }
        AnimalVipGate.openVipPage(activity);
    }

    /**
     * 旧版外部拦截器接口。
     */
    public interface Listener {
        /**
         * 是否允许打开 stage
         * @param ctx 上下文
         * @param stage 关卡
         * @return 是否允许
         */
        boolean canOpen(Context ctx, StoryPlusConfig.Stage stage);
        /**
         * @param ctx 上下文
         */
        void onLocked(Context ctx);
    }
}
