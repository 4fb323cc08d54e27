package creditcard.handlers;

import activity.credit_card.CreditCardsActivity;

import android.database.sqlite.SQLiteDatabase;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

/**
 * Confirmation of a card's deletion: "yes" deletes its row and reloads the list.
 */
public class DeleteCardCallback implements MessageDialog.DialogCallback {
    public final CreditCardsActivity activity;
    public final int position;

    public DeleteCardCallback(CreditCardsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPositiveClick() {
        SQLiteDatabase db = activity.database.getWritableDatabase();
        // position indexes activity.cards as it stood when the dialog was built. The row is
        // matched by that card's id.
        db.delete("credit_cards_v2", "id = ?", new String[]{String.valueOf(activity.cards.get(position).getId())});
        db.close();
        ToastHelper.showSuccess("کارت حذف شد");
        // onResume reads the table again and rebuilds the list (or shows the info box)
        activity.onResume();
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onNeutralClick() {
    }
}
