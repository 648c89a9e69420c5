/*
 * Exercises the local server's endpoints directly, without starting the app. Each test either
 * builds a Retrofit client from the app's own API interfaces or sends raw OkHttp requests, and
 * passes every base URL through BaseUrl.of, the app's base-URL setting. start() gives each test a
 * freshly started server and stop() shuts it down afterwards. Tests seed or change server state
 * through server.object(...) and then read it back through the same endpoints the app calls.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renriren.dance.user.AnimalApiService;
import com.renriren.dance.user.AnimalLoginIn;
import com.renriren.dance.user.AnimalNetwork;
import com.renriren.dance.user.AnimalRegisterIn;
import com.renriren.dance.user.AnimalVipCreateOrderIn;
import com.renriren.dance.user.AnimalVipStatusOut;
import com.renriren.dance.user.UserVO;
import com.renriren.upgrade.AppUpgradeApi;
import com.renriren.upgrade.AppUpgradeResponse;

import fennelor.kidspaint.foundation.BaseUrl;
import fennelor.kidspaint.foundation.networkdata.GlobalNetworkService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Round trips of the start path's calls against the local server, through the app's base-URL setting. */
public class LocalServerTest {
    /**
     * Reassigned by start() before each test.
     */
    private LocalServer server;
    /**
     * One plain OkHttp client serves get, post and the raw calls. It has no app interceptors, so
     * requests reach the server only through the URLs built with BaseUrl.of.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() throws IOException {
        server = LocalServer.start().useForApp();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Fails the test on any status other than 200, then parses the body as a JSON object. The
     * try-with-resources block closes the response even when the assertion throws.
     */
    private JsonObject get(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void upgradeCheckAnswersUpToDate() throws IOException {
        // Uses the app's upgrade interface with the Gson converter, so the answer is parsed as the
        // app parses it.
        AppUpgradeApi api = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://api.upgrade.example:442/esa/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppUpgradeApi.class);
        AppUpgradeResponse body = api.latest("ANDROID").execute().body();
        assertEquals(0, body.getCode());
        // The manifest's versionCode is 1: nothing newer.
        assertEquals(1L, body.getData().getVersionCode());
        // A platform with no release answers with null data, not with an error.
        assertNull(api.latest("IOS").execute().body().getData());
    }

    @Test
    public void adConfigByKeyFallsBackToDefault() throws IOException {
        String esa = BaseUrl.of("https://www.paint-service.example:442/esa/");
        JsonObject config = get(esa + "app/ad/config?platform=0");
        assertEquals(0, config.get("code").getAsInt());
        assertEquals("local-banner-pangle", config.getAsJsonObject("result").get("bannerPangleId").getAsString());
        // Stores an empty list under the key kidsdraw. The next call returns that empty list,
        // while the unknown key other falls back to the default config and its two entries.
        server.object("ad_all_config").add("kidsdraw", JsonParser.parseString("{\"list\":[]}"));
        assertEquals(0, get(esa + "app/ad/all_config?appKey=kidsdraw&platform=0")
                .getAsJsonObject("result").getAsJsonArray("list").size());
        assertEquals(2, get(esa + "app/ad/all_config?appKey=other&platform=0")
                .getAsJsonObject("result").getAsJsonArray("list").size());
    }

    @Test
    public void payStateIsUnpaidUntilATestPaysForTheTagAndOrdersPayNothing() throws IOException {
        GlobalNetworkService pay = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://www.paint-service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GlobalNetworkService.class);
        // Before any pay record exists, a tag reports status "0".
        assertEquals("0", pay.getPaylog("abc").execute().body().getStatus());
        // Placing orders returns order data (a prepay id, and a description that echoes the price)
        // but does not change the pay log, as the next status check shows.
        assertEquals("LOCAL1", pay.getWXPay("18.00", "abc", "1").execute().body().getResult().get(0).getPrepayid());
        assertTrue(pay.getAliPay("18.00", "abc", "1").execute().body().getResult().get(0).getDescription().contains("price=18.00"));
        assertEquals("0", pay.getPaylog("abc").execute().body().getStatus());
        // A tag counts as paid only when a test writes it into the paylog object. Other tags keep
        // status "0".
        server.object("paylog").add("abc", JsonParser.parseString("{\"status\":\"1\",\"remark\":\"vip\"}"));
        assertEquals("vip", pay.getPaylog("abc").execute().body().getRemark());
        assertEquals("0", pay.getPaylog("other").execute().body().getStatus());
    }

    @Test
    public void trackedPointsAddUpAcrossBatches() throws IOException {
        String url = BaseUrl.of("https://files.paint-api.example/drawapi/") + "track/points";
        // One item with count 2, posted twice, adds up to 4 under the key made of the module type
        // and the point name joined by a pipe.
        String batch = "{\"appId\":0,\"items\":[{\"moduleType\":\"HOME\",\"moduleName\":\"home\",\"pointName\":\"open\",\"count\":2}]}";
        for (int i = 0; i < 2; i++) {
            RequestBody body = RequestBody.create(batch, MediaType.get("application/json"));
            try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                assertEquals(200, response.code());
            }
        }
        assertEquals(4, server.object("track").get("HOME|open").getAsInt());
    }

