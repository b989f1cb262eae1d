// Stand-in for the maker's logger: writes to android.util.Log at the given priority, or at DEBUG
// for a level that is no Log priority.
package common.log;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg, int level) {
        Log.println(level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.DEBUG, tag, msg);
    }
}
