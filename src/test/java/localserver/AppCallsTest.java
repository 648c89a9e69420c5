/*
 * Checks that the app's Retrofit calls deliver their callbacks on the main looper, for both
 * answers and failures, and that the fire-and-forget like counter reaches the server. Each test
 * first enqueues its calls and then runs the app's clock with a new AppRunner, so the callbacks
 * queued on the main looper are processed before the assertions read the collected results.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.renriren.dance.user.AnimalNetwork;
import com.renriren.more.net.LikeCountClient;
import com.renriren.dance.user.AnimalRegisterIn;
import com.renriren.dance.user.RestResponse;
import com.renriren.dance.user.UserVO;

import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Under the app's host, a call's answer (or failure) comes back on the main thread while the app runs. */
@RunWith(RobolectricTestRunner.class)
public class AppCallsTest extends ServerTest {
    /**
     * Enqueues one account registration. Each callback appends "<on main looper>:<result>", so a
     * single string records both the thread and the outcome. The success branch dereferences the
     * body, so it expects a non-null body.
     */
    private static void register(String name, List<String> got) {
        AnimalNetwork.INSTANCE.getApi()
                .register(new AnimalRegisterIn(name, "", "pw", "pw", "d", "phone", "animal_academy", null))
                .enqueue(new Callback<RestResponse<UserVO>>() {
                    @Override
                    public void onResponse(Call<RestResponse<UserVO>> call, Response<RestResponse<UserVO>> response) {
                        got.add((Looper.myLooper() == Looper.getMainLooper()) + ":" + response.body().getResultData().getUsername());
                    }

                    @Override
                    public void onFailure(Call<RestResponse<UserVO>> call, Throwable t) {
                        got.add((Looper.myLooper() == Looper.getMainLooper()) + ":failure " + t);
                    }
                });
    }

    @Test
    public void answersReachTheCallbackWhileTheAppRunsAndAStoppedServerFailsIt() throws Exception {
        List<String> got = new ArrayList<>();
        register("tom", got);
        // Without this run the answer posted to the main looper would never be handled, and got
        // would stay empty.
        new AppRunner().run(3000);
        assertEquals(1, got.size());
        assertEquals("true:tom", got.get(0));

        server.stop();
        register("ann", got);
        new AppRunner().run(3000);
        // The server is restarted before the assertions, so a failed assertion does not leave the
        // later tests without a server.
        server = LocalServer.start().useForApp();
        assertEquals(2, got.size());
        // A stopped server refuses the connection, so the failure branch writes true (main looper)
        // followed by the ConnectException.
        assertTrue(got.get(1), got.get(1).startsWith("true:failure java.net.ConnectException"));
    }

    @Test
    public void openedGamesAreCountedByTheRecommendService() {
        LikeCountClient.sendLikeCount("box");
        LikeCountClient.sendLikeCount("box");
        LikeCountClient.sendLikeCount("slice");
        new AppRunner().run(3000);
        // Two sends for "box" and one for "slice" give counts of 2 and 1, so every send is counted
        // and none is merged.
        assertEquals(2, server.object("likes").get("box").getAsInt());
        assertEquals(1, server.object("likes").get("slice").getAsInt());
    }
}
