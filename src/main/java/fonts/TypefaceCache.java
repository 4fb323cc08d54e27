package fonts;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded by GBase.loadFont, keyed by their asset path.
 */
public class TypefaceCache {
    public static final Map<String, Typeface> cache = new HashMap<>();
}
