// Push service stand-in used by the tests: https://fcm.googleapis.com/fcm/send (where info._sendmessage posts) on port 443 of the
// address that host resolves to, over TLS on the school server's https listener (its certificate stubs/server/server/standin.p12,
// which the tests' JVM trusts: pom.xml host.settings). It records each message in the school server's table push, and delivers a message for
// /topics/<t> to the app when the app subscribed to t (the table FirebaseNotificationsService keeps in the JVM's properties).
package server;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class Push {
    private final SchoolServer db;

    /** Starts the push service on the school server's database; stop it before the school server. */
    public static Push start(SchoolServer db) {
        try {
            return new Push(db);
        } catch (Exception e) {
            throw new IllegalStateException("push stand-in: " + e, e);
        }
    }

    private Push(SchoolServer db) throws Exception {
        this.db = db;
        // on the school server's https listener (port 443 of this machine, its certificate names this host too)
        db.https.createContext("/fcm/send", this::handle);
    }

    public void stop() { db.https.removeContext("/fcm/send"); }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) {
        try (ex) {
            byte[] reply;
            int status = 200;
            try {
                Map<String, Object> m = (Map<String, Object>) Wire.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // the app's name for the destination is one of its hidden strings (empty in this build); FCM's is "to"
                String to = String.valueOf(m.containsKey("to") ? m.get("to") : m.get(""));
                Map<String, String> data = new LinkedHashMap<>();
                if (m.get("data") instanceof Map<?, ?> d) d.forEach((k, v) -> data.put(String.valueOf(k), String.valueOf(v)));
                Consumer<Map<String, String>> app = to.startsWith("/topics/")
                        ? ((Map<String, Consumer<Map<String, String>>>) System.getProperties().getOrDefault("fcm.subscriptions", Map.of())).get(to.substring(8))
                        : null;
                Object id = db.rows("select id from final table (insert into push (target, title, body, delivered) values (?, ?, ?, ?))",
                        to, data.getOrDefault("title", ""), data.getOrDefault("body", ""), app != null ? 1 : 0).get(0).get("id");
                if (app != null) app.accept(data);
                reply = Wire.json(Map.of("message_id", id)).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                status = 400;
                reply = e.toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, reply.length);
            ex.getResponseBody().write(reply);
        } catch (Exception e) {
            SchoolServer.log("push stand-in: " + e);
        }
    }
}
