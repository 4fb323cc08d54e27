package creditcard.handlers;

import activity.credit_card.AddCreditCardActivity;

import app.ui.widgets.MessageDialog;

/**
 * "Add another card?" after a save: yes keeps the emptied form, no closes it.
 */
public class AddCardCallback implements MessageDialog.DialogCallback {
    public final AddCreditCardActivity activity;

    public AddCardCallback(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty: the form stays open, already emptied by the activity.
     */
    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }

    @Override
    public void onNeutralClick() {
    }
}
