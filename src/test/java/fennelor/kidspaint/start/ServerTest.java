package fennelor.kidspaint.start;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import localserver.LocalServer;

/**
 * A test class that runs against the local stand-in of the app's servers: one server for the whole class (the app's
 * clients keep the base URL of their first call), started before its tests and stopped after them.
 */
public abstract class ServerTest {
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A parent account on the server, as registration leaves it. */
    protected static void addParent(int id, String username, String password, String loginToken) {
        com.google.gson.JsonObject parent = new com.google.gson.JsonObject();
        parent.addProperty("id", id);
        parent.addProperty("username", username);
        parent.addProperty("password", password);
        parent.addProperty("userType", 0);
        parent.addProperty("openCount", 1);
        parent.addProperty("loginToken", loginToken);
        server.object("users").add(username, parent);
    }
}
