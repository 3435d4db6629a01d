// School server stand-in used by the tests and the start command: online quizzes (specs/api.md §3.7 delquiz, quizingd, delresquiz; §3.8
// quiz.php, quiz2.php, setquiz.php; manageschool.php getquizsid). The app scores a quiz itself and sends the counts and the percent.
package server;

import static server.SchoolServer.ok;

import java.time.LocalDate;
import java.time.LocalDateTime;

final class Quiz {
    private static final String RESULT = "insert into resultquiz (quizid, gdid, sid, ptrue, pfalse, non, percent) select q.id, q.gdid, e.sid, ?, ?, ?, ?"
            + " from quiz q join gd g on g.id = q.gdid join enrol e on e.classid = g.classid and e.sid = ? where q.id = ? and q.gdid = ?";

    static void register(SchoolServer s) {
        s.on("teacher.php", "quizingd", r -> s.list("select id quizid, quizname, enddate, quiztime, timestart, timeend, file from quiz"
                + " where gdid = ? order by id desc", r.n("gdid")));
        s.on("teacher.php", "delquiz", r -> ok(s.exec("delete from quiz where id = ?", r.n("quizid")) == 1));
        s.on("teacher.php", "delresquiz", r -> ok(s.exec("delete from resultquiz where id = ?", r.n("id")) == 1));
        s.on("setquiz.php", "insertquiz", r -> ok(valid(r) && s.exec("insert into quiz (gdid, quizname, quiztime, enddate, timestart, timeend, file)"
                + " select id, ?, ?, ?, ?, ?, ? from gd where id = ?", r.s("quizname"), r.n("quiztime"), date(r.s("enddate")), r.n("timestart"),
                r.n("timeend"), r.s("file"), r.n("gdid")) == 1));
        s.on("setquiz.php", "updatequiz", r -> ok(valid(r) && s.exec("update quiz set quizname = ?, quiztime = ?, enddate = ?, timestart = ?,"
                + " timeend = ?, file = ? where id = ? and gdid = ?", r.s("quizname"), r.n("quiztime"), date(r.s("enddate")), r.n("timestart"),
                r.n("timeend"), r.s("file"), r.n("quizid"), r.n("gdid")) == 1));
        s.on("setquiz.php", "getquestion", r -> s.list("select id qid, question, p1, p2, p3, p4, ptrue from question where quizid = ? order by id",
                r.n("quizid")));
        // setquestion's two saves: a new question of the lesson group's quiz, a question changed
        s.on("setquiz.php", "insertquestion", r -> ok(question(r) && s.exec("insert into question (quizid, question, p1, p2, p3, p4, ptrue)"
                + " select id, ?, ?, ?, ?, ?, ? from quiz where id = ? and gdid = ?", r.s("question"), r.s("p1"), r.s("p2"), r.s("p3"), r.s("p4"),
                r.n("ptrue"), r.n("quizid"), r.n("gdid")) == 1));
        s.on("setquiz.php", "updatequestion", r -> ok(question(r) && s.exec("update question set question = ?, p1 = ?, p2 = ?, p3 = ?, p4 = ?,"
                + " ptrue = ? where id = ?", r.s("question"), r.s("p1"), r.s("p2"), r.s("p3"), r.s("p4"), r.n("ptrue"), r.n("qid")) == 1));
        s.on("setquiz.php", "getresultquiz", r -> s.list("select r.id rqid, u.fname, u.lname, u.faname, r.percent, r.non, r.ptrue, r.pfalse"
                + " from resultquiz r join users u on u.id = r.sid where r.quizid = ? order by r.id", r.n("quizid")));
        // a student's quizzes: of their class's lesson groups, open now (by the end date and the hours), not taken yet
        s.on("quiz.php", "getquizview", r -> {
            LocalDateTime now = s.now();
            return s.list("select q.gdid, q.id quizid, q.quiztime, q.timestart, q.timeend, q.enddate, q.quizname from quiz q"
                    + " join gd g on g.id = q.gdid join enrol e on e.classid = g.classid where e.sid = ? and q.enddate >= ? and q.timestart <= ?"
                    + " and q.timeend > ? and not exists (select 1 from resultquiz x where x.quizid = q.id and x.sid = e.sid) order by q.id desc",
                    r.n("sid"), now.toLocalDate(), now.getHour(), now.getHour());
        });
        s.on("quiz.php", "getquiz", r -> s.list("select quizid, id qid, question, p1, p2, p3, p4, ptrue from question where quizid = ? order by id",
                r.n("quizid")));
        s.on("manageschool.php", "getquizsid", r -> s.list("select q.file from quiz q join gd g on g.id = q.gdid join classes c on c.id = g.classid"
                + " where q.id = ? and c.school = ?", r.n("id"), r.n("school")));
        // quizrun sends no action (a result, or 0 when the time ran out), sendinfo resends a stored one with action=resultquiz
        for (String action : new String[] {"", "resultquiz"})
            s.on("quiz2.php", action, r -> ok(Grades.number(r.s("percent")) != null && s.exec(RESULT, r.n("ptrue"), r.n("pfalse"), r.n("non"),
                    Grades.number(r.s("percent")), r.n("sid"), r.n("quizid"), r.n("gdid")) == 1));
    }

    /** A quiz's fields: a name, minutes, an end date, hours 0 <= start < end <= 24. */
    private static boolean valid(SchoolServer.Req r) {
        return !r.s("quizname").isBlank() && r.n("quiztime") > 0 && date(r.s("enddate")) != null && r.n("timestart") >= 0
                && r.n("timestart") < r.n("timeend") && r.n("timeend") <= 24;
    }

    /** A question's fields: its text, four options, the right one 1..4. */
    private static boolean question(SchoolServer.Req r) {
        for (String k : new String[] {"question", "p1", "p2", "p3", "p4"}) if (r.s(k).isBlank()) return false;
        return r.n("ptrue") >= 1 && r.n("ptrue") <= 4;
    }

    /** The app's date yyyy/MM/dd (picked) or yyyy-MM-dd (kept on an edit); null when it is none. */
    private static LocalDate date(String d) {
        try {
            return LocalDate.parse(d.trim().replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
