// School server stand-in used by the tests and the start command: homework (specs/api.md §3.6, 3.7: teacher.php gethomework and
// deletehomework, homework.php gethomework, sethomework.php inserthomeworkn, updatehomeworkn and getresulthomework) and the
// student's answer, which the app sends to homework.php sendanswer (the code names no action for it: the name is the stand-in's own).
package server;

import static server.SchoolServer.ok;

import java.time.LocalDate;

final class Homework {
    private static final String TASK = "select h.id \"taskId\", h.title, h.content, h.deadline, h.deadtime, h.taskfile \"taskFile\","
            + " h.taskdate \"taskDate\", h.gdid from homework h ";

    static void register(SchoolServer s) {
        s.on("teacher.php", "gethomework", r -> s.list(TASK + "where h.gdid = ? order by h.id desc", r.n("gdid")));
        s.on("teacher.php", "deletehomework", r -> ok(s.exec("delete from homework where id = ?", r.n("id")) == 1));
        s.on("homework.php", "gethomework", r -> s.list(TASK + "join gd g on g.id = h.gdid join enrol e on e.classid = g.classid"
                + " where e.sid = ? order by h.id desc", r.n("sid")));
        // deadline yyyy/MM/dd (picked) or yyyy-MM-dd (kept from the list), due at deadh:deadm; file: the URL upload.php answered, or none
        s.on("sethomework.php", "inserthomeworkn", r -> ok(date(r.s("deadline")) != null && !r.s("title").isBlank()
                && !s.rows("select id from gd where id = ?", r.n("gdid")).isEmpty()
                && s.exec("insert into homework (gdid, title, content, deadline, deadtime, deadpd, taskfile) values (?, ?, ?, ?, ?, ?, ?)",
                        r.n("gdid"), r.s("title"), r.s("content"), date(r.s("deadline")), time(r), r.s("deadpd"), r.s("file")) == 1));
        // deadpd comes only with a newly picked date
        s.on("sethomework.php", "updatehomeworkn", r -> ok(date(r.s("deadline")) != null && !r.s("title").isBlank()
                && s.exec("update homework set title = ?, content = ?, deadline = ?, deadtime = ?, deadpd = coalesce(nullif(?, ''), deadpd),"
                        + " taskfile = ? where id = ? and gdid = ?", r.s("title"), r.s("content"), date(r.s("deadline")), time(r), r.s("deadpd"),
                        r.s("file"), r.n("id"), r.n("gdid")) == 1));
        s.on("sethomework.php", "getresulthomework", r -> s.list("select u.fname, u.lname, u.faname, a.hwid \"homeWorkId\", a.content, a.date,"
                + " a.file from hwanswer a join users u on u.id = a.sid where a.hwid = ? order by a.date, u.id", r.n("id")));
        // a student of the task's class answers it (again: the new answer replaces the old)
        s.on("homework.php", "sendanswer", r -> ok(!s.rows("select h.id from homework h join gd g on g.id = h.gdid join enrol e"
                + " on e.classid = g.classid where h.id = ? and e.sid = ?", r.n("id"), r.n("sid")).isEmpty()
                && s.exec("merge into hwanswer (hwid, sid, content, date, file) key (hwid, sid) values (?, ?, ?, current_date, ?)",
                        r.n("id"), r.n("sid"), r.s("content"), r.s("file")) == 1));
    }

    /** The app's date yyyy/MM/dd or yyyy-MM-dd; null when it is no date. */
    private static LocalDate date(String d) {
        try {
            return LocalDate.parse(d.trim().replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** HH:mm, the hour two digits as the edit form reads it back. */
    private static String time(SchoolServer.Req r) {
        return String.format("%02d:%02d", r.n("deadh"), r.n("deadm"));
    }
}
