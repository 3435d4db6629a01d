// School server stand-in used by the tests and the start command: attendance (specs/api.md, manageschool.php getatd ... getatdsid).
package server;

import static server.SchoolServer.scalar;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

final class Attendance {
    static void register(SchoolServer s) {
        s.on("manageschool.php", "classlist", r -> s.list("select id classid, name classname from classes where school = ? order by id", r.n("school")));
        s.on("manageschool.php", "getstudentingd", r -> s.list("select u.id, u.fname, u.lname, u.faname from gd g join enrol e on e.classid = g.classid"
                + " join users u on u.id = e.sid where g.id = ? order by u.id", r.n("gdid")));
        s.on("manageschool.php", "getatd", r -> s.list("select id, date1, time1 from atd where gdid = ? order by date1 desc, time1 desc, id desc", r.n("gdid")));
        // the app sends id twice (the session id, then the case id): the last one counts
        s.on("manageschool.php", "getatdcase", r -> s.list("select r.sid, r.status, u.fname, u.lname, u.faname from atdrec r join users u on u.id = r.sid"
                + " where r.atdid = ? order by u.id", r.n("id")));
        s.on("manageschool.php", "getatdsid", r -> s.list("select a.date1, a.time1, l.name darsname, r.status, a.gdid from atdrec r join atd a on a.id = r.atdid"
                + " join gd g on g.id = a.gdid join lesson l on l.id = g.darsid where r.sid = ? order by a.date1 desc, a.time1 desc, a.id desc", r.n("id")));
        s.on("manageschool.php", "setatd", r -> {
            List<Map<String, Object>> rows = records(r.s("json"));
            LocalDate date = date(r.s("date"));
            if (rows == null || rows.isEmpty() || date == null || s.rows("select id from gd where id = ?", r.n("gdid")).isEmpty())
                return scalar("خطا در ثبت حضور و غیاب");
            Object id = s.rows("select id from final table (insert into atd (gdid, teacher, date1, time1) values (?, ?, ?, ?))",
                    r.n("gdid"), Long.parseLong(r.sidsec()), date, r.s("time").trim()).get(0).get("id");
            for (Map<String, Object> m : rows) s.exec("insert into atdrec values (?, ?, ?)", id, num(m.get("sid")), num(m.get("status")));
            return scalar("حضور و غیاب با موفقیت ثبت شد");
        });
        s.on("manageschool.php", "upatd1", r -> {
            List<Map<String, Object>> rows = records(r.s("json"));
            if (rows == null || rows.isEmpty() || s.rows("select id from atd where id = ?", r.n("id")).isEmpty()) return scalar("خطا در بروزرسانی");
            s.exec("delete from atdrec where atdid = ?", r.n("id"));
            for (Map<String, Object> m : rows) s.exec("insert into atdrec values (?, ?, ?)", r.n("id"), num(m.get("sid")), num(m.get("status")));
            return scalar("حضور و غیاب بروزرسانی شد");
        });
        s.on("manageschool.php", "delatd", r -> scalar(s.exec("delete from atd where id = ?", r.n("id")) == 1 ? "حضور و غیاب حذف شد" : "حضور و غیابی یافت نشد"));
    }

    /** The json parameter: [{"sid":..,"status":1|2|3},...], or null when it is no such list. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(String json) {
        try {
            List<Map<String, Object>> l = (List<Map<String, Object>>) Wire.parse(json);
            for (Map<String, Object> m : l) if (num(m.get("sid")) <= 0 || num(m.get("status")) < 1 || num(m.get("status")) > 3) return null;
            return l;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app's date yyyy/MM/dd (or yyyy-MM-dd), or null. */
    private static LocalDate date(String d) {
        try {
            return LocalDate.parse(d.trim().replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long num(Object v) { return new BigDecimal(String.valueOf(v)).longValue(); }
}
