/*
 * Drives the settings screen, reached from Home's settings button, and checks its switches. The
 * eye-care switch opens a parent-check dialog that asks a sum written in Chinese numerals.
 * answer() finds the question in the screen texts, works out the sum and picks a choice button by
 * its content description, and value() turns each numeral into an int. Two right answers in a row
 * flip the switch, and a wrong one starts over. The voice switch flips at once, and a second
 * update check must still answer.
 */
package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.setting.EyeCareReminder;
import fennelor.kidspaint.business.setting.SettingActivity;
import fennelor.kidspaint.start.AppRunner;
import voice.VoiceManager;

/**
 * Settings from Home: the eye-care switch is behind the parent check (two sums in a row; a wrong answer starts
 * over and changes nothing), the voice switch is not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * The numerals for zero to nine in order, so each character's index is its value.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";

    @Test
    public void eyeCareSwitchWaitsForTheParentCheckVoiceSwitchDoesNot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.tap("id:msetting");
        assertEquals(SettingActivity.class, runner.current().getClass());
        runner.screenshot(new File("target/start/test-settings.png"));

        // Read before the tap, so the later asserts compare against the flipped value whatever the
        // stored default is.
        boolean eyeCare = EyeCareReminder.INSTANCE.isEnabled(app);
        runner.tap("text:护眼提醒");
        assertTrue(runner.texts().toString(), runner.texts().contains("家长验证"));
        runner.screenshot(new File("target/start/test-settings-gate.png"));

        // A wrong answer brings a retry prompt and leaves the switch as it was.
        runner.tap("text:" + answer(runner, false));
        assertTrue(runner.texts().toString(), runner.texts().contains("请再试一次"));
        assertEquals(eyeCare, EyeCareReminder.INSTANCE.isEnabled(app));

        // One right answer only brings a second sum; the switch still waits.
        runner.tap("text:" + answer(runner, true));
        assertTrue(runner.texts().toString(), runner.texts().contains("再答一题"));
        assertEquals(eyeCare, EyeCareReminder.INSTANCE.isEnabled(app));
        runner.tap("text:" + answer(runner, true));
        // After the second right answer the dialog closes and the switch flips.
        runner.run(500);
        assertNull(runner.dialog());
        assertEquals(!eyeCare, EyeCareReminder.INSTANCE.isEnabled(app));

        boolean voice = VoiceManager.getInstance(app).isVoiceEnabled();
        runner.tap("text:语音播报");
        // No dialog opens, because the voice switch needs no parent check.
        assertNull(runner.dialog());
        assertEquals(!voice, VoiceManager.getInstance(app).isVoiceEnabled());
    }

    /** 检查更新 answers each tap, the second one too, when the first found no update. */
    @Test
    public void updateCheckAnswersASecondTap() {
        AppRunner runner = new AppRunner();
        runner.start(SettingActivity.class.getName(), List.of(), 500);
        runner.tap("text:检查更新");
        // Counted after the first tap, so the assert needs exactly one new toast from the second
        // tap.
        int shown = ShadowToast.shownToastCount();
        runner.tap("text:检查更新");
        assertEquals("the second check answers", shown + 1, ShadowToast.shownToastCount());
    }

    /** The right (or a wrong) choice for the sum the parent check shows, as its numeral. */
    private static String answer(AppRunner runner, boolean right) {
        // The last screen text that ends in a full-width question mark is taken as the question;
        // if none does, question stays null and the split below throws.
        String question = null;
        for (String text : runner.texts()) {
            if (text.endsWith("？")) {
                question = text;
            }
        }
        // Split on whitespace into left operand, sign and right operand.
        String[] parts = question.split("\\s+");
        int a = value(parts[0]);
        int b = value(parts[2]);
        // A full-width plus adds and any other sign subtracts; operands 拾贰 and 叁 with ＋ give 12 +
        // 3 = 15.
        int sum = parts[1].equals("＋") ? a + b : a - b;
        List<TextView> choices = new ArrayList<>();
        collectChoices(runner.dialog().getWindow().getDecorView(), choices);
        for (TextView choice : choices) {
            // Returns the first choice whose match with the sum equals right, so right=false
            // returns any wrong choice.
            if ((value(choice.getText().toString()) == sum) == right) {
                return choice.getText().toString();
            }
        }
        // Reached when no choice fits, for example when every choice equals the sum and a wrong
        // one was asked for.
        throw new AssertionError("no such choice for " + question);
    }

    /**
     * Walks the dialog's views depth-first and collects, in layout order, the text views whose
     * content description starts with 选择.
     */
    private static void collectChoices(View view, List<TextView> out) {
        CharSequence description = view.getContentDescription();
        if (view instanceof TextView && description != null && description.toString().startsWith("选择")) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectChoices(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * A leading 拾 means ten plus the next digit, so 拾 is 10 and 拾柒 is 17; otherwise only the first
     * character counts, so 伍 is 5.
     */
    private static int value(String numeral) {
        if (numeral.startsWith("拾")) {
            return 10 + (numeral.length() > 1 ? DIGITS.indexOf(numeral.charAt(1)) : 0);
        }
        return DIGITS.indexOf(numeral.charAt(0));
    }
}
