/*
 * post starts a new thread for each call. That thread form-encodes the fields, sends them with the
 * headers through HttpURLConnection and parses the response body as a JSONObject. The thread then
 * posts the answer, or the exception's class and message, to the main looper. LoginRequester,
 * ApiClient and SettingsClient therefore handle their results on the main thread, where they may
 * update views and shared state. Calls are independent of one another and share no state.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a form to the portal off the main thread and hands its JSON answer, or the reason it
 * failed, back on the main thread.
 */
public final class HttpHelper {

    public interface Callback {
        /**
         * Exactly one of answer and error is null.
         */
        void onAnswer(JSONObject answer, String error);
    }

    public static void post(final String url, final Map<String, String> headers, final Map<String, String> fields, final Callback callback) {
        // The Handler is bound to the main looper, not to the calling thread, so post may be
        // called from any thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                String error = null;
                try {
                    // Network failures, a status other than 200 and a body that is not a JSON
                    // object all land in the catch.
                    answer = new JSONObject(send(url, headers, fields));
                } catch (Exception e) {
                    // The reason reads like "IOException: HTTP 500", and callers pass this text on
                    // with "ERROR".
                    error = e.getClass().getSimpleName() + ": " + e.getMessage();
                }
                // These final copies exist because the inner Runnable can only capture variables
                // that are not reassigned.
                final JSONObject finalAnswer = answer;
                final String finalError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAnswer(finalAnswer, finalError);
                    }
                });
            }
        }).start();
    }

    private static String send(String url, Map<String, String> headers, Map<String, String> fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Pairs are joined with & in the map's iteration order, and keys and values are
        // URL-encoded as UTF-8; e.g. uid "98" and password "a b" give uid=98&password=a+b. An
        // empty map sends an empty body.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (form.length() > 0)
                form.append('&');
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each wait at most AppConstants.DefaultTimeoutMs, so a server
            // that never answers ends as a timeout reason in the callback.
            connection.setConnectTimeout(AppConstants.DefaultTimeoutMs);
            connection.setReadTimeout(AppConstants.DefaultTimeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Caller headers are set after the content type, so a caller's own Content-Type
            // replaces the form type.
            for (Map.Entry<String, String> header : headers.entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 throws, so a 201, or a JSON body sent with a 4xx status,
            // reaches the callback only as an error string.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at end of stream, and the bytes are decoded only
            // after the whole body has arrived.
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
            return body.toString("UTF-8");
        } finally {
            // The finally block disconnects on every path out, including a thrown error.
            connection.disconnect();
        }
    }
}
