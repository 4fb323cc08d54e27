/*
 * Supplies images for Html text by treating each source string as the name of a drawable in this
 * app's package, sized to a square of side size.
 */
package app.recharge;

import activity.MainActivity;

import android.graphics.drawable.Drawable;
import android.text.Html;

import core.GBase;

import helper.tools.AppPreferences;

public class DrawableImageGetter implements Html.ImageGetter {

    public final int size;

    public DrawableImageGetter(MainActivity activity, int size) {
        this.size = size;
    }

    @Override
    public Drawable getDrawable(String source) {
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws, so every image
        // source must name an existing drawable.
        int resourceId = GBase.getContext().getResources().getIdentifier(source, "drawable", AppPreferences.getPackageInfo().packageName);
        Drawable d = GBase.getContext().getResources().getDrawable(resourceId);
        d.setBounds(0, 0, size, size);
        return d;
    }
}
