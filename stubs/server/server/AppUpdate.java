// School server stand-in used by the tests: the app's update package, which a version row (schoolpage.php chver) points at
// as http://school-portal.example/app/appupdate.apk. The package is src/test/resources/appupdate.apk (com.calderex.soft,
// versionCode 2, signed with another publisher's key).
package server;

import java.io.InputStream;

final class AppUpdate {
    static void register(SchoolServer s) {
        s.on("appupdate.apk", "", r -> {
            try (InputStream in = AppUpdate.class.getResourceAsStream("/appupdate.apk")) { return in.readAllBytes(); }
        });
    }
}
