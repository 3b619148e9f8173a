/* Stand-in for Remote Config's container: config values and the time they were fetched. */
package c.d.e.v.s;

import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public final JSONObject values;
    public final Date fetchTime;

    private f_2(JSONObject values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static class b_2 {
        public JSONObject a = new JSONObject();

        /** Builds a container holding a copy of a, fetched now. */
        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a.toString()), new Date());
        }
    }
}
