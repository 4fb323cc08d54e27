package creditcard.handlers;

import activity.credit_card.AddCreditCardActivity;
import activity.credit_card.CreditCardsActivity;

import android.content.Intent;

import app.ui.widgets.OptionsPanel;

import core.GBase;

/**
 * Options sheet of a tapped card, in the order they are added: 0 share the number, 1 edit,
 * 2 delete (after the confirmation the activity prepared).
 */
public class CardOptionsCallback implements OptionsPanel.OptionSelectListener {
    public final CreditCardsActivity activity;

    public CardOptionsCallback(CreditCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int position) {
        // Dismissed first for every option, even a position that matches none.
        activity.optionsSheet.dismiss();
        if (position == 0) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Shares only the card number, as plain text.
            intent.putExtra(Intent.EXTRA_TEXT, activity.selectedCard.getNumber());
            GBase.currentActivity.startActivity(Intent.createChooser(intent, "ارسال شماره کارت"));
        } else if (position == 1) {
            Intent intent = new Intent(GBase.currentActivity, AddCreditCardActivity.class);
            // Extras are read as strings through AppPreferences, like every "key:is:value" extra.
            intent.putExtra("CURRENT_CARD_ID", String.valueOf(activity.selectedCard.getId()));
            GBase.currentActivity.startActivity(intent);
        } else if (position == 2) {
            // The activity prepares deleteDialog for the selected card before this sheet opens.
            activity.deleteDialog.show();
        }
    }
}
