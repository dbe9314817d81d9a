/*
 * Stand-in for the app's backend server AND for its Firebase Realtime Database node `url`
 * (see ../shared/api.md). Neither the real server nor the database can be had here, so this
 * one small JDK-only server plays both, bound to 127.0.0.1. Its state lives in memory only,
 * seeded from the constants below; every reply is computed from that state and the request.
 *
 * Run alone:      java stubs/server/ApiServer.java [port]     (default port 8089)
 * Run in-process: ApiServer s = ApiServer.start(port); ... s.baseUrl() ... s.stop();
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    // ---- Seed state -------------------------------------------------------------------------
    public static final int DEFAULT_PORT = 8089;
    /** Payment plans: payment_id, amount, coin, payment_type. */
    static final String[][] PLANS = {
            {"1", "10", "1000", "Paytm"},
            {"2", "25", "2500", "UPI"},
            {"3", "50", "5000", "Google Play"},
    };
    /** Games: id, name, coin per play, daily views (game_url is built from the server's own base URL). */
    static final String[][] GAMES = {
            {"1", "Bubble Shooter", "10", "5"},
            {"2", "Fruit Ninja", "15", "3"},
            {"3", "Space Racer", "20", "2"},
    };
    static final String TASK_TEXT = "Install the Task App and open it once";
    static final String TASK_LINK = "market://details?id=com.example.taskapp";
    static final int TASK_COIN = 50;
    static final int COLOUR_COIN = 5;          // per right answer in the colour game
    static final int COLOUR_DAILY = 5;         // colour game answers per user per day
    static final int REFERRAL_BONUS = 100;
    static final String[] INTERSTITIALS = {
            "ca-app-pub-3940256099942544/1033173712",
            "ca-app-pub-3940256099942544/1033173713",
            "ca-app-pub-3940256099942544/1033173714",
    };

    // ---- State ------------------------------------------------------------------------------
    static final class User {
        String token, name, email, password, mobile = "", otp = "", referralCode, referredBy;
        long balance;
        LocalDate taskCollectedOn, colourDay;
        int colourLeft;
    }

    private final Map<String, User> byEmail = new HashMap<>(), byToken = new HashMap<>(), byCode = new HashMap<>();
    private final List<String> resets = new ArrayList<>();   // "email at date" of each reset asked for
    private final List<String> payouts = new ArrayList<>();  // "email plan mobile" of each redemption
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) {
        try { return new ApiServer(port); } catch (IOException e) { throw new IllegalStateException("cannot bind port " + port, e); }
    }

    /** Stops at once, releasing the port. */
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("ApiServer listening on " + s.baseUrl());
    }

    // ---- HTTP -------------------------------------------------------------------------------
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Only a GET of /url.json is answered as a database node, and it is served over plain
            // HTTP. Any other path that is not a game page or a POST to a .php name gets 404 here.
            // The Realtime Database REST API is served over HTTPS, and it answers a GET of any
            // node, giving 200 and null for a node that holds nothing.
            if (path.equals("/url.json") && ex.getRequestMethod().equals("GET")) { send(ex, 200, "application/json", json(baseUrl())); return; }
            if (path.startsWith("/game/") && ex.getRequestMethod().equals("GET")) { gamePage(ex, path.substring(6)); return; }
            Object reply;
            if (!path.endsWith(".php") || !ex.getRequestMethod().equals("POST")) reply = null;
            else {
                Map<String, String> f;
                try { f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)); }
                catch (IllegalArgumentException e) { f = null; }
                synchronized (this) { reply = f == null ? refuse("Malformed request body") : route(path.substring(1), f); }
            }
            if (reply == null) send(ex, 404, "text/plain", "Not found: " + path);
            else send(ex, 200, "application/json", json(reply));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json(refuse("Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8).trim());
        }
        return f;
    }

    private void gamePage(HttpExchange ex, String id) throws IOException {
        for (String[] g : GAMES)
            if (g[0].equals(id)) { send(ex, 200, "text/html", "<html><body><h1>" + g[1] + "</h1></body></html>"); return; }
        send(ex, 404, "text/plain", "No game " + id);
    }

    // ---- API --------------------------------------------------------------------------------
    /** Returns the reply object, or null for an unknown path. Called with the lock held. */
    private Object route(String path, Map<String, String> f) {
        switch (path) {
            case "get_ads.php": return obj("Interestial", INTERSTITIALS[0], "Interestial2", INTERSTITIALS[1], "Interestial3", INTERSTITIALS[2]);
            case "login.php": return login(f.getOrDefault("email", "").toLowerCase(), f.getOrDefault("password", ""));
            case "forgot_password.php": {
                String email = f.getOrDefault("email", "").toLowerCase();
                boolean known = byEmail.containsKey(email);
                if (known) resets.add(email + " at " + LocalDate.now());
                return obj("success", known);
            }
            case "games.php": case "game_coin.php": case "today_task.php": case "today_task_coin.php":
            case "payment_options.php": case "redeem.php": case "color_game.php": case "apply_referral.php":
                User u = byToken.get(f.getOrDefault("token", ""));
                return u == null ? refuse("Invalid token") : withUser(path, u, f);
            default: return null;
        }
    }

    private Object login(String email, String password) {
        int at = email.indexOf('@');
        if (at <= 0 || at == email.length() - 1) return refuse("Invalid email");
        if (password.isEmpty()) return refuse("Password required");
        User u = byEmail.get(email);
        boolean created = u == null;
        if (created) {
            u = new User();
            u.email = email;
            u.password = password;
            u.name = email.substring(0, at);
            u.token = UUID.randomUUID().toString();
            do u.referralCode = randomCode(); while (byCode.containsKey(u.referralCode));
            byEmail.put(email, u); byToken.put(u.token, u); byCode.put(u.referralCode, u);
        } else if (!u.password.equals(password)) return refuse("Wrong password");
        return ok(created ? "Account created" : "Login successful", obj("token", u.token, "name", u.name, "email", u.email, "mobile", u.mobile,
                "otp", u.otp, "total_balance", u.balance, "referral_code", u.referralCode));
    }

    private Object withUser(String path, User u, Map<String, String> f) {
        LocalDate today = LocalDate.now();
        switch (path) {
            case "games.php": {
                List<Object> games = new ArrayList<>();
                for (String[] g : GAMES)
                    games.add(obj("id", g[0], "name", g[1], "icon_url", "", "game_url", baseUrl() + "game/" + g[0],
                            "game_coin", g[2], "dailyview", g[3]));
                return okList(games.size() + " games", games);
            }
            case "game_coin.php": {
                long coin;
                try { coin = Long.parseLong(f.getOrDefault("coin", "")); } catch (NumberFormatException e) { coin = 0; }
                if (coin <= 0 || coin > 1_000_000) return refuse("Invalid coin amount");
                u.balance += coin;
                return ok(coin + " coins added", obj("total_balance", u.balance));
            }
            case "today_task.php":
                if (today.equals(u.taskCollectedOn)) return refuse("Today task completed");
                return ok("Today task for " + today, obj("task_text", TASK_TEXT, "link", TASK_LINK));
            case "today_task_coin.php":
                if (today.equals(u.taskCollectedOn)) return refuse("Today task completed");
                u.taskCollectedOn = today;
                u.balance += TASK_COIN;
                return ok(TASK_COIN + " coins added for today's task", obj("total_balance", u.balance));
            case "payment_options.php": {
                List<Object> plans = new ArrayList<>();
                for (String[] p : PLANS) plans.add(obj("payment_id", p[0], "amount", p[1], "coin", p[2], "payment_type", p[3]));
                return okList(plans.size() + " payment options", plans);
            }
            case "redeem.php": {
                String[] plan = null;
                for (String[] p : PLANS) if (p[0].equals(f.getOrDefault("type", ""))) plan = p;
                if (plan == null) return refuse("Unknown payment plan");
                String mobile = f.getOrDefault("mobile", "");
                if (mobile.isEmpty()) return refuse("Mobile number required");
                long cost = Long.parseLong(plan[2]);
                if (u.balance < cost) return refuse("Insufficient coins");
                u.balance -= cost;
                payouts.add(u.email + " " + plan[0] + " " + mobile);
                return ok("Redeemed " + plan[1] + " via " + plan[3] + " to " + mobile, obj("total_balance", u.balance));
            }
            case "color_game.php": {
                if (f.getOrDefault("game_type", "").isEmpty()) return refuse("game_type required");
                if (!today.equals(u.colourDay)) { u.colourDay = today; u.colourLeft = COLOUR_DAILY; }
                if (u.colourLeft <= 0) return refuse("No colour game answers left today");
                u.colourLeft--;
                u.balance += COLOUR_COIN;
                return ok(COLOUR_COIN + " coins added", obj("total_balance", u.balance, "remaining_count", u.colourLeft));
            }
            case "apply_referral.php": {
                String code = f.getOrDefault("referral_code", "").toUpperCase();
                if (u.referredBy != null) return refuse("Referral code already applied");
                if (code.isEmpty()) return refuse("Referral code required");
                if (code.equals(u.referralCode)) return refuse("You cannot use your own referral code");
                if (!byCode.containsKey(code)) return refuse("Unknown referral code");
                u.referredBy = code;
                u.balance += REFERRAL_BONUS;
                return ok(REFERRAL_BONUS + " bonus coins added", obj("total_balance", u.balance));
            }
            default: return null;
        }
    }

    private String randomCode() {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }

    // ---- Reply shapes and a tiny JSON writer -----------------------------------------------
    private static Map<String, Object> ok(String msg, Object row) { return okList(msg, List.of(row)); }
    private static Map<String, Object> okList(String msg, List<Object> rows) { return obj("ResponseCode", 1, "ResponseMessage", msg, "data", rows); }
    private static Map<String, Object> refuse(String why) { return obj("ResponseCode", 0, "ResponseMessage", why); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v == null) b.append("null");
        else if (v instanceof Number || v instanceof Boolean) b.append(v);
        else if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) { b.append(sep); write(b, String.valueOf(e.getKey())); b.append(':'); write(b, e.getValue()); sep = ","; }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object o : (List<?>) v) { b.append(sep); write(b, o); sep = ","; }
            b.append(']');
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
