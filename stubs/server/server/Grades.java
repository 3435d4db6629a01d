// School server stand-in used by the tests and the start command: grades (specs/api.md, teacher.php getstudentname ... setgrade, studentpage.php getgrade, manageschool.php catgrade, delgrade, newlogclass2).
package server;

import static server.SchoolServer.ok;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

final class Grades {
    /** A class's students, best average first (avg1 null for a student with no grade), over the regular (out of 20) grades the where clause keeps. */
    private static final String RANK = "select u.id, u.fname, u.lname, cast(avg(g.noma) as decimal(7, 2)) avg1 from enrol e join users u on u.id = e.sid"
            + " left join grade g on g.sid = u.id and g.cgid < 12 and %s where e.classid = ? group by u.id, u.fname, u.lname"
            + " order by avg1 desc nulls last, u.id";

    static void register(SchoolServer s) {
        s.on("teacher.php", "getstudentname", r -> s.list("select u.id, u.fname, u.lname, u.faname from gd g join enrol e on e.classid = g.classid"
                + " join users u on u.id = e.sid where g.id = ? order by u.id", r.n("gdid")));
        s.on("teacher.php", "getgradestudent", r -> s.list("select g.id, g.noma, c.name, g.date, g.nazar, g.status from grade g"
                + " join gradecat c on c.cgid = g.cgid where g.sid = ? and g.gdid = ? order by g.date desc, g.id desc", r.n("sid"), r.n("gdid")));
        s.on("teacher.php", "updategrade2", r -> {
            BigDecimal noma = number(r.s("grade"));
            List<Map<String, Object>> g = s.rows("select cgid from grade where id = ?", r.n("id"));
            return ok(noma != null && !g.isEmpty() && fits(num(g.get(0).get("cgid")), noma)
                    && s.exec("update grade set noma = ?, nazar = ? where id = ?", noma, r.s("nazar"), r.n("id")) == 1);
        });
        s.on("teacher.php", "setgrade", r -> {
            List<Map<String, Object>> rows = entries(s, r.s("json"), r.n("gdid"));
            if (rows == null) return ok(false);
            for (Map<String, Object> m : rows)
                s.exec("insert into grade (sid, gdid, noma, nazar, date, cgid, sms) values (?, ?, ?, ?, ?, ?, ?)", num(m.get("id")), r.n("gdid"),
                        number(String.valueOf(m.get("noma"))), String.valueOf(m.get("nazar")), date(String.valueOf(m.get("date"))),
                        num(m.get("cgid")), "1".equals(String.valueOf(m.get("sms"))) ? 1 : 0);
            return ok(true);
        });
        s.on("teacher.php", "rotbehgd", r -> s.list(String.format(RANK, "g.gdid = ?"), r.n("gdid"), r.n("classid")));
        s.on("manageschool.php", "catgrade", r -> s.list("select name, cgid from gradecat order by cgid"));
        s.on("manageschool.php", "delgrade", r -> ok(s.exec("delete from grade where id = ?", r.n("id")) == 1));
        s.on("manageschool.php", "newlogclass2", r -> s.list(String.format(RANK, "g.date between ? and ?"), date(r.s("sdate")), date(r.s("edate")),
                r.n("classid")));
        s.on("studentpage.php", "getgrade", r -> s.list("select g.id, g.gdid, g.noma, g.nomt, g.status, g.nazar, g.date, c.name, g.cgid, g.ty"
                + " from grade g join gradecat c on c.cgid = g.cgid where g.sid = ? order by g.id desc", r.n("sid")));
    }

    /**
     * setgrade's json: [{"id":student,"noma":..,"nazar":..,"cgid":..,"sms":"0"|"1","date":"yyyy/MM/dd" or ""},...] for students of
     * the lesson group's class, each grade within its category's scale; null when it is empty or any entry is not so.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(SchoolServer s, String json, long gdid) throws Exception {
        List<Map<String, Object>> l;
        try {
            l = (List<Map<String, Object>>) Wire.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
        if (l.isEmpty()) return null;
        for (Map<String, Object> m : l) {
            BigDecimal noma = number(String.valueOf(m.get("noma")));
            if (noma == null || date(String.valueOf(m.get("date"))) == null || s.rows("select cgid from gradecat where cgid = ?", num(m.get("cgid"))).isEmpty()
                    || !fits(num(m.get("cgid")), noma) || s.rows("select e.sid from gd g join enrol e on e.classid = g.classid where g.id = ? and e.sid = ?",
                            gdid, num(m.get("id"))).isEmpty()) return null;
        }
        return l;
    }

    /** The category's scale: below 12 out of 20, 12..24 a percentage, any other (25) any number. */
    private static boolean fits(long cgid, BigDecimal noma) {
        long top = cgid < 12 ? 20 : cgid < 25 ? 100 : -1;
        return top < 0 || noma.signum() >= 0 && noma.compareTo(BigDecimal.valueOf(top)) <= 0;
    }

    static BigDecimal number(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app's date yyyy/MM/dd or yyyy-MM-dd; "" (no date picked) is today; null when it is no date. */
    private static LocalDate date(String d) {
        try {
            return d.isBlank() ? LocalDate.now() : LocalDate.parse(d.trim().replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long num(Object v) {
        BigDecimal b = number(String.valueOf(v));
        return b == null ? 0 : b.longValue();
    }
}
