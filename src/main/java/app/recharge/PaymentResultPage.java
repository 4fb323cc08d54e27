/*
 * Handles results returned to this screen from two started activities. A contact pick has its
 * phone number normalised and written into the mobile field. A payment result is a JSON string
 * that handlePaymentResponse parses; on success it fills resultView with a receipt whose rows
 * depend on the product type, then saves a Transaction through TransactionStore. copyAndShowToast
 * is the click action that copies a pin to the clipboard and shows a custom toast. resultView must
 * be assigned before a payment result arrives, since every branch of handlePaymentResponse writes
 * to it.
 */
package app.recharge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.main.PhoneConstants;

import core.GBase;

import app.db.TransactionStore;

import ir.imapay.irmci_internet_pack.R;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import model.Transaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentRequestHandler;

import app.ui.widgets.BottomSheet;
import app.ui.widgets.PaymentFactorView;
import app.ui.widgets.ToastHelper;

import com.makeramen.roundedimageview.RoundedImageView;
import widget.my.MyEditText;
import widget.my.MyListItemView;
import widget.my.MyTextView;

public class PaymentResultPage extends BaseActivity {

    /**
     * Receipt view that handlePaymentResponse fills; it is used without a null check.
     */
    public PaymentFactorView resultView;
    public BottomSheet helper;
    public PaymentRequestHandler paymentHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) data.toString();
        // Any result code other than RESULT_OK, such as a cancelled pick or payment, is ignored
        // for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            // 12001: picked contact, 12002: payment result
            switch (requestCode) {
                case 12001:
                    Uri uri = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};
                    // Queries the picked contact's URI for name, number and thumbnail, then reads
                    // the first row of the cursor.
                    Cursor cursor = GBase.currentActivity.getContentResolver().query(uri, projection, null, null, null);
                    cursor.moveToFirst();
                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String name = cursor.getString(nameColumnIndex);
                    String number = cursor.getString(numberColumnIndex);
                    MyEditText edtMobile = (MyEditText) BaseActivity.findView(R.id.edtMobileNumber);
                    int mode = PhoneConstants.mode;
                    // Turn +98 / 0098 country prefixes into a leading 0
                    if (number.length() > 3) {
                        // The +98 form is worked out first but replaced when the number starts
                        // with 0098, and numbers of three characters or fewer keep their form.
                        // Example: "+98 912 000 0000" becomes "0912 000 0000", and the spaces are
                        // stripped next to give "09120000000".
                        String converted = number.substring(0, 3).equals("+98")
                                ? "0" + number.substring(3, number.length()) : number;
                        if (number.substring(0, 4).equals("0098"))
                            number = "0" + number.substring(4, number.length());
                        else
                            number = converted;
                    }
                    // Spaces and hyphens are removed only after the prefix check, so the prefix
                    // test sees the number as stored in the contact.
                    String replace = number.replaceAll(" ", "").replaceAll("-", "");
                    edtMobile.setText(replace);
                    cursor.close();
                    break;
                case 12002:
                    // The payment activity returns its result in the PAY_RESULT extra; text that
                    // is not valid JSON only prints a stack trace and leaves the page unchanged.
                    String result = data.getStringExtra("PAY_RESULT");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        handlePaymentResponse(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * Upper-cases status so "success" or "Error" also match; any other status changes nothing. A
     * missing key throws JSONException, which shows a danger toast. Rows added before the
     * exception stay on screen, and no transaction is saved because saving is the last step.
     */
    public void handlePaymentResponse(JSONObject response) {
        response.toString();
        try {
            String status = response.getString("status").toUpperCase();
            if (status.equals("ERROR")) {
                String errorMessage = response.getString("errorMessage");
                resultView.showPaymentFailed(errorMessage);
            } else if (status.equals("SUCCESS")) {
                Transaction transaction = new Transaction();
                TransactionStore store = new TransactionStore(GBase.getContext());
                final JSONObject product = response.getJSONObject("products");
                // type selects the detail rows below by substring, testing TopUp, IN-, Bill, CC-
                // and GC- in that order, so the first match wins; a type matching none gets only
                // the common rows.
                String type = product.getString("type");
                // Shows the receipt area and hides the gateway list and info box; rowsLayout is
                // cleared first so a second result does not append to old rows.
                resultView.previewLayout.setVisibility(View.VISIBLE);
                resultView.rowsLayout.removeAllViews();
                resultView.payGateWaysLayout.setVisibility(View.GONE);
                resultView.infoBox.setVisibility(View.GONE);
                MyListItemView headerItem = resultView.titleItem;
                headerItem.titleView.setText("پرداخت موفق");
                headerItem.titleView.setVisibility(View.VISIBLE);
                resultView.titleItem.titleView.setTextColor("#3DAE41");
                headerItem.secondLineView.setText("عملیات پرداخت با موفقیت انجام شد");
                headerItem.secondLineView.setVisibility(View.VISIBLE);
                resultView.addRow("توضیح", product.getString("name"), 1, null);
                resultView.addRow("شماره پیگیری", response.getString("refId"), 1, null);
                resultView.addRow("زمان", response.getString("date"), 1, null);
                // The price is parsed as a long for display but as an int for setPrice below, so a price
                // above Integer.MAX_VALUE shows here and then fails when it is saved.
                resultView.addRow("مبلغ", GBase.formatNumber(Long.parseLong(product.getString("price"))) + " تومان", 1, null);
                // This support hint is replaced below for charge code and gift card types with a
                // tap-to-copy hint.
                resultView.moreInfoText.setVisibility(View.VISIBLE);
                resultView.moreInfoText.setText("در صورت بروز مشکل می\u200cتوانید با پشتیبانی تماس بگیرید");
                // The TopUp and IN- branches do the same work: store and show the charged
                // cellphone from the details object.
                if (type.contains("TopUp")) {
                    JSONObject details = product.getJSONObject("details");
                    transaction.setCellPhone(details.getString("cellphone"));
                    resultView.addRow("شماره شارژ شده", details.getString("cellphone"), 1, null);
                } else if (type.contains("IN-")) {
                    JSONObject details = product.getJSONObject("details");
                    transaction.setCellPhone(details.getString("cellphone"));
                    resultView.addRow("شماره شارژ شده", details.getString("cellphone"), 1, null);
                } else if (type.contains("Bill")) {
                    JSONObject details = product.getJSONObject("details");
                    // Bill results store bill type, bill id and payment id, but only the two ids
                    // get receipt rows.
                    transaction.setBillType(details.getString("billType"));
                    transaction.setBillId(details.getString("billId"));
                    transaction.setBillPaymentId(details.getString("paymentId"));
                    resultView.addRow("شناسه قبض", details.getString("billId"), 1, null);
                    resultView.addRow("شناسه پرداخت", details.getString("paymentId"), 1, null);
                } else if (type.contains("CC-")) {
                    // For charge codes details is an array and only its first element's pin is
                    // read; an empty array throws JSONException and lands in the danger toast.
                    JSONArray details = product.getJSONArray("details");
                    final String pin = details.getJSONObject(0).getString("pin");
                    transaction.setPin(pin);
                    // The pin is final so the click listener can capture it; tapping the row
                    // copies it.
                    resultView.addRow("کد شارژ", pin, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyAndShowToast(PaymentResultPage.this, pin, "شارژ");
                        }
                    });
                    resultView.moreInfoText.setVisibility(View.VISIBLE);
                    resultView.moreInfoText.setText("با لمس کد شارژ می\u200cتوانید آن را کپی کنید");
                } else if (type.contains("GC-")) {
                    // Gift cards carry both pin and serial in the first array element; only the
                    // pin row is tappable.
                    JSONArray details = product.getJSONArray("details");
                    JSONObject details0 = details.getJSONObject(0);
                    final String pin = details0.getString("pin");
                    final String serial = details0.getString("serial");
                    resultView.addRow("سریال", serial, 1, null);
                    resultView.addRow("کد گیفت کارت", pin, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyAndShowToast(PaymentResultPage.this, pin, "گیفت کارت");
                        }
                    });
                    resultView.moreInfoText.setVisibility(View.VISIBLE);
                    resultView.moreInfoText.setText("با لمس کد گیفت کارت می\u200cتوانید آنرا کپی کنید");
                    transaction.setPin(pin);
                    transaction.setSerialNumber(serial);
                }
                // Common fields are set after the type branch, so a missing name, price, date or
                // refId throws before saveTransaction and nothing is stored.
                transaction.setProductName(product.getString("name"));
                transaction.setProductType(type);
                transaction.setPrice(Integer.parseInt(product.getString("price")));
                transaction.setDate(response.getString("date"));
                transaction.setRefId(response.getString("refId"));


                store.saveTransaction(transaction);
            }
        } catch (JSONException e) {
            ToastHelper.showDanger("خطای ناشناخته، لطفا مجددا تلاش کنید");
            e.getMessage();
        }

    }

    /**
     * Copies text to the clipboard under the label "copy", then shows a long toast built from the
     * custom toast layout, with the title "کد " + title + " کپی شد.", on a dark box background.
     * The clipboard, inflater and toast all use contexts from GBase.
     */
    public static void copyAndShowToast(PaymentResultPage act, String text, String title) {
        ClipboardManager clipboard = (ClipboardManager) GBase.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy", text);
        clipboard.setPrimaryClip(clip);
        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);

        LinearLayout llRoot = toastView.findViewById(ViewIds.llRoot);
        LinearLayout llContent = toastView.findViewById(ViewIds.llContent);

        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtSecond = toastView.findViewById(ViewIds.txtSecond);
        RoundedImageView imgIcon = toastView.findViewById(ViewIds.imgIcon);
        txtTitle.setText("کد " + title + " کپی شد.");

        txtTitle.setTextColor("#f9f9f9");
        txtSecond.setTextColor("#f1f1f1");

        txtTitle.setTextColor("#dddddd");
        txtSecond.setTextColor("#999999");
        llContent.setBackgroundResource(DrawableResources.dr_box_dark);

        int heightOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);

        Toast toast = new Toast(GBase.getContext());
        // FILL_HORIZONTAL with BOTTOM stretches the toast across the screen width, and the y
        // offset lifts it above the bottom edge by the 60sdp dimension in pixels.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, heightOffset);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

}