    @Test
    public void drawLessonsPageSearchShowStepsAndCount() throws IOException {
        String esa = BaseUrl.of("https://www.paint-service.example:442/esa/");
        JsonArray page2 = get(esa + "zj/main/list?page=2&limit=6&typeId=110").getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(1, page2.size());
        // The title is URL-encoded because it is non-ASCII.
        JsonArray found = get(esa + "zj/main/list?page=1&title=" + java.net.URLEncoder.encode("苹果", "UTF-8"))
                .getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(1, found.size());
        String id = found.get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(3, get(esa + "zj/detail/list?artMId=" + id + "&limit=20").getAsJsonObject("result").getAsJsonArray("list").size());
        get(esa + "zj/main/add/lovecount?id=" + id);
        // The first lovecount call is made only for its effect. The second returns the running
        // total of 2, so each call adds one.
        assertEquals(2, get(esa + "zj/main/add/lovecount?id=" + id).get("result").getAsInt());
        assertEquals(6, get(esa + "zj/finddiff/zhaochax").getAsJsonArray("result").size());
        // 999 matches no lesson, so the ids lookup returns only the real one, and its likeCount
        // carries the two likes from above.
        RequestBody ids = RequestBody.create("{\"ids\":[" + id + ",999]}", MediaType.get("application/json"));
        try (Response response = client.newCall(new Request.Builder().url(esa + "zj/main/ids").post(ids).build()).execute()) {
            JsonArray list = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("result").getAsJsonArray("list");
            assertEquals(1, list.size());
            assertEquals(2, list.get(0).getAsJsonObject().get("likeCount").getAsInt());
        }
    }

