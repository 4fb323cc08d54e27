package core;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded by GBase.loadFont, keyed by their asset path. (Not in a package "fonts": that
 * name would hide the fonts/ of Robolectric's native runtime from the start runner.)
 */
public class TypefaceCache {
    /**
     * A plain HashMap with one entry per asset path.
     */
    public static final Map<String, Typeface> cache = new HashMap<>();
}
