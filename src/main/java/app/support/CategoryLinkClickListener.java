package app.support;

import android.view.View;

import core.GBase;

/**
 * The exit sheet's shop row: opens the shop's page of that category in the browser.
 */
public class CategoryLinkClickListener implements View.OnClickListener {
    public final String category;
    public final String label;

    public CategoryLinkClickListener(String category, String label) {
        this.category = category;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // Example: category "phones" opens .../search/category-phones.
        GBase.openUrl("https://shop.example/search/category-" + category);
    }
}
