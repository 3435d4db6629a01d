// School server stand-in used by the tests: the app's update packages, which a version row (schoolpage.php chver) points at as
// http://school-portal.example/app/<name>.apk. They are src/test/resources/update/: app2.apk (com.calderex.soft versionCode 2,
// signed with another publisher's key) and app3.apk (versionCode 3, signed with the key the tests give the installed app).
package server;

import java.io.InputStream;

final class AppUpdate {
    static void register(SchoolServer s) {
        for (String name : new String[] {"app2.apk", "app3.apk"})
            s.on(name, "", r -> {
                try (InputStream in = AppUpdate.class.getResourceAsStream("/update/" + name)) { return in.readAllBytes(); }
            });
    }
}
