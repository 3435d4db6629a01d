// School server stand-in used by the tests and the start command: the app's wire format (specs/api.md §1.3-1.5) and a small JSON reader/writer.
package server;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wire {
    private static final Charset L1 = StandardCharsets.ISO_8859_1, U8 = StandardCharsets.UTF_8;

    /** A form query (`a=1&b=2`), values %-decoded and `+` as space, in charset cs; a repeated key: the last wins. */
    static Map<String, String> form(String s, Charset cs) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null) for (String item : s.split("&")) {
            if (item.isEmpty()) continue;
            int e = item.indexOf('=');
            m.put(pct(e < 0 ? item : item.substring(0, e), cs), e < 0 ? "" : pct(item.substring(e + 1), cs));
        }
        return m;
    }

    /** Lenient %-decoding as PHP's parse_str does it: a stray % stays as it is. */
    static String pct(String s, Charset cs) {
        byte[] b = s.getBytes(L1);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            int h = i + 2 < b.length ? Character.digit(b[i + 1], 16) : -1, l = h < 0 ? -1 : Character.digit(b[i + 2], 16);
            if (b[i] == '%' && l >= 0) { o.write(h * 16 + l); i += 2; } else o.write(b[i] == '+' ? ' ' : b[i]);
        }
        return new String(o.toByteArray(), cs);
    }

    /** Each byte reversed in order and shifted by d (the app's -2 on decoding, +2 on encoding). */
    static byte[] flip(byte[] b, int d) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) r[i] = (byte) (b[b.length - 1 - i] + d);
        return r;
    }

    /** `jsonsec` value (its bytes as ISO-8859-1 chars) -> the envelope map, with `payload` = the decoded postdatasec query. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonsec(String v) {
        Map<String, Object> env = (Map<String, Object>) parse(new String(flip(v.getBytes(L1), -2), U8));
        env.put("payload", form(new String(Base64.getMimeDecoder().decode(String.valueOf(env.get("postdatasec"))), L1), U8));
        return env;
    }

    /** The login body's `postdatasec` -> its query (user, pass, key). */
    static Map<String, String> login(String v) {
        return form(new String(flip(Base64.getMimeDecoder().decode(v.replace(' ', '+')), -2), U8), U8);
    }

    /** Plain JSON text -> the wire body: reversed bytes, each +2 (the text is ASCII 0x20..0x7D). */
    static byte[] encode(String json) { return flip(json.getBytes(U8), 2); }

    static String json(Object v) { StringBuilder b = new StringBuilder(); write(b, v); return b.toString(); }

    private static void write(StringBuilder b, Object v) {
        if (v == null || v instanceof Boolean) b.append(v);
        else if (v instanceof BigDecimal) b.append(((BigDecimal) v).toPlainString());
        else if (v instanceof Number) b.append(v);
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
            for (char c : String.valueOf(v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20 || c > 0x7D) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** JSON text -> Map / List / String / BigDecimal / Boolean / null. */
    static Object parse(String s) { return new Reader(s).value(); }

    private static final class Reader {
        final String s; int i;
        Reader(String s) { this.s = s; }
        void ws() { while (i < s.length() && s.charAt(i) <= ' ') i++; }
        boolean eat(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        void need(char c) { if (!eat(c)) throw new IllegalArgumentException("JSON: '" + c + "' expected at " + i); }

        Object value() {
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do { ws(); String k = str(); need(':'); m.put(k, value()); } while (eat(','));
                need('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                need(']');
                return l;
            }
            ws();
            if (i < s.length() && s.charAt(i) == '"') return str();
            int st = i;
            while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(st, i);
            return t.equals("null") ? null : t.equals("true") || t.equals("false") ? Boolean.valueOf(t) : new BigDecimal(t);
        }

        String str() {
            need('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            return b.toString();
        }
    }
}
