// Payment gateway stand-in used by the tests: https://www.zarinpal.com/pg/... (PaymentRequest, StartPay, PaymentVerification) on
// port 443 of the address that host resolves to, over TLS on the school server's https listener (its certificate stubs/server/server/standin.p12, which the
// tests' JVM trusts: pom.xml host.settings). Its merchants and payments are tables of the school server's database (billing.sql).
// A payment stays unpaid: only a test's own call (markPaid) pays it. Replies go through the app's decoder (zarinpalpurchase
// reads them with info._decoderesponse), so each is a SCALAR in the wire format holding the gateway's JSON object.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Billing {
    private final SchoolServer db;

    /** Starts the gateway on the school server's database; stop it before the school server. */
    public static Billing start(SchoolServer db) {
        try {
            return new Billing(db);
        } catch (Exception e) {
            throw new IllegalStateException("payment gateway stand-in: " + e, e);
        }
    }

    private Billing(SchoolServer db) throws Exception {
        this.db = db;
        // on the school server's https listener (port 443 of this machine, its certificate names this host too)
        db.https.createContext("/pg/", this::handle);
    }

    public void stop() { db.https.removeContext("/pg/"); }

    /** The test's own call: the payer paid this payment on the gateway's page. */
    public void markPaid(String authority) throws Exception {
        if (db.exec("update payment set paid = true where authority = ?", authority) != 1) throw new IllegalArgumentException(authority);
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pg/StartPay/")) { startPay(ex, path.substring("/pg/StartPay/".length())); return; }
            @SuppressWarnings("unchecked")
            Map<String, Object> in = (Map<String, Object>) Wire.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Object> out = path.endsWith("/PaymentRequest.json") ? request(in)
                    : path.endsWith("/PaymentVerification.json") ? verify(in) : Map.of("Status", -1);
            byte[] b = Wire.encode(SchoolServer.scalar(Wire.json(out)));
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        } catch (Exception e) {
            SchoolServer.log("gateway failed: " + ex.getRequestURI() + ": " + e);
        }
    }

    /** A new payment of a known merchant: its Authority (Status 100), or -1 (incomplete), -2 (unknown merchant), -3 (amount). */
    private Map<String, Object> request(Map<String, Object> in) throws Exception {
        String merchant = str(in, "MerchantID"), callback = str(in, "CallbackURL"), description = str(in, "Description");
        long amount = num(in, "Amount");
        if (callback.isEmpty() || description.isEmpty()) return Map.of("Status", -1);
        if (db.rows("select 1 from merchant where merchantid = ?", merchant).isEmpty()) return Map.of("Status", -2);
        if (amount < 100) return Map.of("Status", -3);
        String authority = String.format("A%035d", ((Number) db.rows("select next value for authority_seq n").get(0).get("n")).longValue());
        db.exec("insert into payment (authority, merchantid, amount, description, callbackurl, mobile, email) values (?, ?, ?, ?, ?, ?, ?)",
                authority, merchant, amount, description, callback, str(in, "Mobile"), str(in, "Email"));
        return Map.of("Status", 100, "Authority", authority);
    }

    /** The gateway's page: sends the payer back to the CallbackURL, with Status OK only for a paid payment. */
    private void startPay(HttpExchange ex, String authority) throws Exception {
        List<Map<String, Object>> p = db.rows("select callbackurl, paid from payment where authority = ?", authority);
        if (p.isEmpty()) { ex.sendResponseHeaders(404, -1); return; }
        String back = (String) p.get(0).get("callbackurl");
        back += (back.contains("?") ? "&" : "?") + "Authority=" + authority + "&Status=" + (Boolean.TRUE.equals(p.get(0).get("paid")) ? "OK" : "NOK");
        ex.getResponseHeaders().set("Location", back);
        ex.sendResponseHeaders(302, -1);
    }

    /** 100 and the RefID for a paid payment (101 when verified before); -11 unknown, -33 amount differs, -21 not paid. */
    private Map<String, Object> verify(Map<String, Object> in) throws Exception {
        List<Map<String, Object>> p = db.rows("select id, amount, paid, verified from payment where authority = ? and merchantid = ?",
                str(in, "Authority"), str(in, "MerchantID"));
        if (p.isEmpty()) return Map.of("Status", -11);
        Map<String, Object> row = p.get(0);
        if (((Number) row.get("amount")).longValue() != num(in, "Amount")) return Map.of("Status", -33);
        if (!Boolean.TRUE.equals(row.get("paid"))) return Map.of("Status", -21);
        boolean again = Boolean.TRUE.equals(row.get("verified"));
        long ref = 200000000L + ((Number) row.get("id")).longValue();
        db.exec("update payment set verified = true, refid = ? where id = ?", ref, row.get("id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", again ? 101 : 100);
        out.put("RefID", ref);
        return out;
    }

    private static String str(Map<String, Object> m, String k) { return m.get(k) == null ? "" : String.valueOf(m.get(k)); }

    private static long num(Map<String, Object> m, String k) {
        return m.get(k) instanceof BigDecimal b ? b.longValue() : -1;
    }
}
