/*
 * Decides what happens when a promoted game is chosen: open it inside this app, launch it in
 * another installed app, or show a download prompt that leads to the market. Both launch paths
 * take a "number;fully qualified activity class" spec and start that activity with the number as
 * the integer extra "type". The calling activity is finished only when the launch succeeds. The
 * download prompt carries a promo text with bold highlights, built from a fixed mapping of three
 * package names. Sharing uses a custom dialog when WeChatShareHelper reports registration and the
 * system share chooser otherwise.
 */
package com.renriren.more.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renriren.more.MoreActivity;
import com.renriren.more.data.RecommendData;
import com.renriren.track.Tracker;

public class GameLinkHelper {

    private static void highlightSpans(SpannableString spannableString, String message, String keyword) {
        // An empty keyword would make indexOf keep returning the same start, since end would equal
        // start; returning early also covers the empty page name used for one package.
        if (keyword.isEmpty()) return;

        int start = message.indexOf(keyword);
        while (start != -1) {
            int end = start + keyword.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at the end of the match, so every non-overlapping occurrence
            // is bolded; the app name is inserted four times by formatPromoText, so it gets at
            // least four spans.
            start = message.indexOf(keyword, end);
        }
    }

    public static SpannableString buildPromoMessage(String targetAppPackageName, String targetGameName) {
        String targetAppName = "";
        String targetPageName = "";

        // Map package names to target app and page names
        switch (targetAppPackageName) {
            case "com.renriren.studymath":
                targetAppName = "数学达人";
                targetPageName = "设置";
                break;
            case "fennelor.kidspaint":
                targetAppName = "孩子画画";
                targetPageName = "设置";
                break;
            case "com.zentalor":
                targetAppName = "魔术画画";
                targetPageName = "";
                break;
            default:
                // Handle unknown packages
                return new SpannableString("下载" + targetAppName + "APP，开启属于你的游戏冒险吧");
        }

        // Create the dynamic message
        String message = formatPromoText(targetAppName, targetPageName, targetGameName);

        // Create SpannableString for highlighting
        SpannableString spannableString = new SpannableString(message);

        // Highlight the target app and page names
        highlightSpans(spannableString, message, targetAppName);
        highlightSpans(spannableString, message, targetPageName);

        return spannableString;
    }

    private static String formatPromoText(String targetAppName, String targetPageName, String targetGameName) {
        // The arguments fill the six %s slots in order: app name, app name, page name, app name,
        // game name, app name.
        return String.format(
                "喜欢解谜游戏吗？🎮✨  \n" +
                        "1. 下载%s：开启神秘之门！🔑  \n" +
                        "2. 探索%s：进入首页，找到%s页面的“隐藏的数字文案”。👀  \n" +
                        "3. 解谜：疯狂点击“数字文案10次”，回到首页，解谜完成！🎉  \n\n" +
                        "完成步骤，揭开隐藏在%s中的神秘游戏 %s！ 🎮🕵️‍♀️  \n\n" +
                        "还在等什么？去手机应用市场下载 %s，开始解谜吧！** 🚀✨",
                targetAppName, targetAppName, targetPageName, targetAppName, targetGameName, targetAppName
        );
    }

    // 打开或安装游戏
    public static void openOrInstallGame(Activity activity, String packageName, String packageAndActivity, String packageName_title) {
        // Matching this app's own package chooses an in-app launch, which needs no install check.
        if (activity.getPackageName().equals(packageName)) {
            // 如果包名相同，直接启动指定的 Activity
            if (launchActivityFromSpec(activity, packageAndActivity)) {
                // Finishing only after a successful start keeps the current screen open when the
                // spec is malformed or the activity can't start.
                activity.finish(); // 启动成功后关闭当前 Activity
            }
        } else {
            // 如果包名不同，检查包是否已安装
            if (isPackageInstalled(activity, packageName)) {
                if (launchGame(activity, packageName, packageAndActivity)) {
                    activity.finish(); // 启动成功后关闭当前 Activity
                }
            } else {
                // 如果包未安装，显示下载对话框
                showDownloadDialog(activity, packageName, packageName_title);
            }
        }
    }

