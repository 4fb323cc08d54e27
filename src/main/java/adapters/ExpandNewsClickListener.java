/*
 * Toggles a news body between its cut and full HTML text; the current label of moreButton is the
 * only state, so that label decides which way the next click goes, and collapsing appends an
 * ellipsis.
 */
package adapters;

import android.text.Html;
import android.view.View;

public class ExpandNewsClickListener implements View.OnClickListener {
    public final NewsListAdapter.NewsViewHolder holder;
    public final String fullText;
    public final String shortText;

    public ExpandNewsClickListener(NewsListAdapter.NewsViewHolder holder, String fullText, String shortText) {
        this.holder = holder;
        this.fullText = fullText;
        this.shortText = shortText;
    }

    @Override
    public void onClick(View v) {
        if(holder.moreButton.getText().equals("ادامه خبر")) {
            holder.moreButton.setText("کمتر");
            holder.contentView.setText(Html.fromHtml((fullText)));
        }
        else {
            holder.moreButton.setText("ادامه خبر");
            holder.contentView.setText((Html.fromHtml(shortText)) + "...");
        }
    }
}
