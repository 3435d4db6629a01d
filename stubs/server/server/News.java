// School server stand-in used by the tests and the start command: school news (specs/api.md §3.3 fullnews1 and deletenewsv2, §3.4 setnews.php);
// a news picture is a file uploaded through upload.php (Uploads), the demo news' picture a row of newsdemofile served at files/<name>.
package server;

import static server.SchoolServer.ok;

import java.sql.SQLException;
import java.util.Map;

final class News {
    /** The acting user (usid) belongs to the news item's school. */
    private static final String MINE = " where id = ? and school = (select school from users where id = ?)";

    static void register(SchoolServer s) {
        s.on("schoolpage.php", "fullnews1", r -> s.list(Actions.NEWS, r.n("school")));
        s.on("schoolpage.php", "deletenewsv2", r -> ok(s.exec("delete from news" + MINE, r.n("id"), r.n("usid")) == 1));
        // a text item, or with ty=2 a picture item whose picture is the uploaded file's URL
        s.on("setnews.php", "setnewsv2", r -> ok(s.exec("insert into news (school, title, news, type, pic, picaddress, usid)"
                + " select school, ?, ?, ?, ?, ?, id from users where id = ? and school = ?", r.s("title"), r.s("news"),
                r.n("ty") == 2 ? 2 : 1, r.s("file"), r.s("file"), r.n("usid"), r.n("schoolid")) == 1));
        s.on("setnews.php", "updatenewsv2", r -> ok((r.n("ty") == 2
                ? s.exec("update news set title = ?, status = ?, pic = ?, picaddress = ?" + MINE, r.s("title"), r.n("status"), r.s("file"),
                        r.s("file"), r.n("id"), r.n("usid"))
                : s.exec("update news set title = ?, news = ?, status = ?" + MINE, r.s("title"), r.s("news"), r.n("status"), r.n("id"),
                        r.n("usid"))) == 1));
        s.on("setnews.php", "updatev2", r -> ok(s.exec("update news set title = ?, status = ?" + MINE, r.s("title"), r.n("status"),
                r.n("id"), r.n("usid")) == 1));
        try {
            for (Map<String, Object> f : s.rows("select name, data from newsdemofile")) s.on((String) f.get("name"), "", r -> f.get("data"));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
