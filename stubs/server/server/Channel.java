// School server stand-in used by the tests and the start command: the virtual class's channels (specs/api.md §3.12, channel.php).
package server;

import static server.SchoolServer.ok;

final class Channel {
    static void register(SchoolServer s) {
        s.on("channel.php", "channelinfo", r -> s.list("select id, title, date, address from channel where gdid = ? order by id desc", r.n("gdid")));
        // gdid > 0 a lesson group, < 0 a school's or the general channel; file: the URL upload.php answered, when one is attached
        s.on("channel.php", "set", r -> ok(!r.s("title").isBlank() && (r.n("gdid") < 0 || !s.rows("select id from gd where id = ?", r.n("gdid")).isEmpty())
                && s.exec("insert into channel (gdid, title, address, sendid) values (?, ?, ?, ?)", r.n("gdid"), r.s("title"), r.s("file"), r.n("sendid")) == 1));
        s.on("channel.php", "del", r -> ok(s.exec("delete from channel where id = ?", r.n("id")) == 1));
    }
}
