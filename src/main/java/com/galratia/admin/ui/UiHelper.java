package com.galratia.admin.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galratia.common.model.KaCommonModels;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.ClickListener;

/**
 * Small view helpers shared by the admin screens.
 */
public final class UiHelper {

    /** Receives the text typed into {@link #showInputDialog}. */
    public interface InputCallback {
        void onInput(String text);
    }

    private UiHelper() {
    }

    /** Runs the action on a click, with the app's click effect. */
    public static void bindClick(Activity activity, View view, Runnable action) {
        view.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                action.run();
            }
        });
    }

    /** Marks a filter chip or tab as the selected one. */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
        view.setBackgroundResource(selected ? R.drawable.ka_bg_chip_selected : R.drawable.ka_bg_chip_normal);
    }

    /** A dialog with one text field; OK hands the text (trimmed) to the callback. */
    public static void showInputDialog(Activity activity, String title, String hint, String text, InputCallback callback) {
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setText(text);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> callback.onInput(input.getText().toString().trim()))
                .show();
    }

    public static String orPlaceholder(String text) {
        return TextUtils.isEmpty(text) ? "未填写" : text;
    }

    /** A device id shortened to its first and last four characters. */
    public static String formatDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "未知设备";
        }
        return deviceId.length() <= 10 ? deviceId : deviceId.substring(0, 4) + "…" + deviceId.substring(deviceId.length() - 4);
    }

    /** reviewStatus: 0 waiting, 1 approved, 2 rejected. */
    public static String reviewStatusText(int reviewStatus) {
        switch (reviewStatus) {
            case 1:
                return "已通过";
            case 2:
                return "已驳回";
            default:
                return "待审核";
        }
    }

    public static int reviewStatusBackground(int reviewStatus) {
        switch (reviewStatus) {
            case 1:
                return R.drawable.ka_bg_chip_selected;
            case 2:
                return R.drawable.ka_bg_card_pink;
            default:
                return R.drawable.ka_bg_chip_normal;
        }
    }

    /** The exhibition's theme, phase and submit/vote periods, one per line. */
    public static String buildExhibitionSummary(KaCommonModels.ExhibitionItem item) {
        String phase = TextUtils.isEmpty(item.phaseDesc) ? item.phase : item.phaseDesc;
        return orPlaceholder(item.themeTitle) + " · " + orPlaceholder(phase)
                + "\n投稿：" + item.submitStartTime + " ~ " + item.submitEndTime
                + "\n投票：" + item.voteStartTime + " ~ " + item.voteEndTime;
    }
}
