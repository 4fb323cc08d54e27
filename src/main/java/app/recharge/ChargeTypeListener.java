package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import app.main.ChargeAmounts;

import core.GBase;

import app.operator.AmountIndexer;

import java.util.ArrayList;

import widget.my.MyButtonGroup;
import widget.my.MyChipGroup;

/**
 * Rebuilds the amount chips whenever the charge type (normal, amazing, pin) changes.
 */
public class ChargeTypeListener implements MyButtonGroup.OnSelectedListener {

        public final ReChargeActivity activity;

    public ChargeTypeListener(ReChargeActivity reChargeActivity) {
        this.activity = reChargeActivity;
    }

    @Override
        public void onItemSelected(int position) {
    String[] amounts;
            activity.tarabordEnabled = false;
            activity.views.tarabordCheckBox.setVisibility(View.VISIBLE);
            activity.views.customPriceInput.setVisibility(View.GONE);
    activity.views.priceChipGroup.setVisibility(View.VISIBLE);
    // Positions 0 to 2 map to chargeType 1 to 3. Any other position keeps the previous
    // options but still resets the sections above.
    switch (position) {
        case 0:
            activity.chargeType = 1;
            activity.chargeTypeLabel = "شارژ مستقیم، عادی";
            amounts = ChargeAmounts.normalAmounts[AmountIndexer.indexOf(activity.selectedOperator)];
            activity.options = amounts;
            activity.views.optionSection.setVisibility(View.VISIBLE);
            break;
        case 1:
            activity.chargeType = 2;
            activity.chargeTypeLabel = "شارژ مستقیم، شگفت انگیز";
            // Operator 3 uses a different label for the amazing charge type.
            if (activity.selectedOperator == 3) {
                activity.chargeTypeLabel = "شارژ مستقیم، شور انگیز";

            }
            amounts = ChargeAmounts.amazingAmounts[AmountIndexer.indexOf(activity.selectedOperator)];
            activity.options = amounts;
            activity.views.optionSection.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    activity.chargeType = 3;
                    activity.chargeTypeLabel = "کد شارژ";
                    amounts = ChargeAmounts.pinAmounts[AmountIndexer.indexOf(activity.selectedOperator)];
                    activity.options = amounts;
                    // A pin code is not charged to a number, so the ported-number box is hidden.
                    activity.views.tarabordCheckBox.setVisibility(View.GONE);
                    break;
            }
            // The chip selection and views are cleared before rebuilding, so no stale chip stays
            // selected.
            MyChipGroup chips = activity.views.priceChipGroup;
            chips.labels = null;
            chips.chips = new ArrayList<>();
            chips.chipsLayout.removeAllViews();
            // selectedChip marks the chip equal to chargeAmount so the previous selection survives
            // a type change; it stays -1 if no amount matches.
            int selectedChip = -1;
            int chipIndex = 0;
            for (String s : activity.options) {
                if (s.equals("custom")) {
                    activity.views.priceChipGroup.addLabel("مبلغ دلخواه");
                } else {
                    long amount = Long.parseLong(s);
                    // Amounts of 10000 and above are formatted with separators; smaller ones are
                    // shown as plain digits.
                    activity.views.priceChipGroup.addLabel(new StringBuilder().append(amount >= 10000L ? GBase.formatNumber(amount) : amount).append(" تومان").toString());
                    if (amount == activity.chargeAmount) selectedChip = chipIndex;
                }
                chipIndex++;
            }

activity.views.priceChipGroup.build();
            if (selectedChip >= 0) activity.views.priceChipGroup.setSelectedChip(selectedChip);
            else {
                // When no amount matches, chargeAmount resets to 0, so no chip is selected.
                activity.chargeAmount = 0;
            }
        }
}
