// Stand-in for the maker's utility library: normalises a message for display.
package zennotec.utilitylib;

import java.text.Normalizer;

public class TextUtil {
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC).trim();
    }
}
