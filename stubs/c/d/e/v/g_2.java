/* Stand-in for Remote Config's config object: settings, the fetched (d), activated (e) and defaults (f)
   caches, and a fetcher whose server is the JSON object file named by the system property remote.config.file. */
package c.d.e.v;

import android.content.Context;
import c.d.b.b.n.f0;
import c.d.b.b.n.j_2;
import c.d.e.v.s.e_2;
import c.d.e.v.s.o;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

public class g_2 {
    public static final String SERVER_FILE_PROPERTY = "remote.config.file";
    public final Context a;
    public final Executor c_4 = j_2.a;
    public final e_2 d = new e_2();
    public final e_2 e = new e_2();
    public final e_2 f = new e_2();
    public final Fetcher g = new Fetcher();
    public final Settings i = new Settings();

    public g_2(Context context) {
        a = context;
    }

    /** True if the fetched values are newer than the active ones. */
    public static boolean a(c.d.e.v.s.f_2 fetched, c.d.e.v.s.f_2 active) {
        return active == null || fetched.fetchTime.after(active.fetchTime);
    }

    /** The activated value, else the default, else "". */
    public String a(String key) {
        for (e_2 cache : new e_2[] {e, f}) {
            c.d.e.v.s.f_2 container = cache.c();
            if (container != null && container.values.has(key)) {
                return container.values.optString(key);
            }
        }
        return "";
    }

    public class Fetcher {
        /** Reads the server file into the fetched cache; fails as offline when there is none. */
        public f0<c.d.e.v.s.f_2> a(long expiration) {
            String path = System.getProperty(SERVER_FILE_PROPERTY);
            try {
                if (path == null || path.isEmpty()) {
                    throw new IOException("No config server: " + SERVER_FILE_PROPERTY + " is not set");
                }
                c.d.e.v.s.f_2.b_2 builder = c.d.e.v.s.f_2.b();
                builder.a = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                c.d.e.v.s.f_2 fetched = builder.a();
                d.c(fetched);
                return f0.success(fetched);
            } catch (IOException | JSONException | RuntimeException e) {
                return f0.failure(e);
            }
        }
    }

    public static class Settings {
        private o current = new o(new m(new m.b_2(), null));

        public void a(m settings) {
            current = new o(settings);
        }

        public o b() {
            return current;
        }
    }
}
