// Stand-in for the maker's utility library: text helpers.
package zennotec.utilitylib;

public class StringHelper {
    /** Puts each word's first letter in upper case. */
    public static String format(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
