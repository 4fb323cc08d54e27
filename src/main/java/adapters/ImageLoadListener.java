package adapters;

import android.view.ViewGroup;

/**
 * Image load callback; on success lets the image take its natural height and drops the placeholder
 * background.
 */
public class ImageLoadListener implements com.squareup.picasso.Callback {
    public final NewsListAdapter.NewsViewHolder holder;
    public ImageLoadListener(NewsListAdapter.NewsViewHolder holder) {
        this.holder = holder;
    }

    // Called once the image has been loaded
    @Override
    public void onSuccess() {
        holder.imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.imageView.setBackgroundResource(0);
    }

    // Called when loading the image fails
    @Override
    public void onError(Exception exception) {
    }
}