    @Test
    public void animalAccountsRegisterLogInAndAreNotVipUntilATestSetsIt() throws IOException {
        AnimalApiService api = AnimalNetwork.INSTANCE.getApi();
        // Registration returns the new user. A second registration under the same name fails, and
        // so does a login with the wrong password.
        UserVO made = api.register(new AnimalRegisterIn("lily", "13800000000", "pw1", "pw1", "dev-1", "phone", "animal_academy", null))
                .execute().body().getResultData();
        assertFalse(api.register(new AnimalRegisterIn("lily", "", "pw2", "pw2", "dev-2", "phone", "animal_academy", null))
                .execute().body().isSuccess());
        assertFalse(api.login(new AnimalLoginIn("lily", "wrong", "dev-1", "phone", "animal_academy", null)).execute().body().isSuccess());
        UserVO user = api.login(new AnimalLoginIn("lily", "pw1", "dev-1", "phone", "animal_academy", null)).execute().body().getResultData();
        assertEquals(made.getId(), user.getId());
        // The token from registration is rejected once the user has logged in, while the login
        // token works, so logging in replaces the session token.
        assertFalse(api.checkSession(user.getId(), "dev-1", made.getLoginToken()).execute().body().isSuccess());
        assertEquals("lily", api.checkSession(user.getId(), "dev-1", user.getLoginToken()).execute().body().getResultData().getUsername());

        AnimalVipStatusOut status = api.getAnimalVipStatus(user.getId(), "dev-1", user.getLoginToken()).execute().body().getData();
        assertEquals(Boolean.FALSE, status.getVip());
        assertEquals(Boolean.TRUE, status.getLoginValid());
        // Creating an order succeeds but grants no VIP. Only an entry under "animal:<id>" in the
        // vip object turns it on.
        assertTrue(api.createAnimalVipOrder(user.getId(), "dev-1", user.getLoginToken(), new AnimalVipCreateOrderIn(2, 1))
                .execute().body().isSuccess());
        assertEquals(Boolean.FALSE, api.getAnimalVipStatus(user.getId(), "dev-1", user.getLoginToken()).execute().body().getData().getVip());
        server.object("vip").add("animal:" + user.getId(), JsonParser.parseString("{\"vip\":true,\"expireAt\":\"2099-01-01\"}"));
        assertEquals(Boolean.TRUE, api.getAnimalVipStatus(user.getId(), "dev-1", user.getLoginToken()).execute().body().getData().getVip());
    }

