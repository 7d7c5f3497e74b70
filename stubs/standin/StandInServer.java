/* Stand-in servers (stubs/): the ad switch (api.example:8090, GET /adv/has) and the sign-in server (gateway.example:80:
   SMS code, register, log in by phone + code or name + password, third-party sign-in), JDK HttpServers on this machine.
   All state lives in the running servers; setAdSwitch and stop reach them over HTTP, so they work from any class loader. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static HttpServer adServer;
    private static HttpServer signInServer;
    private static volatile boolean adSwitch;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String[]> accounts = new HashMap<>(); // name -> {userid, password}
    private static int nextUserId = 1001;
    private static final Random random = new Random();

    public static synchronized void start() {
        if (adServer != null) {
            return;
        }
        try {
            HttpServer ad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8090), 0);
            HttpServer signIn;
            try {
                signIn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
            } catch (IOException e) {
                ad.stop(0);
                throw e;
            }
            ad.createContext("/", StandInServer::handleAd);
            signIn.createContext("/", StandInServer::handleSignIn);
            ad.setExecutor(Executors.newCachedThreadPool(StandInServer::daemon));
            signIn.setExecutor(Executors.newCachedThreadPool(StandInServer::daemon));
            adSwitch = false;
            ad.start();
            signIn.start();
            adServer = ad;
            signInServer = signIn;
        } catch (BindException e) {
            // already up (started from another class loader): it serves this loader too
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setAdSwitch(boolean has) {
        control("adswitch?has=" + has);
    }

    public static void stop() {
        control("stop");
    }

    private static void control(String command) {
        try {
            URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), 8090, "/standin/" + command);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // stop: the server closed the connection on the way down, or was not running
        }
    }

    private static void handleAd(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        if (path.equals("/adv/has")) {
            reply(ex, 200, "{\"data\":{\"has\":" + adSwitch + "}}");
        } else if (path.equals("/standin/adswitch")) {
            adSwitch = Boolean.parseBoolean(q.get("has"));
            reply(ex, 200, "{}");
        } else if (path.equals("/standin/stop")) {
            synchronized (StandInServer.class) {
                signInServer.stop(0);
                adServer.stop(0);
                signInServer = null;
                adServer = null;
            }
        } else {
            reply(ex, 404, "{}");
        }
    }

    private static synchronized void handleSignIn(HttpExchange ex) throws IOException {
        Map<String, String> p = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = ex.getRequestURI().getPath();
        String phone = p.get("phone");
        String[] account;
        if (path.equals("/user/sendCode")) {
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(phone, code);
            // the SMS: its text comes back in the answer
            answer(ex, 0, "验证码已发送：" + code, null);
        } else if (path.equals("/user/register")) {
            if (accounts.containsKey(phone)) {
                answer(ex, 1, "该手机号已注册", null);
            } else if (!codeMatches(phone, p.get("code"))) {
                answer(ex, 3, "验证码错误", null);
            } else {
                account = new String[]{String.valueOf(nextUserId++), p.get("password")};
                accounts.put(phone, account);
                answer(ex, 0, "注册成功", account[0]);
            }
        } else if (path.equals("/user/login")) {
            String name = phone != null ? phone : p.get("name");
            account = accounts.get(name);
            if (account == null) {
                answer(ex, 1, "账号不存在", null);
            } else if (phone != null ? !codeMatches(phone, p.get("code")) : !account[1].equals(p.get("password"))) {
                answer(ex, phone != null ? 3 : 2, phone != null ? "验证码错误" : "密码错误", null);
            } else {
                answer(ex, 0, "登录成功", account[0]);
            }
        } else if (path.equals("/user/thirdLogin")) {
            // the provider's sign-in hands back its account for this app; first use registers it
            String name = p.get("provider") + "_user";
            if (!accounts.containsKey(name)) {
                accounts.put(name, new String[]{String.valueOf(nextUserId++), null});
            }
            answer(ex, 0, "登录成功", accounts.get(name)[0]);
        } else {
            reply(ex, 404, "{}");
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    }

    private static boolean codeMatches(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static void answer(HttpExchange ex, int code, String msg, String userId) throws IOException {
        reply(ex, 200, "{\"code\":" + code + ",\"msg\":\"" + msg + "\""
                + (userId == null ? "" : ",\"data\":{\"userid\":" + userId + "}") + "}");
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // no kept-alive connections: once stopped, the server is unreachable at once
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
