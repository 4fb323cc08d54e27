/*
 * Serves one image page per URL in items: instantiateItem builds an ImageView, starts a Picasso
 * load with a placeholder and returns the view itself as the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes the object directly. items must be
 * assigned before the pager calls getCount. The imageView and itemView fields only refer to the
 * most recently created page.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.resources.DrawableResources;

import com.squareup.picasso.Picasso;

/**
 * Pager adapter holding an inflater taken from the context's layout inflater service.
 * Each page shows the image at items[position].
 */
public class SlidePagerAdapter extends PagerAdapter {
    public ImageView imageView;
    public LayoutInflater inflater;
    public String[] items;
    public View itemView;

    public SlidePagerAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.get().load(items[position]).placeholder(DrawableResources.ic_gray_56dp_sand_clock).into(imageView);
        itemView = imageView;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
