/*
 * Builds a scrollable list of question-and-answer boxes from the asset faq.json. It inflates the
 * scrollable base layout, picks one section of the JSON by the stored TYPE value, shows that
 * section's title in the action bar and adds one MyInfoBox per entry to contentRoot. Any read or
 * parse failure ends onCreate with an IllegalStateException.
 */
package activity;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.LinearLayout;

import app.recharge.BaseActivity;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import helper.tools.AppPreferences;

import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import widget.my.MyInfoBox;

/**
 * Questions and answers of one kind (extra TYPE: terms, pay-faq, ussd-pay-help; none for the
 * general FAQ), read from the shipped asset faq.json.
 */
public class FaqActivity extends BaseActivity {

    public LinearLayout contentRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppPreferences must be ready before the section key is read from it below.
        if (!AppPreferences.isInitialized())
            AppPreferences.initialize();

        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(LayoutRes.activity_base_scrollable);
        stub.inflate();

        contentRoot = findView(ViewIds.llContentRoot);

        try {
            // The "\\A" delimiter makes next() return the whole file as one token; an empty file
            // makes next() throw, which ends in the IllegalStateException below.
            String json = new Scanner(getAssets().open("faq.json"), "UTF-8").useDelimiter("\\A").next();
            // Without a stored TYPE the "faq" section is used; a key missing from the file makes
            // getJSONObject throw.
            JSONObject section = new JSONObject(json).getJSONObject(AppPreferences.getString("TYPE", "faq"));

            actionBar.setTitle(section.getString("title"));

            JSONArray entries = section.getJSONArray("entries");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                MyInfoBox box = new MyInfoBox(this);
                contentRoot.addView(box);
                box.setTitle(entry.getString("question"));
                box.addBody(entry.getString("answer"));
                // Only the last box loses its separator: with three entries, only i == 2.
                if (i == entries.length() - 1)
                    box.hideSeparator();
            }
        } catch (Exception e) {
            throw new IllegalStateException("faq.json", e);
        }
    }
}
