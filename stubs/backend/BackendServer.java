/*
 * Stands in for the app's HTTP backend (the server behind app.resources.ApiClient): version info
 * and configuration, sign-in tokens and user info, a user's devices, closing an account, orders
 * (a billing stand-in: an order stays unpaid; only markPaid, a call of the test that holds this
 * object, pays it), statistics uploads, feedback, and file downloads. It listens on loopback only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Serves each request on a daemon thread pool after start binds two contexts, and getBaseUrl and
 * stop need start to have run first. An API request's form is read from the body and then the
 * query string, so a query field replaces a body field of the same name. The answer is computed
 * while holding this object's lock, the same lock the synchronized getters and markPaid take, so
 * the user, token, order, stats and feedback maps are not touched by two threads at once. Every
 * API reply has HTTP status 200, and the JSON's Code, Data and Message fields carry the outcome.
 */
public class BackendServer {
    /** Code of a refused (unknown or expired) token, as the older client reads it. */
    public static final int CODE_BAD_TOKEN = 3000;

    private final File versionFile;
    private final File filesDir;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private static class User {
        int id;
        String name;
        String password;
        int memberLevel;
        String expirationTime = "";
        final Map<String, String> devices = new LinkedHashMap<>(); // device id -> last sign-in
    }

    private static class Order {
        String billNo;
        User user;
        int productId;
        boolean paid;
    }

    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Map<String, String>> stats = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextUserId = 1;

    /**
     * @param versionFile the version info JSON served by the version call; "{base}" in it becomes
     *                    this server's address (so its URLs can point at the files below)
     * @param filesDir    the folder served under /files/
     */
    public BackendServer(File versionFile, File filesDir) {
        this.versionFile = versionFile;
        this.filesDir = filesDir;
    }

    /** Starts on the loopback port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handleApi);
        server.createContext("/files/", this::handleFile);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The billing stand-in's only way to pay: a call of the test that holds this server. */
    public synchronized void markPaid(String billNo) {
        Order order = orders.get(billNo);
        order.paid = true;
        order.user.memberLevel = 1;
        order.user.expirationTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000L));
    }

    /** The statistics uploads received (Target, LogID, Data). */
    public synchronized List<Map<String, String>> getStats() {
        return new ArrayList<>(stats);
    }

    /** The feedback received (UserID, Content, Time). */
    public synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String action = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> p = readForm(ex);
        JsonObject answer;
        synchronized (this) {
            answer = answer(action, p);
        }
        send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private JsonObject answer(String action, Map<String, String> p) throws IOException {
        switch (action) {
            case "version": {
                if (!versionFile.isFile()) return result(1, "", "没有版本信息");
                String json = new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8);
                return result(0, json.replace("{base}", getBaseUrl()), "");
            }
            case "login": {
                String name = p.getOrDefault("Name", "");
                String password = p.getOrDefault("Password", "");
                if (name.isEmpty() || password.isEmpty()) return result(1, "", "请输入用户名和密码");
                User user = usersByName.get(name);
                if (user == null) {
                    user = new User();
                    user.id = nextUserId++;
                    user.name = name;
                    user.password = password;
                    usersByName.put(name, user);
                } else if (!user.password.equals(password)) {
                    return result(1, "", "用户名或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                usersByToken.put(token, user);
                user.devices.put(p.getOrDefault("DeviceID", ""), now());
                return result(0, userJson(user, token), "");
            }
            case "wxLogin": {
                // WeChat's code exchange, stood in for: the code names the WeChat user
                String code = p.getOrDefault("Code", "");
                if (code.isEmpty()) return result(1, "", "微信授权失败");
                User user = usersByName.get("wx:" + code);
                if (user == null) {
                    user = new User();
                    user.id = nextUserId++;
                    user.name = "wx:" + code;
                    user.password = "";
                    usersByName.put(user.name, user);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                usersByToken.put(token, user);
                user.devices.put(p.getOrDefault("DeviceID", ""), now());
                return result(0, userJson(user, token), "");
            }
            case "feedback": {
                String token = p.getOrDefault("Token", "");
                User user = usersByToken.get(token);
                if (!token.isEmpty() && user == null) return badToken();
                Map<String, String> item = new LinkedHashMap<>();
                item.put("UserID", String.valueOf(user == null ? 0 : user.id));
                item.put("Content", p.getOrDefault("Content", ""));
                item.put("Time", now());
                feedback.add(item);
                return result(0, "", "");
            }
            case "upload": {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("Target", p.getOrDefault("Target", ""));
                item.put("LogID", p.getOrDefault("LogID", ""));
                item.put("Data", p.getOrDefault("Data", ""));
                stats.add(item);
                return result(0, "", "");
            }
            default:
                break;
        }
        // the remaining calls are a signed-in user's
        String token = p.getOrDefault("Token", "");
        User user = usersByToken.get(token);
        if (user == null) return badToken();
        switch (action) {
            case "user":
                return result(0, userJson(user, token), "");
            case "closeAccount":
                usersByName.remove(user.name);
                usersByToken.values().removeIf(u -> u == user);
                orders.values().removeIf(o -> o.user == user);
                return result(0, "账号已注销", "");
            case "devices": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map.Entry<String, String> d : user.devices.entrySet()) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("DeviceID", d.getKey());
                    item.put("LoginTime", d.getValue());
                    list.add(item);
                }
                return result(0, Base64.getEncoder().encodeToString(gson.toJson(list).getBytes(StandardCharsets.UTF_8)), "");
            }
            case "order": {
                Order order = new Order();
                order.billNo = String.format("%d%06d", System.currentTimeMillis(), random.nextInt(1000000));
                order.user = user;
                order.productId = parseInt(p.get("ProductID"));
                orders.put(order.billNo, order);
                JsonObject pay = new JsonObject();
                pay.addProperty("MchBillNo", order.billNo);
                pay.addProperty("appid", "stand-in");
                pay.addProperty("partnerid", "stand-in");
                pay.addProperty("prepayid", "prepay" + order.billNo);
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
                pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
                pay.addProperty("sign", "unsigned");
                pay.addProperty("orderData", "billNo=" + order.billNo);
                return result(0, gson.toJson(pay), "");
            }
            case "queryOrder": {
                Order order = orders.get(p.getOrDefault("MchBillNo", ""));
                if (order == null || order.user != user) return result(1, "订单不存在", "订单不存在");
                if (!order.paid) return result(1, "正在支付中", "正在支付中");
                return result(0, "支付成功", "");
            }
            default:
                return result(404, "", "未知的请求:" + action);
        }
    }

    private JsonObject badToken() {
        return result(CODE_BAD_TOKEN, "", "登录已失效,请重新登录");
    }

    private String userJson(User user, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", user.id);
        o.addProperty("Nick", user.name);
        o.addProperty("Token", token);
        o.addProperty("MemberLevel", user.memberLevel);
        o.addProperty("Status", user.memberLevel > 0 ? 1 : 0);
        o.addProperty("ExpirationTime", user.expirationTime);
        return gson.toJson(o);
    }

    private void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File file = new File(filesDir, name);
        if (name.contains("..") || !file.isFile()) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
    }

    private static JsonObject result(int code, String data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Data", data);
        o.addProperty("Message", message);
        return o;
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
        }
        String query = ex.getRequestURI().getRawQuery();
        String all = body.toString("UTF-8") + (query == null ? "" : "&" + query);
        for (String pair : all.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
