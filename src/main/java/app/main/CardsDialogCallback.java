package app.main;

import activity.credit_card.AddCreditCardActivity;
import activity.credit_card.CreditCardsActivity;

import android.content.Intent;

import app.ui.widgets.MessageDialog;

import core.GBase;

/**
 * The buttons of the factor's card dialog: "add card" opens the add-card screen, "manage cards"
 * the saved cards.
 */
public class CardsDialogCallback implements MessageDialog.DialogCallback {
    @Override
    public void onPositiveClick() {
        // Started from GBase.currentActivity, which must be set when the button is tapped.
        GBase.currentActivity.startActivity(new Intent(GBase.currentActivity, AddCreditCardActivity.class));
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onNeutralClick() {
        // Opens the saved cards screen from the same current activity.
        GBase.currentActivity.startActivity(new Intent(GBase.currentActivity, CreditCardsActivity.class));
    }
}
