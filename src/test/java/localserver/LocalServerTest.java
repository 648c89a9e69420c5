package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renriren.upgrade.AppUpgradeApi;
import com.renriren.upgrade.AppUpgradeResponse;

import fennelor.kidspaint.foundation.BaseUrl;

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
    private LocalServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() throws IOException {
        server = LocalServer.start().useForApp();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(BaseUrl.PROPERTY);
    }

    private JsonObject get(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void upgradeCheckAnswersUpToDate() throws IOException {
        AppUpgradeApi api = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://api.upgrade.example:442/esa/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppUpgradeApi.class);
        AppUpgradeResponse body = api.latest("ANDROID").execute().body();
        assertEquals(0, body.getCode());
        // The manifest's versionCode is 1: nothing newer.
        assertEquals(1L, body.getData().getVersionCode());
        assertNull(api.latest("IOS").execute().body().getData());
    }

    @Test
    public void adConfigByKeyFallsBackToDefault() throws IOException {
        String esa = BaseUrl.of("https://www.paint-service.example:442/esa/");
        JsonObject config = get(esa + "app/ad/config?platform=0");
        assertEquals(0, config.get("code").getAsInt());
        assertEquals("local-banner-pangle", config.getAsJsonObject("result").get("bannerPangleId").getAsString());
        server.object("ad_all_config").add("kidsdraw", JsonParser.parseString("{\"list\":[]}"));
        assertEquals(0, get(esa + "app/ad/all_config?appKey=kidsdraw&platform=0")
                .getAsJsonObject("result").getAsJsonArray("list").size());
        assertEquals(2, get(esa + "app/ad/all_config?appKey=other&platform=0")
                .getAsJsonObject("result").getAsJsonArray("list").size());
    }

    @Test
    public void payLogIsEmptyUntilATestPaysForTheTag() throws IOException {
        String url = BaseUrl.of("https://www.paint-service.example/") + "app/pay/log?pagTag=abc";
        assertEquals(0, get(url).getAsJsonArray("result").size());
        JsonArray log = JsonParser.parseString("[{\"status\":1,\"time_end\":\"2099-01-01\",\"interval\":365}]").getAsJsonArray();
        server.object("paylog").add("abc", log);
        assertEquals(1, get(url).getAsJsonArray("result").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void trackedPointsAddUpAcrossBatches() throws IOException {
        String url = BaseUrl.of("https://files.paint-api.example/drawapi/") + "track/points";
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
    public void mediaByUrlGetsPlaceholders() throws IOException {
        try (Response clip = client.newCall(new Request.Builder().url(BaseUrl.of("https://media.example/intro/ant.m4a")).build()).execute();
             Response image = client.newCall(new Request.Builder().url(BaseUrl.of("https://images.example/a/b.jpg")).build()).execute();
             Response none = client.newCall(new Request.Builder().url(BaseUrl.of("https://www.service.example/esa/nothing")).build()).execute()) {
            assertTrue(clip.body().string().startsWith("RIFF"));
            assertEquals("image/png", image.header("Content-Type"));
            assertEquals(404, none.code());
        }
    }

    @Test
    public void aStoppedServerFailsTheCall() {
        String url = BaseUrl.of("https://www.paint-service.example:442/esa/") + "app/ad/config";
        server.stop();
        try {
            client.newCall(new Request.Builder().url(url).build()).execute().close();
            fail("the call reached a stopped server");
        } catch (IOException expected) {
            // Retrofit hands this to the callback's onFailure.
        }
    }
}
