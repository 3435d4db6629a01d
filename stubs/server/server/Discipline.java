// School server stand-in used by the tests and the start command: disciplinary cases (specs/api.md, dc.php and manageschool.php setdc).
package server;

import static server.SchoolServer.ok;

import java.time.LocalDate;

final class Discipline {
    /** A student's cases, newest first; Causeid as the app reads it. */
    private static final String CASES = "select id, title, des, date, status, causeid \"Causeid\" from dc where sid = ? ";

    static void register(SchoolServer s) {
        s.on("manageschool.php", "studentlist", r -> s.list("select u.id, u.fname, u.lname, coalesce(c.name, '') classname from users u"
                + " left join enrol e on e.sid = u.id left join classes c on c.id = e.classid where u.school = ? and u.type = 0"
                + " order by c.id, u.lname, u.fname, u.id", r.n("school")));
        s.on("manageschool.php", "setdc", r -> {
            LocalDate date = date(r.s("dcdate"));
            // sid must be a student, tid (the reporter) staff
            if (date == null || r.s("title").isBlank() || s.rows("select id from users where id = ? and type = 0", r.n("sid")).isEmpty()
                    || s.rows("select id from users where id = ? and type > 1", r.n("tid")).isEmpty() || !cause(s, r.n("causeid"))) return ok(false);
            return ok(s.exec("insert into dc (sid, tid, title, des, date, causeid, sms) values (?, ?, ?, ?, ?, ?, ?)", r.n("sid"), r.n("tid"),
                    r.s("title").trim(), r.s("des").trim(), date, r.n("causeid"), r.n("sms") == 1 ? 1 : 0) == 1);
        });
        s.on("dc.php", "getcause", r -> s.list("select id, name from dccause where school = ? order by id", r.n("schoolid")));
        s.on("dc.php", "getdc", r -> s.list(CASES + "order by id desc", r.n("sid")));
        s.on("dc.php", "getdc2", r -> s.list(CASES + "and causeid = ? order by id desc", r.n("sid"), r.n("ci")));
        s.on("dc.php", "getdc3", r -> s.list(CASES + "and date = ? order by id desc", r.n("sid"), date(r.s("da"))));
        s.on("dc.php", "updatedc", r -> {
            LocalDate date = date(r.s("dcdate"));
            if (date == null || r.s("title").isBlank() || !cause(s, r.n("causeid"))) return ok(false);
            return ok(s.exec("update dc set title = ?, des = ?, date = ?, causeid = ? where id = ?", r.s("title").trim(), r.s("des").trim(),
                    date, r.n("causeid"), r.n("id")) == 1);
        });
        s.on("dc.php", "deletedc", r -> ok(s.exec("delete from dc where id = ?", r.n("id")) == 1));
        s.on("dc.php", "setok", r -> ok(s.exec("update dc set status = 1 where id = ?", r.n("id")) == 1));
    }

    /** A cause of the catalogue, or 0: none picked. */
    private static boolean cause(SchoolServer s, long id) throws java.sql.SQLException {
        return id == 0 || !s.rows("select id from dccause where id = ?", id).isEmpty();
    }

    /** The app's date: yyyy/M/d, yyyy/MM/dd or yyyy-MM-dd; null when it is none. */
    private static LocalDate date(String d) {
        String[] p = d.trim().split("[/-]");
        try {
            return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
