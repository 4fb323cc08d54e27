package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

/**
 * Pager adapter holding an inflater taken from the context's layout inflater service.
 */
public class SlidePagerAdapter extends h.w.a.a {
    public ImageView imageView;
    public LayoutInflater inflater;
    public String[] items;
    public View itemView;

    public SlidePagerAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