    /**
     * Unlike get, this does not check the status code, so callers can read the bodies of answers
     * that report a failure.
     */
    private JsonObject post(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void pictureBooksListFilterShowCountAndParentsLogIn() throws IOException {
        String api = BaseUrl.of("https://www.kidsbooks.example/api/");
        // The page size is 2, but total counts every matching book, here 4.
        JsonObject page = get(api + "app/book/list?page=1&size=2&isVip=1&sort=hot").getAsJsonObject("data");
        assertEquals(4, page.get("total").getAsInt());
        assertEquals("早睡早起", page.getAsJsonArray("items").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(3, get(api + "app/book/list?tagIds=21&tagIds=99").getAsJsonObject("data").get("total").getAsInt());
        JsonObject book = get(api + "app/book/2").getAsJsonObject("data");
        assertEquals(3, book.getAsJsonArray("pages").size());
        // The page's audio URL is served by the same server, as WAV.
        try (Response audio = client.newCall(new Request.Builder()
                .url(book.getAsJsonArray("pages").get(0).getAsJsonObject().get("audioUrl").getAsString()).build()).execute()) {
            assertEquals("audio/wav", audio.header("Content-Type"));
        }
        post(api + "app/book/2/stat/view", "{}");
        // One view call gives a viewCount of 1.
        assertEquals(1, get(api + "app/book/2").getAsJsonObject("data").get("viewCount").getAsInt());
        // With ids 2 and 3 excluded, the answer after book 1 is book 4.
        assertEquals(4, get(api + "app/book/v2/1?excludeIds=2&excludeIds=3").getAsJsonObject("data").get("id").getAsInt());

        JsonObject user = post(api + "zj/user/register", "{\"username\":\"mum\",\"password\":\"a1\",\"email\":\"m@x\"}")
                .getAsJsonObject("result");
        // The register answer does not echo the password.
        assertFalse(user.has("password"));
        assertFalse(post(api + "zj/user/updatePassword", "{\"username\":\"mum\",\"oldPassword\":\"no\",\"newPassword\":\"b2\"}")
                .get("success").getAsBoolean());
        post(api + "zj/user/updatePassword", "{\"username\":\"mum\",\"oldPassword\":\"a1\",\"newPassword\":\"b2\"}");
        // The update with the wrong old password failed and the one with a1 took effect. So a1 now
        // gives code 1 (refused) and b2 gives code 0.
        assertEquals(1, post(api + "zj/user/login", "{\"username\":\"mum\",\"password\":\"a1\"}").get("code").getAsInt());
        assertEquals(0, post(api + "zj/user/login", "{\"username\":\"mum\",\"password\":\"b2\"}").get("code").getAsInt());
        assertFalse(get(api + "app/bookVip/status?userId=" + user.get("id") + "&tokenDeviceId=d")
                .getAsJsonObject("data").get("vip").getAsBoolean());
    }

    @Test
    public void colouringWorksUploadWaitForReviewAndTakeLikesOncePerUser() throws IOException {
        String esa = BaseUrl.of("https://www.paint-service.example:442/esa/");
        assertEquals(2, get(esa + "zj/paint/upload/list?page=1&limit=10&zuopinType=0&paintId=1").getAsJsonArray("result").size());
        assertTrue(post(esa + "zj/paint/upload/presubmit", "{\"paintId\":1,\"zuopinType\":0,\"userId\":0}")
                .getAsJsonObject("result").get("status").getAsBoolean());
        // The multipart fields follow the upload form: a six-byte image part and a stroke-data
        // part. The six bytes are checked again when the stored image is downloaded.
        okhttp3.MultipartBody form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("paintId", "1").addFormDataPart("zuopinType", "0")
                .addFormDataPart("imageData", "a.png", RequestBody.create(new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, 13}, MediaType.get("image/png")))
                .addFormDataPart("stkData", "a.stk", RequestBody.create("strokes", MediaType.get("application/octet-stream")))
                .build();
        try (Response response = client.newCall(new Request.Builder().url(esa + "/esa/zj/paint/upload/submit").post(form).build()).execute()) {
            // The submit answer is the plain text success, not JSON.
            assertEquals("success", response.body().string());
        }
        JsonArray mine = get(esa + "zj/paint/upload/my?userId=0&zuopinType=0").getAsJsonArray("result");
        assertEquals(1, mine.size());
        try (Response image = client.newCall(new Request.Builder().url(mine.get(0).getAsJsonObject().get("imageUrl").getAsString()).build()).execute()) {
            assertEquals(6, image.body().bytes().length);
        }
        // The total stays at 2, the number of works listed before the upload.
        assertEquals(2, get(esa + "zj/paint/upload/painttotal?id=1&zuopinType=0").get("result").getAsInt());

        get(esa + "zj/paint/upload/add/lovecount?id=1&userId=7&islike=1");
        // The same user liking twice is counted once (6), and islike=0 takes that like back (5).
        assertEquals(6, get(esa + "zj/paint/upload/add/lovecount?id=1&userId=7&islike=1").get("result").getAsInt());
        assertEquals(1, get(esa + "zj/paint/upload/mylove?userId=7").getAsJsonArray("result").size());
        assertEquals(5, get(esa + "zj/paint/upload/add/lovecount?id=1&userId=7&islike=0").get("result").getAsInt());
    }

    @Test
    public void mediaByUrlGetsPlaceholders() throws IOException {
        // Each of the three URLs gets a placeholder by kind: the audio clip starts with a RIFF
        // header, the image comes back as PNG, and an unknown path returns 404.
        try (Response clip = client.newCall(new Request.Builder().url(BaseUrl.of("https://media.example/intro/ant.m4a")).build()).execute();
             Response image = client.newCall(new Request.Builder().url(BaseUrl.of("https://images.example/a/b.jpg")).build()).execute();
             Response none = client.newCall(new Request.Builder().url(BaseUrl.of("https://www.service.example/esa/nothing")).build()).execute()) {
            assertTrue(clip.body().string().startsWith("RIFF"));
            assertEquals("image/png", image.header("Content-Type"));
            assertEquals(404, none.code());
        }
    }
}
