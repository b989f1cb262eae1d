// Stand-in for the maker's event logger: writes to android.util.Log.
package util.log;

import android.util.Log;

public class Logger {
    public static void logEvent(String tag, String msg, int level) {
        common.log.Logger.log(tag, msg, level);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
