/* Stand-in for the Remote Config component: one config object per name. */
package c.d.e.v;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class q {
    private final Context context;
    private final Map<String, g_2> configs = new HashMap<>();

    public q(Context context) {
        this.context = context;
    }

    public synchronized g_2 a(String name) {
        return configs.computeIfAbsent(name, key -> new g_2(context));
    }
}
