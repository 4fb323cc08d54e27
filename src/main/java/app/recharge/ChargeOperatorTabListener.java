/*
 * Reacts to a tap on one of the three operator tabs. Each tab sets activity.selectedOperator to 1,
 * 2 or 3 and resets the charge type group to its first button. The first operator hides the
 * group's second button, while the other two show that button with their own label. The tarabord
 * checkbox is synced afterwards.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import widget.my.MyButtonGroup;

/**
 * Maps the operator tab to selectedOperator (1 to 3) and sets up the charge type buttons.
 */
public class ChargeOperatorTabListener implements MyButtonGroup.OnSelectedListener {

    public final ReChargeActivity activity;

    public ChargeOperatorTabListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Both views are made visible for any position, including ones no case below handles.
        activity.views.simTypeLabel.setVisibility(View.VISIBLE);
        activity.views.chargeTypeGroup.setVisibility(View.VISIBLE);
        // A position outside 0 to 2 matches no case, so selectedOperator keeps its previous value,
        // though the sync below still runs.
        switch (position) {
            case 0:
                activity.selectedOperator = 1;
                activity.views.chargeTypeGroup.select(0);
                MyButtonGroup group = activity.views.chargeTypeGroup;
                // The first operator has no second charge type, so the button tagged 1 is hidden,
                // along with the first separator when separators are drawn. Cases 1 and 2 bring
                // the button back with showItem(1).
                group.container.findViewWithTag(1).setVisibility(View.GONE);
                if (group.showSeparators) {
                    group.separators.get(0).setVisibility(View.GONE);
                }
                break;
            case 1:
                activity.selectedOperator = 2;
                activity.views.chargeTypeGroup.select(0);
                activity.views.chargeTypeGroup.showItem(1);
                activity.views.chargeTypeGroup.setItemText(1, "شگفت انگیز");
                break;
            case 2:
                activity.selectedOperator = 3;
                activity.views.chargeTypeGroup.select(0);
                activity.views.chargeTypeGroup.showItem(1);
                activity.views.chargeTypeGroup.setItemText(1, "شور انگیز");
                break;
        }
        // Run after selectedOperator changes so the tarabord checkbox follows the new operator.
        ReChargeActivity.syncTarabordCheckBox(activity);
    }
}
