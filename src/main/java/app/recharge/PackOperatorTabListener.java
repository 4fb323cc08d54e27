/*
 * Handles a tap on an operator tab on the package screen. It resets the lower selections and
 * records the operator. It then looks up that operator's first-level package list and rebuilds the
 * sim-type button group from it. PackSimTypeSelectListener reads the chargePackages and
 * packageName it leaves behind.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import app.operator.AmountIndexer;

import widget.my.MyButtonGroup;

public class PackOperatorTabListener implements MyButtonGroup.OnSelectedListener {

    public final ReChargeActivity activity;

    public PackOperatorTabListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {

        // The package chips and note stay hidden until a sim type is chosen again.
        activity.views.simTypeLabel.setVisibility(View.VISIBLE);
        activity.views.simcardTypeGroup.setVisibility(View.VISIBLE);
        activity.views.packageChipGroup.setVisibility(View.GONE);
        activity.views.noteText.setVisibility(View.GONE);

        // Clearing these values keeps a previous operator's choice from carrying into the new one.
        activity.description = null;
        activity.selectedDuration = null;

        try {

            // positions 0..2 select operator types 1..3, any other keeps the previous one
            int type = 2;
            switch (position) {
                case 0:
                    type = 1;
                    activity.selectedOperator = type;
                    break;
                case 1:
                    type = 2;
                    activity.selectedOperator = type;
                    break;
                case 2:
                    type = 3;
                    activity.selectedOperator = type;
                    break;
            }

            // Uses selectedOperator, so a position outside 0..2 reloads the last operator's
            // packages.
            activity.packageName = AmountIndexer.getKey(activity.selectedOperator).toLowerCase();

            // For example, position 1 gives selectedOperator 2. Its key, lowercased, indexes
            // packageInfo, and the array found there drives the buttons.
            activity.chargePackages = activity.packageInfo.getFirstLevel(activity.packageName);

            // The old buttons are cleared before new texts are added.
            MyButtonGroup group = activity.views.simcardTypeGroup;
            group.views.clear();
            group.separators.clear();
            group.container.removeAllViews();

            // Button i shows the normalized text of chargePackages[i], so a button's position is
            // its index into that array.
            for (int i = 0; i < activity.chargePackages.length(); i++) {
                String title = ReChargeActivity.normalizeValidity(activity, activity.chargePackages.getString(i));
                activity.views.simcardTypeGroup.addText(title);
            }

            activity.views.simcardTypeGroup.build();

            // Called only after the group is rebuilt; a thrown exception skips it, and the catch
            // below swallows the error.
            ReChargeActivity.syncTarabordCheckBox(activity);

        } catch (Exception ignore) {
        }
    }
}
