// Replacement for the Flurry Analytics SDK (its server can't be reached here): records each event,
// with its parameters, as one Logcat line under the tag Flurry, once a session has started with
// logging on; a timed event is recorded again, with its duration, when it ends.
package c.c.a;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static final String TAG = "Flurry";
    private static boolean logEnabled;
    private static final Map<String, Long> timedEventStarts = new HashMap<>();

    public static class a_2 {
        private boolean logEnabled;

        public a_2 b(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        // Starts the session
        public void a(Context context, String apiKey) {
            b_2.logEnabled = logEnabled;
            record("session started with API key " + apiKey);
        }
    }

    public static void e(String name) {
        g(name, Collections.emptyMap(), false);
    }

    public static void f(String name, Map<String, String> params) {
        g(name, params, false);
    }

    public static void h(String name, boolean timed) {
        g(name, Collections.emptyMap(), timed);
    }

    public static void g(String name, Map<String, String> params, boolean timed) {
        if (timed) {
            timedEventStarts.put(name, SystemClock.elapsedRealtime());
        }
        record((timed ? "timed event started " : "event ") + name + " " + params);
    }

    // Ends a timed event
    public static void c(String name) {
        d(name, Collections.emptyMap());
    }

    public static void d(String name, Map<String, String> params) {
        Long start = timedEventStarts.remove(name);
        if (start != null) {
            record("timed event ended " + name + " " + params + " after "
                    + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    private static void record(String line) {
        // Events are dropped while logging is off, including before a session starts. Flurry
        // itself still records events then, and its log flag only controls Flurry's own log
        // output.
        if (logEnabled) {
            Log.i(TAG, line);
        }
    }
}
