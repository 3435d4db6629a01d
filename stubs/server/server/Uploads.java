// School server stand-in used by the tests and the start command: upload.php stores an uploaded file and answers the absolute URL it then serves the file at (specs/api.md §3.16, §3.17).
package server;

import static server.SchoolServer.scalar;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

final class Uploads {
    static void register(SchoolServer s) {
        Path dir;
        try {
            dir = Files.createTempDirectory("school-uploads");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dir.toFile().deleteOnExit();
        // ?usid=<uploader>&exp=<extension>, the body the file as it is or as the one part of a multipart form
        s.on("upload.php", "", r -> {
            String ext = r.s("exp").replaceAll("[^A-Za-z0-9]", "");
            byte[] data = content(r);
            Object id = s.rows("select id from final table (insert into files (usid, ext, size) values (?, ?, ?))",
                    r.n("usid"), ext, data.length).get(0).get("id");
            String name = id + "." + ext;
            Path file = dir.resolve(name);
            Files.write(file, data);
            file.toFile().deleteOnExit();
            s.on(name, "", get -> Files.readAllBytes(file));
            String path = r.ex().getRequestURI().getPath();
            return scalar("http://" + r.ex().getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/') + 1) + "files/" + name);
        });
    }

    /** The uploaded bytes: the first part of a multipart/form-data body, or the whole body. */
    private static byte[] content(SchoolServer.Req r) {
        String type = String.valueOf(r.ex().getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/") || !type.contains("boundary=")) return r.body();
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(r.body(), StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        return Arrays.copyOfRange(r.body(), start, text.indexOf(boundary, start));
    }
}
