package app.main;

import android.widget.EditText;

/**
 * Re-groups the digits typed into a card number field as groupCount groups of groupSize digits
 * joined by symbol ("1234-5678-9012-3456"). Called from the field's text watcher on each change.
 */
public class CardNumberFormatter {
    public EditText numberInputEditText;
    public int groupSize;
    public int groupCount;
    public String symbol;

    public void format() {
        String text = numberInputEditText.getText().toString();
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() > groupSize * groupCount)
            digits = digits.substring(0, groupSize * groupCount);

        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % groupSize == 0)
                formatted.append(symbol);
            formatted.append(digits.charAt(i));
        }

        // Setting the text calls the watcher again; the second pass finds nothing to change.
        if (!formatted.toString().equals(text)) {
            numberInputEditText.setText(formatted.toString());
            numberInputEditText.setSelection(formatted.length());
        }
    }
}
