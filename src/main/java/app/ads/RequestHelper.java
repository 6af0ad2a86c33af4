package app.ads;

import j.g_2;

public class RequestHelper {
    /**
     * Only the url is set on the builder, and a new j.b0 is created on every call.
     */
    public static void sendRequest(String url, g_2 callback) {
        j.b0 client = new j.b0();
        j.e0.a builder = new j.e0.a();
        builder.b(url);
        client.a(builder.a()).a(callback);
    }
}
