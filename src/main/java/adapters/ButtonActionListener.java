/*
 * Click handler for one news button: action is compared with four fixed strings and target goes to
 * the matching GBase or AppPreferences method, while any other action does nothing.
 */
package adapters;

import android.view.View;

import core.GBase;

import helper.tools.AppPreferences;

public class ButtonActionListener implements View.OnClickListener {
    public final String action;
    public final String target;

    public ButtonActionListener(NewsListAdapter.NewsViewHolder holder, String action, String target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // A null action throws NullPointerException here, since equals is called on it.
        if(action.equals("open-link")) {
            GBase.openUrl(target);
        }
        else if(action.equals("app-in-bazaar")) {
            AppPreferences.openInBazaar(target);
        }
        else if(action.equals("app-in-google-play")) {
            AppPreferences.openInGooglePlay(target);
        }
        else if(action.equals("app-in-myket")) {
            AppPreferences.openInMyket(target);
        }
    }
}
