/*
 * Drives Home's 数学 tile into the connect game under Robolectric with native drawing, and plays it
 * with a simulated finger. Every test starts from openGame, which stores the privacy status,
 * starts Home and taps the tile. The helpers then work on the activity it returns: cells walks the
 * view tree for sum or answer cells, answer picks a visible answer, and drag draws from one cell
 * centre to another. The checks cover the five rows, the line and text colours after a right or
 * wrong pair, the score in the result code, and the store prompt raised both by the companion link
 * and by the last match.
 */
package fennelor.kidspaint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zentalor.ConnectActivity;
import com.zentalor.ConnectView;
import com.zentalor.math.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/** Home's 数学 tile and the connect game: rows of sums and answers, a line from a sum to its answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathConnectTest extends ServerTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own runner and
     * screen stack.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true); // Home's dance badges pulse in a loop (see HomeTilesTest)
    }

    private Activity openGame() {
        // The privacy status is stored as true before Home starts, and every test depends on it
        // because all of them enter through here.
        MainRoute.INSTANCE.setPrivacyStatus(RuntimeEnvironment.getApplication(), true);
        // Home is started with no extra arguments and given 500 to settle before the tile is
        // tapped.
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.tap("id:tmainshuxue");
        runner.run(500);
        // This returns whichever screen is on top after the tap; the first test checks that it is
        // ConnectActivity.
        return runner.current();
    }

    /**
     * This is a depth-first walk that checks each view before its children and appends every
     * ConnectView of the given type to found. The order therefore follows child order, and the
     * tests rely on that when they take sums.get(0) through get(4). Callers pass a fresh list each
     * time.
     */
    private static List<ConnectView> cells(View view, int type, List<ConnectView> found) {
        if (view instanceof ConnectView && ((ConnectView) view).getType() == type) found.add((ConnectView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cells(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /**
     * With right true this returns the first shown answer cell whose number equals number; with
     * right false it returns the first shown cell whose number differs. For example, a sum worth 7
     * with right false gives the first visible answer that is not 7. Hidden, already matched cells
     * are skipped, and an AssertionError fails the test when nothing fits.
     */
    private static ConnectView answer(Activity game, int number, boolean right) {
        for (ConnectView cell : cells(game.getWindow().getDecorView(), ConnectView.TYPE_TWO, new ArrayList<>())) {
            if (cell.isShown() && (cell.getNumber() == number) == right) return cell;
        }
        throw new AssertionError("no answer cell for " + number);
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Adds half the size to the top-left window position: a view at (100, 200) sized 80×40
        // gives (140, 220).
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger from the centre of one cell to the centre of the other (the looper is not run). */
    private static float[] drag(Activity game, View from, View to) {
        float[] a = centre(from);
        float[] b = centre(to);
        Path path = new Path();
        path.moveTo(a[0], a[1]);
        path.lineTo(b[0], b[1]);
        // The whole gesture is replayed on the decor view with an identity matrix; the looper is
        // not run, so checks made right afterwards see the state at the moment the finger lifts.
        AppRunner.trace(game.getWindow().getDecorView(), path, new Matrix(), 12, 0);
        // The midpoint of the stroke is where the drawn line must pass. For example, (140, 220) to
        // (540, 220) gives (340, 220).
        return new float[] {(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
    }

    private static int pixel(Activity game, float[] at) {
        View decor = game.getWindow().getDecorView();
        // The whole window is drawn again into a fresh bitmap on every call, so the pixel shows
        // the current state; the coordinates are truncated to ints.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) at[0], (int) at[1]);
    }

    @Test
    public void homeTileOpensTheGameWithItsRows() {
        Activity game = openGame();
        assertEquals(ConnectActivity.class, game.getClass());
        List<ConnectView> sums = cells(game.getWindow().getDecorView(), ConnectView.TYPE_ONE, new ArrayList<>());
        assertEquals(5, sums.size());
        for (ConnectView sum : sums) {
            // The operator may be +, −, × or ÷, with one space on each side and digits on both
            // ends.
            assertTrue(sum.getText().toString(), sum.getText().toString().matches("\\d+ [+−×÷] \\d+"));
            // A sum's number is its result, so an answer cell showing that same number must be
            // visible for every sum.
            assertEquals(sum.getNumber(), Integer.parseInt(answer(game, sum.getNumber(), true).getText().toString()));
            assertTrue(sum.isShown());
        }
    }

    @Test
    public void aPairThatBelongsTogetherIsMatchedAndAWrongPairResets() {
        Activity game = openGame();
        int green = ContextCompat.getColor(game, R.color.math_green);
        int red = ContextCompat.getColor(game, R.color.math_red);
        int blue = ContextCompat.getColor(game, R.color.math_blue);
        List<ConnectView> sums = cells(game.getWindow().getDecorView(), ConnectView.TYPE_ONE, new ArrayList<>());

        ConnectView sum = sums.get(0);
        ConnectView right = answer(game, sum.getNumber(), true);
        // The line stays on screen only right after the drag, so the pixel is read before the
        // looper runs.
        float[] middle = drag(game, sum, right);
        assertEquals(green, pixel(game, middle)); // the line, drawn in green
        assertEquals(green, sum.getCurrentTextColor());
        assertEquals(green, right.getCurrentTextColor());
        // The game reports its score through the activity result code, and the shadow reads it
        // while the game is still open.
        assertEquals(1, shadowOf(game).getResultCode()); // score 1
        runner.run(1000);
        // After 1000, a matched pair is hidden but keeps its place in the layout.
        assertEquals(View.INVISIBLE, sum.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());

        // Only the first pair has been hidden, so the second sum and a wrong answer for it are
        // still shown.
        ConnectView other = sums.get(1);
        ConnectView wrong = answer(game, other.getNumber(), false);
        drag(game, other, wrong);
        assertEquals(red, other.getCurrentTextColor());
        assertEquals(red, wrong.getCurrentTextColor());
        // A wrong pair lowers the score again, from 1 back to 0.
        assertEquals(0, shadowOf(game).getResultCode()); // score back to 0
        runner.run(1000);
        // After 1000, a wrong pair goes back to blue and stays playable.
        assertEquals(blue, other.getCurrentTextColor());
        assertEquals(blue, wrong.getCurrentTextColor());
        assertEquals(View.VISIBLE, wrong.getVisibility());
    }

    @Test
    public void allPairsMatchedEndTheRoundInTheStorePromptForTheMathAppThatIsNotInstalled() {
        Activity game = openGame();
        // the companion app's link: not installed, so the store page opens
        float[] link = centre(game.findViewById(R.id.topLayout));
        View decor = game.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 apart, make a click rather than a drag.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, link[0], link[1], 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, link[0], link[1], 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click, without following the started screen
        // This consumes the link's store intent, so the later null check sees only screens started
        // after it.
        assertStorePrompt(game);

        List<ConnectView> sums = cells(decor, ConnectView.TYPE_ONE, new ArrayList<>());
        // Each of the first four pairs gets 1000 before the next one, so matched cells are hidden
        // before answer looks up the next answer.
        for (ConnectView sum : sums.subList(0, 4)) {
            drag(game, sum, answer(game, sum.getNumber(), true));
            runner.run(1000);
        }
        assertEquals(ConnectActivity.class, runner.current().getClass()); // a pair is left: no prompt yet
        // No screen has started since the link's intent was consumed, so the prompt comes only
        // with the last pair.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        drag(game, sums.get(4), answer(game, sums.get(4).getNumber(), true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the last pair hidden: all matched
        assertStorePrompt(game);
        // After the prompt, a further 2200 ends the round and Home is on top again.
        runner.run(2200);
        assertEquals(HomeActivity.class, runner.current().getClass()); // the round is over: back at Home
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks exactly one start.
     * The toast must be the latest one shown.
     */
    private static void assertStorePrompt(Activity game) {
        assertEquals(game.getString(R.string.math_go_market_tip), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renriren.studymath", store.getDataString());
    }
}
