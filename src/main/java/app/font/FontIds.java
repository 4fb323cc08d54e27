/*
 * Integer resource ids for four font variants, exposed as constants.
 */
package app.font;

public final class FontIds {
    public static final int bold = 2131296256;
    public static final int light = 2131296257;
    public static final int ocra = 2131296259;
    public static final int ultra_light = 2131296260;
}
