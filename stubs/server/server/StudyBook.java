// School server stand-in used by the tests and the start command: the study notebook (specs/api.md §3.10, bookstudy.php) and teacher.php getstudentname.
package server;

import static server.SchoolServer.ok;
import static server.SchoolServer.scalar;

import java.time.LocalDate;

final class StudyBook {
    private static final String SUM = "select sum(btime) ltime from studybook where sid = ? and ";

    static void register(SchoolServer s) {
        s.on("bookstudy.php", "getbookstudy", r -> s.list("select b.id, l.name gdname, b.tstart, b.tend, b.des, b.btime, b.status from studybook b"
                + " join gd g on g.id = b.gdid join lesson l on l.id = g.darsid where b.sid = ? and b.bdate = ? order by b.tstart, b.id",
                r.n("sid"), date(r.s("bdate"))));
        s.on("bookstudy.php", "setbookstudy", r -> {
            int start = minutes(r.s("tstart")), end = minutes(r.s("tend"));
            LocalDate day = date(r.s("bdate"));
            boolean enrolled = !s.rows("select g.id from gd g join enrol e on e.classid = g.classid where g.id = ? and e.sid = ?",
                    r.n("gdid"), r.n("sid")).isEmpty();
            if (!enrolled || day == null || start < 0 || end <= start) return ok(false);
            return ok(s.exec("insert into studybook (sid, gdid, bdate, tstart, tend, btime, des) values (?, ?, ?, ?, ?, ?, ?)",
                    r.n("sid"), r.n("gdid"), day, hhmm(start), hhmm(end), end - start, r.s("des").trim()) == 1);
        });
        s.on("bookstudy.php", "del", r -> ok(s.exec("delete from studybook where id = ?", r.n("id")) == 1));
        // a teacher confirms one entry, or takes the confirmation back
        s.on("bookstudy.php", "setbookstudyok", r -> {
            var rows = s.rows("select status from studybook where id = ? and sid = ?", r.n("bsid"), r.n("sid"));
            if (rows.isEmpty()) return scalar("ساعت مطالعه ای یافت نشد");
            boolean confirm = ((Number) rows.get(0).get("status")).intValue() != 1;
            s.exec("update studybook set status = ? where id = ?", confirm ? 1 : 0, r.n("bsid"));
            return scalar(confirm ? "ساعت مطالعه تایید شد" : "تایید ساعت مطالعه برداشته شد");
        });
        // the same for all the entries of a day
        s.on("bookstudy.php", "setokfull", r -> scalar("ساعات مطالعه این روز تایید شد ("
                + s.exec("update studybook set status = 1 where sid = ? and bdate = ?", r.n("sid"), date(r.s("bdate"))) + " مورد)"));
        s.on("bookstudy.php", "setnokfull", r -> scalar("تایید ساعات مطالعه این روز برداشته شد ("
                + s.exec("update studybook set status = 0 where sid = ? and bdate = ?", r.n("sid"), date(r.s("bdate"))) + " مورد)"));
        // totals in minutes ([{"ltime": null}] when there is none): a day, a week or a month, of all lessons or of one lesson group
        s.on("bookstudy.php", "getlogday", r -> s.list(SUM + "bdate = ?", r.n("sid"), date(r.s("datenow"))));
        s.on("bookstudy.php", "getlogday1", r -> s.list(SUM + "bdate = ? and gdid = ?", r.n("sid"), date(r.s("datenow")), r.n("gdid")));
        s.on("bookstudy.php", "getlogweek", r -> s.list(SUM + "bdate between ? and ?", r.n("sid"), date(r.s("sd")), date(r.s("ed"))));
        s.on("bookstudy.php", "getlogweek1", r -> s.list(SUM + "bdate between ? and ? and gdid = ?", r.n("sid"), date(r.s("sd")), date(r.s("ed")), r.n("gdid")));
        s.on("bookstudy.php", "getlogmonth", r -> s.list(SUM + "bdate between ? and ?", r.n("sid"), date(r.s("sdate")), date(r.s("edate"))));
        s.on("bookstudy.php", "getlogmonth1", r -> s.list(SUM + "bdate between ? and ? and gdid = ?", r.n("sid"), date(r.s("sdate")), date(r.s("edate")), r.n("gdid")));
        // teacher.php getstudentname (the class's students) is Grades.java's
    }

    /** The app's dates: yyyy/MM/dd, yyyy/M/d or yyyy-MM-dd; null when it is none. */
    static LocalDate date(String d) {
        try {
            String[] p = d.trim().split("[/-]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "H:M" -> minutes after midnight; -1 when it is no time of day. */
    static int minutes(String t) {
        try {
            String[] p = t.trim().split(":");
            int h = Integer.parseInt(p[0].trim()), m = Integer.parseInt(p[1].trim());
            return p.length == 2 && h >= 0 && h < 24 && m >= 0 && m < 60 ? h * 60 + m : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String hhmm(int minutes) { return String.format("%02d:%02d", minutes / 60, minutes % 60); }
}
