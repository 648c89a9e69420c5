package pages;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratia.common.model.KaCommonModels;

import fennelor.kidspaint.R;
import util.ThemeColors;
import util.ToastUtils;
import util.WorkFormatter;

/**
 * A reward's certificate: the award, the work and the exhibition, shown as a card.
 */
public final class CertificateUtils {
    private CertificateUtils() {
    }

    public static void show(Activity activity, KaCommonModels.WorkItem work, KaCommonModels.RewardItem reward) {
        int pad = ToastUtils.dpToPx(activity, 24);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(pad, pad, pad, pad);
        card.setBackgroundResource(R.drawable.ka_bg_card_pink);
        TextView title = new TextView(activity);
        title.setText("荣誉证书");
        title.setTextSize(22);
        title.setTextColor(ThemeColors.selectedTextColor);
        card.addView(title);
        TextView body = new TextView(activity);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setText("作品《" + WorkFormatter.getName(work) + "》\n在" + (work.exhibitionName == null ? "" : work.exhibitionName)
                + "中荣获\n" + reward.awardName);
        body.setTextColor(ThemeColors.normalTextColor);
        card.addView(body);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(card);
        card.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Takes the permission answers of its own requests; it asks for none, so every code goes on to the screen. */
    public static boolean handlePermissionResult(int requestCode, int[] grantResults) {
        return false;
    }
}
