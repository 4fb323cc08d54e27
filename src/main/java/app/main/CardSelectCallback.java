package app.main;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import java.util.ArrayList;

import model.MyListItem;

import widget.my.MyEditText;

/**
 * A saved card picked in the cards dialog: its number goes into the card number input.
 */
public class CardSelectCallback implements OptionsPanel.OptionSelectListener {
    public final MessageDialog dialog;
    public final MyEditText input;
    public final ArrayList<MyListItem> cards;

    public CardSelectCallback(MessageDialog dialog, MyEditText input, ArrayList<MyListItem> cards) {
        this.dialog = dialog;
        this.input = input;
        this.cards = cards;
    }

    @Override
    public void onOptionSelected(int position) {
        // position indexes cards, so the list must be in the order the options were shown. The
        // second text holds the card number.
        input.setText(cards.get(position).getSecondText());
        // The dialog closes only after the input is filled.
        dialog.dismiss();
    }
}
