/*
 * Handles a sim-type button tap. It takes the matching description from chargePackages and loads
 * that operator's second-level packages. It rebuilds the chip group from them, then shows or hides
 * an operator-specific note.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;

import widget.my.MyButtonGroup;
import widget.my.MyChipGroup;

public class PackSimTypeSelectListener implements MyButtonGroup.OnSelectedListener {

    public final ReChargeActivity activity;

    public PackSimTypeSelectListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {

        activity.views.packageChipGroup.setVisibility(View.VISIBLE);

        // Any chosen package duration belongs to the old description, so it is cleared.
        activity.selectedDuration = null;
        try {
            // Buttons were added in chargePackages order, so position maps straight to an index.
            activity.description = activity.chargePackages.getString(position);
            activity.internetPackages = activity.packageInfo.getSecondLevel(activity.packageName, activity.description);
            MyChipGroup chips = activity.views.packageChipGroup;
            chips.labels = null;
            chips.chips = new ArrayList<>();
            chips.chipsLayout.removeAllViews();

            // The "all" label goes first, so package i sits at chip index i + 1.
            activity.views.packageChipGroup.addLabel("همه");

            for (int i = 0; i < activity.internetPackages.length(); i++) {
                activity.views.packageChipGroup.addLabel(activity.internetPackages.getString(i));
            }

            activity.views.packageChipGroup.build();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even if the JSON step failed, using whatever description is set. Operator 1
        // always gets a note, operator 2 gets one only for the TDLTE description, and other cases
        // hide it.
        if (activity.selectedOperator == 1) {
            ReChargeActivity.showNote(activity, "مهم: اگر حجم بسته همراه اول شما به پایان رسیده و یا منقضی شده، بسته جدید را خریداری کنید.");
        } else if (activity.selectedOperator == 2 && ReChargeActivity.normalizeValidity(activity, activity.description).equals("TDLTE")) {
            ReChargeActivity.showNote(activity, "مهم: اگر حجم بسته TDLTE شما به پایان رسیده و یا منقضی شده، بسته جدید را خریداری کنید.");
        } else {
            activity.views.noteText.setVisibility(View.GONE);
        }
    }
}
