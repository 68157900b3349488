/*
 * Wraps each backend action as a form POST. The public methods pair field names with values, and
 * post() encodes them, sends them to {base}/api/{action} and parses the JSON body into an
 * ApiResponse. Every failure, whether in transport or a status other than 200, comes back as code
 * -1 with a message instead of an exception, so callers branch on the code. The base address is
 * read on every call, so a change to the system property takes effect on the next request.
 */
package app.resources;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's HTTP backend. Each call blocks, so callers run it off the main thread. The address is a
 * setting: the system property {@link #BASE_URL_PROPERTY}, by default a server on loopback.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "phonebak.backend";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080";

    private ApiClient() {
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static ApiResponse login(String deviceId, String name, String password) {
        return post("login", "DeviceID", deviceId, "Name", name, "Password", password);
    }

    /** Signs in with the code of a WeChat authorization (SendAuth). */
    public static ApiResponse wxLogin(String deviceId, String code) {
        return post("wxLogin", "DeviceID", deviceId, "Code", code);
    }

    public static ApiResponse fetchUserInfo(String token) {
        return post("user", "Token", token);
    }

    public static ApiResponse closeAccount(String token) {
        return post("closeAccount", "Token", token);
    }

    public static ApiResponse fetchVersionInfo(int versionCode, String deviceId) {
        return post("version", "VersionCode", String.valueOf(versionCode), "DeviceID", deviceId);
    }

    public static ApiResponse fetchDevices(String token) {
        return post("devices", "Token", token);
    }

    public static ApiResponse placeOrder(String token, int productId, int payType) {
        return post("order", "Token", token, "ProductID", String.valueOf(productId), "PayType", String.valueOf(payType));
    }

    public static ApiResponse queryOrder(String token, String billNo) {
        return post("queryOrder", "Token", token, "MchBillNo", billNo);
    }

    public static ApiResponse upload(String target, String logId, String json) {
        return post("upload", "Target", target, "LogID", logId, "Data", json);
    }

    /** upload in FileSender's form: its report type is the statistics' log id. */
    public static ApiResponse report(Context context, String logId, String json) {
        // The context argument is not used; the target comes from the app config.
        return upload(com.cyrilin.core.CoreApplication.getAppConfig().getUploadTarget(), logId, json);
    }

    public static ApiResponse feedback(String token, String content) {
        return post("feedback", "Token", token, "Content", content);
    }

    /** Posts the named form fields to {base}/api/{action}; a failed connection gives code -1. */
    private static ApiResponse post(String action, String... fields) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            // Fields come as name and value pairs, and an odd trailing name is dropped:
            // ("a","1","b") sends only a=1.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(getBaseUrl() + "/api/" + action).openConnection();
            // Connecting waits up to 5 s and each read up to 10 s; a time-out lands in the catch
            // as code -1.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 gives code -1 with the status in the message, for example
            // "服务器异常:500", and the body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new ApiResponse(-1, "", "服务器异常:" + conn.getResponseCode());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            }
            // Gson gives null for an empty body, so the getCode call throws and the catch returns
            // code -1. Null data and message are replaced with empty text, so callers need no null
            // checks.
            ApiResponse r = new Gson().fromJson(bytes.toString("UTF-8"), ApiResponse.class);
            return new ApiResponse(r.getCode(), r.getData() == null ? "" : r.getData(),
                    r.getMessage() == null ? "" : r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(-1, "", "网络异常");
        } finally {
            // Runs on every path, the early non-200 return included.
            if (conn != null) conn.disconnect();
        }
    }
}
