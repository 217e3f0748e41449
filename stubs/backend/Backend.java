// Replacement for the app's server (its own backend, the news feed and freegeoip), which can't be
// reached here: a small HTTPS server on this machine that serves the app's URLs as they are
// written, reads the form parameters the screens send and answers the keys they read. State lives
// in memory, seeded from data.properties beside this file; the news images are the PNG files there.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.LongSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {

    static final String[] TASKS = {"scratch", "readnews", "news", "l_video_wall", "checking", "l_lucky_timer2"};

    public static class User {
        public int id;
        public String email, password, name, hash;
        public BigDecimal points = BigDecimal.ZERO;
        public final Map<String, Long> freeAt = new HashMap<>();
    }

    public final Properties data = new Properties();
    public final File folder;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<String> payments = new ArrayList<>();
    /** The time the waits run on, in milliseconds: real time unless a caller sets another clock. */
    public LongSupplier clock = System::currentTimeMillis;
    public HttpsServer server;

    /** Starts the server on 127.0.0.1:443 with the seed file and key store the build names. */
    public static Backend start() throws Exception {
        Backend backend = new Backend(System.getProperty("backend.data"));
        backend.listen(System.getProperty("backend.keystore"), System.getProperty("javax.net.ssl.trustStorePassword"));
        return backend;
    }

    public Backend(String dataFile) throws IOException {
        folder = new File(dataFile).getParentFile();
        try (InputStream in = new FileInputStream(dataFile)) {
            data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (int i = 1; data.containsKey("user." + i + ".email"); i++) {
            User user = addUser(data.getProperty("user." + i + ".email"), data.getProperty("user." + i + ".name"),
                    data.getProperty("user." + i + ".password"));
            user.points = new BigDecimal(data.getProperty("user." + i + ".points", "0"));
        }
    }

    public void listen(String keyStore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", this::handle);
        server.createContext("/news/images/", this::image);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            answer = answer(path.substring(path.lastIndexOf('/') + 1), form(body), caller);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = (answer == null ? "{\"error\":true,\"message\":\"Not found\"}" : answer.toString())
                .getBytes(StandardCharsets.UTF_8);
        send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8", bytes);
    }

    /** A news image: the PNG file of that name beside the seed file. */
    void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        boolean found = file.getName().endsWith(".png") && file.isFile();
        send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(file.toPath()) : new byte[0]);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(String body) {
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

    /** The answer to one request: the last part of its path, its form and the caller's address. */
    public synchronized JSONObject answer(String page, Map<String, String> form, String caller) throws JSONException {
        switch (page) {
            case "userLogin.php": {
                User user = users.get(form.get("email"));
                boolean ok = user != null && user.password != null && user.password.equals(form.get("password"));
                return ok ? signedIn(user, "Login successful.") : refused("Wrong email or password.");
            }
            case "userLogin2.php": {
                String email = form.getOrDefault("email", "");
                if (email.isEmpty()) {
                    return refused("No account was given.");
                }
                User user = users.get(email);
                return signedIn(user != null ? user : addUser(email, form.get("name"), null), "Login successful.");
            }
            case "userRegister.php": {
                String email = form.getOrDefault("email", ""), password = form.getOrDefault("password", "");
                if (email.isEmpty() || password.isEmpty() || form.getOrDefault("name", "").isEmpty()) {
                    return refused("Name, email and password are needed.");
                }
                if (users.containsKey(email)) {
                    return refused("This email is already registered.");
                }
                return signedIn(addUser(email, form.get("name"), password), "Account created.");
            }
            case "getuserdata.php": {
                User user = user(form);
                if (user == null) {
                    return refused("Wrong email or password.");
                }
                JSONObject answer = new JSONObject().put("error", false).put("poin", coins(user))
                        .put("bdt1", bdt(user, "rate.bdt1")).put("bdt2", bdt(user, "rate.bdt2"));
                for (String task : TASKS) {
                    answer.put(task, state(user, task));
                }
                return answer;
            }
            case "updratescor.php": {
                User user = user(form);
                BigDecimal points = number(form.get("points"));
                if (user == null || points == null) {
                    return refused(user == null ? "Wrong email or password." : "Points must be a number.");
                }
                user.points = user.points.add(points);
                String task = data.getProperty("way." + form.get("way"));
                if (task != null) {
                    user.freeAt.put(task, now() + 1000L * Long.parseLong(data.getProperty("wait." + task, "0")));
                }
                return new JSONObject().put("error", false).put("message", "Points added.");
            }
            case "paymentrequest.php": {
                User user = user(form);
                BigDecimal points = number(form.get("points"));
                String account = form.getOrDefault("paying_account", "");
                if (user == null || points == null || points.signum() <= 0 || account.isEmpty()) {
                    return refused(user == null ? "Wrong email or password." : "The request is incomplete.");
                }
                if (user.points.compareTo(points) < 0) {
                    return refused("Your balance is too low for this request.");
                }
                user.points = user.points.subtract(points);
                payments.add(user.email + " " + points.toPlainString() + " " + form.get("method") + " " + account);
                return new JSONObject().put("error", false).put("message", "Your request for "
                        + points.stripTrailingZeros().toPlainString() + " coins by " + form.get("method") + " was received.");
            }
            case "topuserlist.php": {
                List<User> top = new ArrayList<>(users.values());
                top.sort((a, b) -> b.points.compareTo(a.points));
                JSONArray list = new JSONArray();
                for (User user : top) {
                    list.put(new JSONObject().put("id", user.id).put("name", user.name).put("poin", coins(user)));
                }
                return new JSONObject().put("error", false).put("users", list);
            }
            case "youtube.php":
                return new JSONObject().put("link", list("link.", "", "url"));
            case "news.php":
                return new JSONObject().put("news", list("news.", ".title", "news_title", ".description", "news_description", ".image", "news_image"));
            case "app-api.php":
                if (!"OK".equals(form.get("mp"))) {
                    return refused("Unknown request.");
                }
                return new JSONObject().put("Notice", new JSONArray().put(new JSONObject()
                        .put("minimum_flxiload", number(data.getProperty("minimum.flxiload")))
                        .put("minimum_bkash", number(data.getProperty("minimum.bkash")))
                        .put("minimum_bkash2", number(data.getProperty("minimum.bkash2")))));
            // The country comes from a seed key for each caller address, and an address without
            // one gets an empty country_name; the public freegeoip service looks the address up
            // instead.
            case "": // freegeoip's /json/
                return new JSONObject().put("ip", caller).put("country_name", data.getProperty("country." + caller, ""));
            default:
                return null;
        }
    }

    User addUser(String email, String name, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.email = email;
        user.name = name;
        user.password = password;
        user.hash = sha256(email + ":" + password + ":" + System.nanoTime());
        users.put(email, user);
        return user;
    }

    /** The user whose email and stored hash (sent as "password") match, or null. */
    User user(Map<String, String> form) {
        User user = users.get(form.get("email"));
        return user != null && user.hash.equals(form.get("password")) ? user : null;
    }

    JSONObject signedIn(User user, String message) throws JSONException {
        return new JSONObject().put("error", false).put("message", message).put("hash", user.hash);
    }

    static JSONObject refused(String message) throws JSONException {
        return new JSONObject().put("error", true).put("message", message);
    }

    static String coins(User user) {
        return user.points.stripTrailingZeros().toPlainString();
    }

    String bdt(User user, String rate) {
        return user.points.multiply(new BigDecimal(data.getProperty(rate))).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** "Claim" when the task is free, else the time left as hours:minutes:seconds. */
    String state(User user, String task) {
        long left = (user.freeAt.getOrDefault(task, 0L) - now() + 999) / 1000;
        return left <= 0 ? "Claim" : String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }

    /** Items prefix1, prefix2, ... of the seed, each with the keys named after each property suffix. */
    JSONArray list(String prefix, String... suffixesAndKeys) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 1; data.containsKey(prefix + i + suffixesAndKeys[0]); i++) {
            JSONObject item = new JSONObject();
            for (int k = 0; k < suffixesAndKeys.length; k += 2) {
                item.put(suffixesAndKeys[k + 1], data.getProperty(prefix + i + suffixesAndKeys[k]));
            }
            list.put(item);
        }
        return list;
    }

    static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    long now() {
        return clock.getAsLong();
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
