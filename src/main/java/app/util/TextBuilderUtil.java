package app.util;

import widget.my.MyEditText;

/**
 * String concatenation helpers: each appends its parts in order and returns the text.
 */
public final class TextBuilderUtil {
    private TextBuilderUtil() {
    }

    /**
     * The input's text followed by suffix, appended to builder.
     */
    public static String readText(MyEditText input, StringBuilder builder, String suffix) {
        // Changes builder: the returned text includes whatever the builder already held.
        return builder.append(input.getText()).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // Changes builder as well as returning its whole text.
        return builder.append(value).append(suffix).toString();
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    /**
     * separator goes after value: ("a", "b", ",") gives "ab,".
     */
    public static String appendWithSeparator(String text, String value, String separator) {
        return text + value + separator;
    }
}
