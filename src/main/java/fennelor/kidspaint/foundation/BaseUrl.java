package fennelor.kidspaint.foundation;

/**
 * The one setting behind the app's server addresses. A base URL is the one the code gives, unless the
 * system property "kidspaint.server" names another server (runs here: the local stand-in on 127.0.0.1);
 * then the URL points at that server, with the given host as the first segment of the path (a URL already on
 * that server stays as it is).
 */
public final class BaseUrl {
    public static final String PROPERTY = "kidspaint.server";

    private BaseUrl() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        int scheme = url.indexOf("://");
        if (server == null || server.isEmpty() || scheme < 0 || url.startsWith(server)) {
            return url;
        }
        String rest = url.substring(scheme + 3);
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        return server + "/" + host + (slash < 0 ? "/" : rest.substring(slash));
    }
}
