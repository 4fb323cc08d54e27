/*
 * Records the internet pack duration that the user picks in a chip group on ReChargeActivity.
 * PackSubmitListener later reads selectedDuration.
 */
package app.recharge;

import activity.ReChargeActivity;

import org.json.JSONException;

import widget.my.MyChipGroup;

public class PackDurationSelectListener implements MyChipGroup.OnChipSelectedListener {
    public final ReChargeActivity activity;

    public PackDurationSelectListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChipSelected(int buttonId) {
        // Chip 0 stores the special value that PackSubmitListener treats as all durations.
        if (buttonId == 0) activity.selectedDuration = "همه";
        else {
            try {
                // Chip ids are offset by one: chip 3 maps to internetPackages index 2. On a
                // JSONException the previous selection is kept.
                activity.selectedDuration = activity.internetPackages.getString(buttonId - 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }    }

}
