/*
 * Shows a transaction's serial number in a warning toast when its view is clicked.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.widgets.ToastHelper;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import model.Transaction;

import com.makeramen.roundedimageview.RoundedImageView;
import widget.my.MyTextView;

public class SerialNumberClickListener implements View.OnClickListener {

    /**
     * The transaction captured at bind time. The adapter attaches this listener to the title only
     * for product types containing "GC-".
     */
    public final Transaction transaction;

    public SerialNumberClickListener(final TransactionAdapter.TransactionViewHolder holder,
                                     final Transaction transaction) {

        this.transaction = transaction;
    }

    @Override
    public void onClick(View view) {

        View v = GBase.layoutInflater.inflate(R.layout.widget_my_toast, null);

        LinearLayout llRoot = v.findViewById(R.id.llRoot);
        LinearLayout llContent = v.findViewById(R.id.llContent);
        MyTextView txtTitle = v.findViewById(R.id.txtTitle);
        MyTextView txtSecond = v.findViewById(R.id.txtSecond);
        RoundedImageView imgIcon = v.findViewById(R.id.imgIcon);

        // The serial is read when the click happens and shown after a fixed prefix.
        ToastHelper.showWarning("سریال: " + transaction.getSerialNumber());
    }
}
