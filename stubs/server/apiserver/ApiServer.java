/*
 * Stand-in for the app's API server (RequestFactory.Server) and the SMS gateway behind it, which
 * cannot be had here. It listens on 127.0.0.1 and answers the app's form posts under /app with
 * JSON {"code": 0 or 1, "msg": "..."}; a code is "sent" by printing it on standard output.
 * Run it alone with: java stubs/server/apiserver/ApiServer.java PORT
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {
    /** The key that the app's Aes class encrypts with. */
    private static final byte[] KEY = "nbbAppParamsKey1".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    /** How many posts have reached the server. */
    public volatile int requests;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(Integer.parseInt(args[0]));
        System.out.println("API server on http://127.0.0.1:" + api.port() + "/app");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to a mobile, or null. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith(".html")) {
            String title = path.endsWith("/yhxy.html") ? "用户协议" : "隐私政策";
            reply(exchange, "text/html", "<html><body><h1>" + title + "</h1></body></html>");
            return;
        }
        requests++;
        Map<String, String> form = parseForm(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String json;
        try {
            switch (path) {
                case "/app/getAppCode.do":
                    json = getCode(form.getOrDefault("mobile", ""));
                    break;
                case "/app/appRegister.do":
                    json = register(decrypt(form.get("params")));
                    break;
                case "/app/appLogin.do":
                    json = login(decrypt(form.get("params")));
                    break;
                default:
                    json = answer(1, "未知接口");
            }
        } catch (Exception e) {
            json = answer(1, "参数错误");
        }
        reply(exchange, "application/json", json);
    }

    private String getCode(String mobile) {
        if (!mobile.matches("\\d{11}")) {
            return answer(1, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return answer(0, "验证码已发送");
    }

    private String register(String params) {
        String mobile = field(params, "mobile");
        if (users.containsKey(mobile)) {
            return answer(1, "该手机号已注册");
        }
        if (!checkCode(mobile, field(params, "yzm"))) {
            return answer(1, "验证码错误");
        }
        users.put(mobile, field(params, "name"));
        return answer(0, "注册成功");
    }

    private String login(String params) {
        String mobile = field(params, "mobile");
        if (!users.containsKey(mobile)) {
            return answer(1, "该手机号未注册");
        }
        if (!checkCode(mobile, field(params, "yzm"))) {
            return answer(1, "验证码错误");
        }
        return answer(0, "登录成功");
    }

    /** A code is good for one use. */
    private boolean checkCode(String mobile, String yzm) {
        return !yzm.isEmpty() && codes.remove(mobile, yzm);
    }

    private static String decrypt(String params) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(params)), StandardCharsets.UTF_8);
    }

    /** A string member of a flat JSON object, "" when it is missing. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : "";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String answer(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
