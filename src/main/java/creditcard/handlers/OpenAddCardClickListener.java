/*
 * Handles a click by starting AddCreditCardActivity, using GBase.currentActivity both as the
 * Intent's context and as the activity that launches it.
 */
package creditcard.handlers;

import activity.credit_card.AddCreditCardActivity;
import activity.credit_card.CreditCardsActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

/**
 * The "+" of the cards screen: opens the add-card form.
 */
public class OpenAddCardClickListener implements View.OnClickListener {
    /**
     * The cards screen this listener belongs to, fixed at construction.
     */
    public final CreditCardsActivity activity;

    public OpenAddCardClickListener(CreditCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GBase.currentActivity.startActivity(new Intent(GBase.currentActivity, AddCreditCardActivity.class));
    }
}
