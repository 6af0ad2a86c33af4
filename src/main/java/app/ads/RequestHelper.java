package app.ads;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestHelper {
    /**
     * Only the url is set on the builder, and a new OkHttpClient is created on every call.
     */
    public static void sendRequest(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        client.newCall(builder.build()).enqueue(callback);
    }
}