    // 检查包是否已安装
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws
            // NameNotFoundException matters.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 显示下载对话框
    private static void showDownloadDialog(Context context, String packageName, String packageName_title) {
        SpannableString message = buildPromoMessage(packageName, packageName_title);

        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("立即下载", (dialog, which) -> openMarket(packageName, context, dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    // 打开应用市场
    private static void openMarket(String packageName, Context context, DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market scheme opens the store's details page for the package; if no app handles
            // it, startActivity throws and the toast is shown instead.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法打开应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    // 解析 Activity 信息并启动
    private static boolean launchActivityFromSpec(Context context, String packageAndActivity) {
        // Expects exactly one semicolon, e.g. "3;a.b.GameActivity" starts that class in this app
        // with type 3; a spec with no separator or with several fails the length check.
        String[] packageInfo = packageAndActivity.split(";");
        if (packageInfo.length == 2) {
            try {
                Intent intent = new Intent();
                intent.setClassName(context,packageInfo[1]);
                // A non-numeric first part makes Integer.valueOf throw NumberFormatException,
                // which the catch turns into the launch-failure toast.
                intent.putExtra("type", Integer.valueOf(packageInfo[0]));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(context, "无法启动应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "应用信息格式错误", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    // 启动游戏
    public static boolean launchGame(Context context, String packageName, String packageAndActivity) {
        PackageManager pm = context.getPackageManager();
        // Serves only as a check that the package has a launchable entry; the activity actually
        // started is the explicit component from the spec.
        Intent packageIntent = pm.getLaunchIntentForPackage(packageName);
        if (packageIntent != null) {
            String[] activityData = packageAndActivity.split(";");
            if (activityData.length == 2) {
                String number = activityData[0];
                String path = activityData[1];
                try {
                    Intent intent = new Intent();
                    // Naming the other app's package targets a specific class there; startActivity
                    // throws if that class is not found or can't be started from outside, hence
                    // the catch.
                    intent.setComponent(new ComponentName(packageName, path));
                    intent.putExtra("type", Integer.valueOf(number));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "无法找到目标Activity：" + path, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "参数格式错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "无法启动应用：" + packageName, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    // 显示分享选项
    public static void showShareOptions(AppCompatActivity activity, RecommendData currentData) {
        // 如果未注册微信，提供默认分享选项
        if (!WeChatShareHelper.registered) {
            Tracker.track("0004", "游戏推广", "其他分享");
            shareRecommendation(activity, currentData);
            return;
        }

        // 显示自定义分享对话框
        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance();
        dialogFragment.setRecommendData(currentData);
        // The dialog is shown through the activity's support fragment manager, which is why this
        // method needs an AppCompatActivity rather than a plain Context.
        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
    }

    // 默认分享
    public static void shareRecommendation(Context context, RecommendData currentData) {
        if (currentData == null) {
            Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String title = String.format("推荐一个好玩的%s游戏", currentData.getTitle());
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The item's name is appended as the name query parameter after the fixed page address,
        // while the title fills the subject line.
        String content = String.format("快来下载更多经典好玩的益智游戏吧，切切切、推箱子、老鼠迷宫、水管工人等挑战你的大脑极限思维！点击这里：%s?name=%s",
                "https://games.example/more_game.html",
                currentData.getName());
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        // Wrapping the intent in a chooser lets the user pick the target app each time and gives
        // the sheet its title.
        context.startActivity(Intent.createChooser(shareIntent, "分享链接"));
    }

    // 打开推荐页面
    public static void openMoreActivity(Context context) {
        Intent intent = new Intent(context, MoreActivity.class);
        context.startActivity(intent);
    }
}
