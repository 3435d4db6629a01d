// School server stand-in used by the tests and the start command: the app's actions (specs/api.md §3), one s.on(file, action, reply) each.
package server;

import static java.time.format.DateTimeFormatter.ofPattern;
import static server.SchoolServer.scalar;

final class Actions {
    /** Lesson-group rows as getgd, getgd1 and manageschool's getgd1 send them; callers add the where clause. */
    static final String GD = "select g.id gdid, g.darsid, g.teacherid, g.classid, d.unit, d.name darsname, t.fname teacherfname,"
            + " t.lname teacherlname, c.name classname from gd g join lesson d on d.id = g.darsid join users t on t.id = g.teacherid"
            + " join classes c on c.id = g.classid ";
    static final String NEWS = "select id, title, news, date, status, type, pic, picaddress from news where school = ? order by id desc";

    static void register(SchoolServer s) {
        // login and start-up (§2, §3.1-3.3)
        s.on("login.php", "", r -> s.list("select u.id, u.type, u.school, coalesce(pc.sid, u.id) sid, u.melicode, u.keycode, u.status"
                + " from users u left join parent_child pc on pc.parentid = u.id where u.melicode = ? and u.password = ? order by u.id, pc.sid",
                r.s("user"), r.s("pass")));
        // the settings' password change (the code names no action): the old password must match
        s.on("login.php", "changepass", r -> SchoolServer.ok(s.exec("update users set password = ? where melicode = ? and password = ?",
                r.s("newpass"), r.s("user"), r.s("oldpass")) > 0));
        s.on("date.php", "", r -> scalar(s.now().format(ofPattern("yyyy/MM/dd HH:mm:ss"))));
        s.on("time.php", "", r -> scalar(s.now().format(ofPattern("HH:mm:ss"))));
        s.on("schoolpage.php", "chver", r -> s.list("select vercode, address from version order by vercode desc limit 1"));
        s.on("schoolpage.php", "news", r -> s.list(NEWS, r.n("school")));
        s.on("schoolpage.php", "getschool", r -> s.list("select id, name, phone, address, logo, adminid, onlinepay, ty, http, uploadurl"
                + " from school where id = ?", r.n("school")));
        s.on("schoolpage.php", "topstudent", r -> s.list("select u.id, u.fname, u.lname, e.classid, c.name class, coalesce(u.pic, '') pic"
                + " from users u join enrol e on e.sid = u.id join classes c on c.id = e.classid join grade g on g.sid = u.id"
                + " where u.school = ? and g.cgid < 12 group by u.id, u.fname, u.lname, e.classid, c.name, u.pic"
                + " order by avg(g.noma) desc, u.id limit 10", r.n("school")));
        s.on("schoolpage.php", "topteacher", r -> s.list("select t.id teacherid, t.fname teacherfname, t.lname teacherlname, t.pic"
                + " from users t join gd g on g.teacherid = t.id where t.school = ? group by t.id, t.fname, t.lname, t.pic"
                + " order by count(*) desc, t.id limit 10", r.n("school")));
        // profiles and lesson groups (§3.5, 3.6, 3.9)
        s.on("studentpage.php", "getpic", r -> s.list("select coalesce(u.pic, '') pic, u.fname, u.lname, coalesce(e.classid, 0) classid"
                + " from users u left join enrol e on e.sid = u.id where u.id = ?", r.n("sid")));
        s.on("studentpage.php", "getgd", r -> s.list(GD + "where g.classid in (select classid from enrol where sid = ?) order by g.id", r.n("sid")));
        s.on("teacher.php", "getpic", r -> s.list("select pic, fname teacherfname, lname teacherlname from users where id = ?", r.n("sid")));
        s.on("teacher.php", "getparentinfo", r -> s.list("select u.fname, u.lname, coalesce(e.classid, 0) classid from users u"
                + " left join parent_child pc on pc.parentid = u.id left join enrol e on e.sid = pc.sid where u.id = ?", r.n("sid")));
        s.on("teacher.php", "getgd1", r -> s.list(GD + "where g.teacherid = ? order by g.id", r.n("teacherid")));
        s.on("manageschool.php", "getgd1", r -> s.list(GD + "where c.school = ? order by g.id", r.n("schoolid")));
        s.on("manageschool.php", "error", r -> scalar(s.exec("insert into errors(error, ster, sidsec) values (?, ?, ?)",
                r.s("error"), r.s("ster"), r.sidsec())));
        Attendance.register(s);
        Uploads.register(s);
        News.register(s);
        Grades.register(s);
        Discipline.register(s);
        Offers.register(s);
        StudyBook.register(s);
        AppUpdate.register(s);
        Chat.register(s);
        Channel.register(s);
        Quiz.register(s);
        Homework.register(s);
    }
}
