// Stand-in for the maker's utility library: opens an asset as UTF-8 text.
package zennotec.utilitylib;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ReaderUtil {
    public static BufferedReader openReader(Activity activity, String path) throws IOException {
        return new BufferedReader(new InputStreamReader(activity.getAssets().open(path), StandardCharsets.UTF_8));
    }
}
