/*
 * Sends one HTTP request with OkHttp and delivers the result to a ResponseListener on the thread
 * that created the instance. Callers chain the setters and then call execute. Without a URL
 * builder it POSTs requestBody to url. With one, it sends a GET to the built URL. OkHttp calls
 * onFailure or onResponse on its own thread, and each passes the outcome to the listener through
 * mainHandler. The listener gets onSuccess with the body for 2xx codes, onError with the status
 * code and body otherwise, and onError with code -1 and a JSON error object when the connection
 * fails.
 */
package ir.zalrorex.zalrorex.network;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest implements Callback {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private final String TAG = HttpRequest.class.getSimpleName();
    private ResponseListener listener;
    /**
     * All three timeouts are in seconds and are applied to the client built in execute.
     */
    private int connectTimeoutSeconds = 10;
    private int writeTimeoutSeconds = 10;
    private int readTimeoutSeconds = 20;

    private HttpUrl.Builder urlBuilder = null;
    private RequestBody requestBody = null;
    private boolean enabled = true;

    /**
     * A no-argument Handler binds to the Looper of the constructing thread. Instances must be
     * created on a Looper thread, usually the main one, or construction throws a RuntimeException.
     */
    private Handler mainHandler = new Handler();

    private String url;


    public HttpRequest setListener(ResponseListener list) {
        this.listener = list;
        return this;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setRequestBody(RequestBody body) {
        requestBody = body;
        return this;
    }

    public HttpRequest setUrlBuilder(HttpUrl.Builder builder) {

        urlBuilder = builder;
        return this;
    }

    /**
     * A new client is built on every call, carrying this request's timeouts.
     */
    public void execute() {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .build();

        Request.Builder reqBuilder = null;

        // In this branch both url and requestBody must be set, because OkHttp rejects a null URL
        // and a POST without a body.
        if (urlBuilder == null) {
            reqBuilder = new Request.Builder()
                    .url(url)
                    .post(requestBody);

        } else {
            // No method is set here, so Request.Builder sends a GET and requestBody is ignored.
            String newUrl = urlBuilder.build().toString();
            reqBuilder = new Request.Builder()
                    .url(newUrl);

        }

        Request request = reqBuilder.build();

        // enqueue returns at once. This object receives the result as the OkHttp Callback.
        client.newCall(request).enqueue(this);

    }

    @Override
    public void onFailure(final Call call, IOException e) {

        // Without a listener, a failure is silently dropped.
        if (listener != null) {

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener gets a body shaped like {"error": <message>, "responseCode":
                    // -1}, alongside the code -1 argument.
                    JSONObject errObj = new JSONObject();

                    try {
                        errObj.put("error", "مشکل در برقراری ارتباط با اینترنت");
                        errObj.put("responseCode", -1);
                    } catch (JSONException err) {
                        err.printStackTrace();
                    }

                    listener.onError(call, -1, errObj.toString());
                }
            });
        }

    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {

        // The whole body is read into a String on OkHttp's thread, so the listener gets plain text
        // rather than a stream.
        final String body = response.body().string();

        // isSuccessful covers status codes 200 through 299.
        if (!response.isSuccessful()) {

            if (listener != null) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(call, response.code(), body);
                    }
                });
            }

            // onError has already been posted, so the listener still receives the error even
            // though the method then throws IOException back to OkHttp.
            Log.e(TAG, "onResponse:error " + body);
            throw new IOException("Unexpected code " + response);

        } else {

            if (listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(call, body);
                    }
                });
            }
        }
    }

    /**
     * Both methods run on mainHandler's thread. The body is the raw response text, or the JSON
     * error object on connection failure.
     */
    public interface ResponseListener {

        void onSuccess(Call call, String body);

        void onError(Call call, int code, String body);

    }
}
