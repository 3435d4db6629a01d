// School server stand-in used by the tests and the start command: SchoolServer.start() serves http://school-portal.example/app/<file>.php on 127.0.0.1:80 from an in-memory H2 demo school.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SchoolServer {
    /** One action: returns the plain JSON text to send encoded (list(...), scalar(...)), or byte[] sent as it is. */
    public interface Action { Object run(Req r) throws Exception; }

    /** A decoded request: p holds the URL query, then the jsonsec payload or the login fields (a repeated key: the last wins). */
    public record Req(String file, String action, String sidsec, Map<String, String> p, byte[] body, HttpExchange ex) {
        public String s(String k) { return p.getOrDefault(k, ""); }
        public long n(String k) { try { return new BigDecimal(s(k).trim()).longValue(); } catch (RuntimeException e) { return 0; } }
    }

    private static final String KEY = "school.server.http"; // the bound HttpServer, JVM-wide (the sandbox may load this class twice)
    private static SchoolServer running;
    private static int count;
    private final Map<String, Action> actions = new HashMap<>();
    private final HttpServer http;
    final HttpsServer https;
    private final Connection db;
    /** The stand-in's clock (date.php, time.php, the open quizzes): the machine's, or one a test sets. */
    public volatile Clock clock = Clock.systemDefaultZone();

    public static synchronized SchoolServer start() {
        if (running != null && System.getProperties().get(KEY) == running.http) return running;
        if (System.getProperties().get(KEY) instanceof HttpServer other) other.stop(0);
        if (System.getProperties().get(KEY + "s") instanceof HttpServer other) other.stop(0);
        try {
            running = new SchoolServer();
            System.getProperties().put(KEY, running.http);
            System.getProperties().put(KEY + "s", running.https);
            return running;
        } catch (Exception e) {
            throw new IllegalStateException("school server stand-in: " + e, e);
        }
    }

    private SchoolServer() throws Exception {
        db = org.h2.Driver.load().connect("jdbc:h2:mem:school" + (++count) + ";DATABASE_TO_LOWER=TRUE", new Properties());
        try (Statement st = db.createStatement()) {
            st.execute(script("schema.sql"));
            st.execute(script("demo.sql"));
            // each area's own tables and demo rows (attendance.sql, grades.sql, ...)
            try (var files = Files.list(file("schema.sql").getParent())) {
                for (Path f : files.filter(f -> f.toString().endsWith(".sql")).sorted().toList())
                    if (!f.endsWith("schema.sql") && !f.endsWith("demo.sql")) st.execute(Files.readString(f));
            }
        }
        Actions.register(this);
        // binds where the app's host resolves (stubs/server/hosts maps it to this machine)
        http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getByName("school-portal.example"), 80), 0);
        http.createContext("/", this::handle);
        http.start();
        // the pages the app opens by https URL (groups' web report), the payment gateway and the push service on 443, with the stand-ins' own certificate
        https = HttpsServer.create(new InetSocketAddress(http.getAddress().getAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.start();
    }

    /** TLS with the stand-ins' certificate (standin.p12: school-portal.example, www.school-portal.example, www.zarinpal.com, fcm.googleapis.com): as the server's key, and trusted (for a test's own client). */
    public static SSLContext tls() throws Exception {
        char[] pass = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (var in = Files.newInputStream(file("standin.p12"))) { ks.load(in, pass); }
        KeyManagerFactory k = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        k.init(ks, pass);
        TrustManagerFactory tr = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tr.init(ks);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(k.getKeyManagers(), tr.getTrustManagers(), null);
        return c;
    }

    public void stop() {
        // not holding the lock: stop waits for a request in flight, which may be waiting for it
        http.stop(0);
        https.stop(0);
        System.getProperties().remove(KEY, http);
        System.getProperties().remove(KEY + "s", https);
        synchronized (this) { try { db.close(); } catch (SQLException ignored) { } }
        if (running == this) running = null;
    }

    /** Reads a SQL file beside this class in the source tree (stubs/server/server/), from the working directory or the class's location up. */
    private static String script(String name) throws Exception {
        return Files.readString(file(name));
    }

    /** A file beside this class in the source tree (stubs/server/server/). */
    private static Path file(String name) throws Exception {
        List<Path> roots = new ArrayList<>(List.of(Path.of("").toAbsolutePath()));
        try { roots.add(Path.of(SchoolServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())); } catch (Exception ignored) { }
        for (Path r : roots)
            for (Path d = r; d != null; d = d.getParent())
                if (Files.exists(d.resolve("stubs/server/server/" + name))) return d.resolve("stubs/server/server/" + name);
        throw new FileNotFoundException(name);
    }

    LocalDateTime now() { return LocalDateTime.now(clock); }

    void on(String file, String action, Action a) { actions.put(file + "/" + action, a); }

    static void log(String s) { System.out.println("[school-server] " + s); }

    private void handle(HttpExchange ex) {
        Object reply = "[]";
        try (ex) {
            try {
                String path = ex.getRequestURI().getPath(), file = path.substring(path.lastIndexOf('/') + 1), sidsec = "";
                byte[] body = ex.getRequestBody().readAllBytes();
                String text = new String(body, StandardCharsets.ISO_8859_1);
                Map<String, String> raw = Wire.form(ex.getRequestURI().getRawQuery(), StandardCharsets.ISO_8859_1), p = new LinkedHashMap<>();
                if (text.startsWith("jsonsec=") || text.startsWith("postdatasec=")) raw.putAll(Wire.form(text, StandardCharsets.ISO_8859_1));
                raw.forEach((k, v) -> p.put(k, new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
                if (raw.containsKey("jsonsec")) {
                    Map<String, Object> env = Wire.jsonsec(raw.get("jsonsec"));
                    @SuppressWarnings("unchecked") Map<String, String> payload = (Map<String, String>) env.get("payload");
                    p.putAll(payload);
                    sidsec = String.valueOf(env.get("sidsec"));
                } else if (raw.containsKey("postdatasec")) p.putAll(Wire.login(raw.get("postdatasec")));
                p.keySet().removeAll(List.of("jsonsec", "postdatasec", "key2"));
                Req r = new Req(file, p.getOrDefault("action", ""), sidsec, p, body, ex);
                Action a = actions.get(file + "/" + r.action());
                if (a == null) log("unknown action: " + file + " action=" + r.action() + " " + p);
                else reply = a.run(r);
            } catch (Exception e) {
                log("failed: " + ex.getRequestURI() + ": " + e);
                e.printStackTrace();
            }
            byte[] out = reply instanceof byte[] b ? b : Wire.encode(String.valueOf(reply));
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            log("reply failed: " + e);
        }
    }

    private PreparedStatement prepare(String sql, Object... ps) throws SQLException {
        PreparedStatement st = db.prepareStatement(sql);
        for (int i = 0; i < ps.length; i++) st.setObject(i + 1, ps[i]);
        return st;
    }

    /** The rows of a query, keyed by column label (lower case unless quoted in the SQL). */
    public synchronized List<Map<String, Object>> rows(String sql, Object... ps) throws SQLException {
        List<Map<String, Object>> l = new ArrayList<>();
        try (PreparedStatement st = prepare(sql, ps); ResultSet rs = st.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (int c = 1; c <= md.getColumnCount(); c++) m.put(md.getColumnLabel(c), rs.getObject(c));
                l.add(m);
            }
        }
        return l;
    }

    /** A LIST reply: the query's rows as a JSON array of objects. */
    public String list(String sql, Object... ps) throws SQLException { return Wire.json(rows(sql, ps)); }

    /** Runs an insert, update or delete; returns the number of rows changed. */
    public synchronized int exec(String sql, Object... ps) throws SQLException {
        try (PreparedStatement st = prepare(sql, ps)) { return st.executeUpdate(); }
    }

    /** A SCALAR reply: [{"datasece1":"<value>"}]. */
    public static String scalar(Object v) { return Wire.json(List.of(Map.of("datasece1", String.valueOf(v)))); }

    /** The usual mutation reply: 1 done, 2 failed. */
    public static String ok(boolean done) { return scalar(done ? 1 : 2); }
}
