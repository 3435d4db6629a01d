// School server stand-in: the suggestions box (offer.php) and counselling (manageschool.php srlist, srstudent, srnote, setsrnote, delsrnote; the student's web report page; the student's counselling records).
package server;

import static server.SchoolServer.ok;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Offers {
    static final String OFFER = "select id, title, date, answer, des from offer where ";

    static void register(SchoolServer s) {
        // suggestions box (§3.14)
        s.on("offer.php", "getofferp", r -> s.list(OFFER + "school = ? order by id desc", r.n("schoolid")));
        s.on("offer.php", "getoffer", r -> s.list(OFFER + "senderid = ? order by id desc", r.n("senderid")));
        s.on("offer.php", "setoffer", r -> ok(s.exec("insert into offer(school, senderid, title, des) values (?, ?, ?, ?)",
                r.n("schoolid"), r.n("senderid"), r.s("title"), r.s("des")) == 1));
        s.on("offer.php", "answer", r -> ok(s.exec("update offer set answer = ? where id = ?", r.s("answer"), r.n("id")) == 1));
        // counselling (§3.9)
        s.on("manageschool.php", "srlist", r -> s.list("select id, fname, lname from users where type = 6 and school = ? order by id", r.n("school")));
        s.on("manageschool.php", "srstudent", r -> s.list("select u.id, u.fname, u.lname, u.melicode from counsel c join users u on u.id = c.sid"
                + " where c.counsellorid = ? and u.school = ? order by u.id", r.n("sid"), r.n("school")));
        // a student's notes by the counsellor (id), or by every counsellor (no id: the student's «مشاوره ها», moshavereh)
        s.on("manageschool.php", "srnote", r -> s.list("select n.id, n.note, formatdatetime(n.dt, 'yyyy-MM-dd HH:mm') dt, u.fname, u.lname"
                + " from srnote n join users u on u.id = n.authorid where n.sid = ? and (? = 0 or n.authorid = ?) order by n.dt, n.id",
                r.n("sid"), r.n("id"), r.n("id")));
        s.on("manageschool.php", "setsrnote", r -> ok(s.exec("insert into srnote(sid, authorid, note) values (?, ?, ?)",
                r.n("sid"), r.n("id"), r.s("des")) == 1));
        s.on("manageschool.php", "delsrnote", r -> ok(s.exec("delete from srnote where id = ?", r.n("id")) == 1));
        // https://www.school-portal.example/web/index.php?k=&uid=<student>&school=<school>: the student's report, opened in viewweb
        s.on("index.php", "", r -> report(s, r.n("uid"), r.n("school")));
    }

    /** The student's report page: name, class and grades. */
    static byte[] report(SchoolServer s, long uid, long school) throws Exception {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"></head><body>");
        for (Map<String, Object> u : s.rows("select u.fname, u.lname, coalesce(c.name, '') class from users u left join enrol e on e.sid = u.id"
                + " left join classes c on c.id = e.classid where u.id = ? and u.school = ?", uid, school))
            b.append("<h1>").append(esc(u.get("fname") + " " + u.get("lname"))).append("</h1><p>").append(esc(u.get("class"))).append("</p>");
        b.append("<table>");
        for (Map<String, Object> g : s.rows("select d.name, g.noma, g.date from grade g join gd on gd.id = g.gdid join lesson d on d.id = gd.darsid"
                + " where g.sid = ? order by g.date, g.id", uid))
            b.append("<tr><td>").append(esc(g.get("name"))).append("</td><td>").append(g.get("noma")).append("</td><td>").append(g.get("date")).append("</td></tr>");
        return b.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
