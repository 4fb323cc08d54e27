/*
 * Reacts to a chip tap on the recharge screen by reading that chip's option from the activity and
 * switching between a fixed amount and a free-entry amount, writing chargeAmount, tarabordEnabled
 * and the custom-price visibility directly on the activity.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import widget.my.MyChipGroup;

public class ChipSelectListener implements MyChipGroup.OnChipSelectedListener
{
    public final ReChargeActivity activity;

    public ChipSelectListener(ReChargeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChipSelected(int index)
    {
        final String option = activity.options[index];
        // "custom" shows the free-amount box, sets chargeAmount to 0 and turns tarabordEnabled on.
        if (option.equals("custom"))
        {
            activity.views.customPriceInput.setVisibility(View.VISIBLE);
            activity.chargeAmount = 0;
            activity.tarabordEnabled = true;
        }
        else
        {
            activity.views.customPriceInput.setVisibility(View.GONE);
            // Any option other than custom must be a plain integer string: 20000 sets chargeAmount
            // to 20000, while other text throws NumberFormatException.
            activity.chargeAmount = Integer.parseInt(activity.options[index]);
            activity.tarabordEnabled = false;
        }
    }
}
