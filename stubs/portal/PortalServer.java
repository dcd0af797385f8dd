/*
 * Stand-in for the top-up portal: a small HTTP server on 127.0.0.1 that answers the login,
 * settings and operators requests from a data file of users, settings and operators
 * (stubs/portal/portal.json). It keeps the headers of the last login request.
 */
package portal;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.AppConstants;

public class PortalServer {
    public static final File DATA_FILE = new File("stubs/portal/portal.json");

    public final JSONObject data;
    public final HttpServer server;
    public volatile Headers lastLoginHeaders;

    public PortalServer(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login", handler(new Answer() {
            public JSONObject answer(Headers headers, Map<String, String> form) throws Exception {
                lastLoginHeaders = headers;
                return login(form.get(AppConstants.UidKey), form.get(AppConstants.PasswordKey));
            }
        }));
        server.createContext("/getsettings", handler(new Answer() {
            public JSONObject answer(Headers headers, Map<String, String> form) throws Exception {
                return copy(PortalServer.this.data.getJSONObject("settings")).put(AppConstants.StatusKey, "SUCCESS");
            }
        }));
        server.createContext("/operators", handler(new Answer() {
            public JSONObject answer(Headers headers, Map<String, String> form) throws Exception {
                return operators(form.get(AppConstants.ApiTokenKey));
            }
        }));
        server.start();
    }

    /** Starts a portal on the data file and points the app's URLs at it. */
    public static PortalServer startForApp() throws Exception {
        PortalServer portal = new PortalServer(new JSONObject(new String(Files.readAllBytes(DATA_FILE.toPath()), StandardCharsets.UTF_8)));
        AppConstants.LoginUrl = portal.url("/login");
        AppConstants.SettingsUrl = portal.url("/getsettings");
        AppConstants.OperatorsUrl = portal.url("/operators");
        return portal;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    public JSONObject login(String uid, String pwd) throws Exception {
        if (uid == null || uid.isEmpty() || pwd == null || pwd.isEmpty())
            return status("ERROR", "Username and password are required");
        JSONObject user = data.getJSONObject("users").optJSONObject(uid);
        if (user == null || !user.getString("pwd").equals(pwd))
            return status("FAILED", "Invalid username or password");
        if (user.optBoolean("otp"))
            return status("LOGINOTP", "An OTP has been sent to your registered mobile number");
        return copy(user.getJSONObject("profile")).put(AppConstants.StatusKey, "SUCCESS").put(AppConstants.MessageKey, "Login successful");
    }

    public JSONObject operators(String apiToken) throws Exception {
        JSONObject users = data.getJSONObject("users");
        for (Iterator<String> uids = users.keys(); uids.hasNext(); ) {
            JSONObject profile = users.getJSONObject(uids.next()).getJSONObject("profile");
            if (apiToken != null && apiToken.equals(profile.optString(AppConstants.ApiTokenKey)))
                return new JSONObject().put(AppConstants.StatusKey, "OP").put("code", "0")
                        .put("operators", new JSONArray(data.getJSONArray("operators").toString()));
        }
        return status("FAILED", "Invalid API token").put("code", "1");
    }

    static JSONObject status(String status, String message) throws Exception {
        return new JSONObject().put(AppConstants.StatusKey, status).put(AppConstants.MessageKey, message);
    }

    static JSONObject copy(JSONObject object) throws Exception {
        return new JSONObject(object.toString());
    }

    interface Answer {
        JSONObject answer(Headers headers, Map<String, String> form) throws Exception;
    }

    static HttpHandler handler(final Answer answer) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body;
                int code = 200;
                try {
                    Map<String, String> form = new HashMap<>();
                    String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    for (String pair : request.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0)
                            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                    body = answer.answer(exchange.getRequestHeaders(), form).toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    code = 500;
                    body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(code, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        };
    }
}
