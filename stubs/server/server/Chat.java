// School server stand-in used by the tests and the start command: chat (specs/api.md §3.9 getpushidnew/notifsound, §3.11).
// scod is the asking user, rcod the other side: a user, or 999 followed by a lesson group's id for that group's chat.
package server;

import static server.SchoolServer.ok;
import static server.SchoolServer.scalar;

import java.util.List;
import java.util.Map;

final class Chat {
    private static final String ROWS = "select pmcod, matn, scod, rcod, time, date, vaz from pm ";

    static void register(SchoolServer s) {
        // a conversation, oldest first
        s.on("chat.php", "getpm", r -> read(s, r, s.rows(ROWS + "where scod = ? and rcod = ? or scod = ? and rcod = ? order by pmcod",
                r.n("scod"), r.n("rcod"), r.n("rcod"), r.n("scod"))));
        s.on("chat.php", "getpmgr", r -> s.list(ROWS + "where rcod = ? order by pmcod", r.n("rcod")));
        // the poll: what the other side (or another group member) sent after endpm; the app drew my own rows when I sent them
        s.on("chat.php", "update", r -> read(s, r, s.rows(ROWS + "where scod = ? and rcod = ? and pmcod > ? order by pmcod",
                r.n("rcod"), r.n("scod"), r.n("endpm"))));
        s.on("chat.php", "updategr", r -> s.list(ROWS + "where rcod = ? and scod <> ? and pmcod > ? order by pmcod",
                r.n("rcod"), r.n("scod"), r.n("endpm")));
        s.on("chatsend.php", "inspm", r -> {
            String to = String.valueOf(r.n("rcod"));
            boolean known = to.startsWith("999") && to.length() > 3 ? !s.rows("select id from gd where id = ?", Long.parseLong(to.substring(3))).isEmpty()
                    : !s.rows("select id from users where id = ?", r.n("rcod")).isEmpty();
            return ok(known && !r.s("matn").isBlank() && s.exec("insert into pm (scod, rcod, matn, time, date) values (?, ?, ?, ?, ?)",
                    r.n("scod"), r.n("rcod"), r.s("matn"), r.s("time"), r.s("date")) == 1);
        });
        // <the peer's push target>(<level>*<sound>: level 0 when the peer turned notifications from me off, sound my own switch
        s.on("manageschool.php", "getpushidnew", r -> {
            Map<String, Object> m = s.rows("select coalesce((select target from pushtarget where uid = ?), '') t,"
                    + " coalesce((select sound from chatnotif where sid = ? and peer = ?), 1) l,"
                    + " coalesce((select sound from chatnotif where sid = ? and peer = ?), 1) s",
                    r.n("id"), r.n("id"), r.n("sid"), r.n("sid"), r.n("id")).get(0);
            return scalar(m.get("t") + "(" + m.get("l") + "*" + m.get("s"));
        });
        s.on("manageschool.php", "notifsound", r -> ok(s.exec("merge into chatnotif key (sid, peer) values (?, ?, ?)",
                r.n("sid"), r.n("id"), r.n("value") == 1 ? 1 : 0) == 1));
    }

    /** The rows as the reply; what the peer sent me among them is read from now on. */
    private static String read(SchoolServer s, SchoolServer.Req r, List<Map<String, Object>> rows) throws Exception {
        if (!rows.isEmpty())
            s.exec("update pm set vaz = 1 where scod = ? and rcod = ? and pmcod <= ?", r.n("rcod"), r.n("scod"), rows.get(rows.size() - 1).get("pmcod"));
        return Wire.json(rows);
    }
}
