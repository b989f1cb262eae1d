// Stand-in for the maker's app logger: writes to android.util.Log.
package applog.core;

public class AppLog {
    public static void log(String tag, String msg) {
        common.log.Logger.log(tag, msg);
    }

    public static void log(String tag, String msg, int level) {
        common.log.Logger.log(tag, msg, level);
    }
}
