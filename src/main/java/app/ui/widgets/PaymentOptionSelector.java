/*
 * Reacts to a choice in a button group of payment gateways by updating the host payment view. It
 * looks up the chosen gateway by position in host.availableGateWays, stores it as
 * host.selectedGateWay, and adapts the info text, card-number field and pay button label to that
 * gateway. Each selection first hides the card field and sets the default label, so each case
 * states only what differs. Choosing the mobile gateway may also show a tips dialog, with a
 * display count kept in app preferences.
 */
package app.ui.widgets;

import android.view.View;

import widget.my.MyButtonGroup;

public class PaymentOptionSelector implements MyButtonGroup.OnSelectedListener {

    public final PaymentFactorView host;

    public PaymentOptionSelector(PaymentFactorView host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(int position) {
        host.selectGateWayInfoText.setTextColor("#4C4848");
        // position must be a valid index into availableGateWays, so the buttons and the list have
        // to be in the same order.
        host.selectedGateWay = host.availableGateWays.get(position);
        host.cardNumberEdit.setVisibility(View.GONE);
        // This is the default button label. The Rayanmehr and mobile cases replace it with a
        // different label.
        host.payButton.setText("تایید و پرداخت");

        // A gateway with no case here keeps the reset state and whatever info text was shown
        // before.
        switch (host.selectedGateWay) {
            case USSD_CHR:
                // Both USSD gateways need a card number, so they show the field again.
                host.cardNumberEdit.setVisibility(View.VISIBLE);
                host.selectGateWayInfoText.setText("- پرداخت از درگاه ussd ، بدون نیاز به اینترنت");
                break;

            case ONLINE:
                host.selectGateWayInfoText.setText("- پرداخت اینترنتی ، نیازمند اتصال به اینترنت");
                break;
            case USSD_RAYANMEHR:
                host.cardNumberEdit.setVisibility(View.VISIBLE);
                host.selectGateWayInfoText.setText("- پرداخت از درگاه ussd رایانمهر ، بدون نیاز به اینترنت");
                host.payButton.setText("تایید و ادامه");
                break;
            case MPG:
                host.selectGateWayInfoText.setText("- پرداخت آسان با درگاه موبایلی ، نیاز جزئی به اینترنت");
                host.payButton.setText("تایید و ادامه");

                // The mobile gateway tips are shown at most three times
                int count = helper.tools.AppPreferences.getInt("MPG_HELP_SHOW_TIMES", 0);
                // The count is 0 when the key is missing and grows by one per showing, so
                // selections 1 to 3 show the dialog and the fourth and later skip it.
                if (count < 3) {
                    MessageDialog messageDialog = new MessageDialog();
                    messageDialog.title = "نکات درگاه موبایلی";
                    messageDialog.addMessage("با درگاه پرداخت موبایلی بدون نیاز به مرورگر و خروج از برنامه، با مصرف بسیار کم اینترنت و سرعت بیشتر می\u200cتوانید پرداخت آنلاین خود را انجام دهید.");
                    messageDialog.addMessage("- نکته 1: در صورت نداشتن بسته اینترنت می\u200cتوانید با اینترنت آزاد و هزینه بسیار کم تراکنش مورد نظر را انجام دهید.");
                    messageDialog.addMessage("- نکته 2: از مزایای درگاه موبایلی امکان انتخاب شماره کارت\u200cهایی است که قبلا از آن برای تراکنش استفاده کرده\u200cاید.");
                    messageDialog.positiveText = "باشه";
                    messageDialog.show();

                    // The count rises as soon as the dialog is shown, whatever the user then does
                    // with it.
                    helper.tools.AppPreferences.putInt("MPG_HELP_SHOW_TIMES", count + 1);
                }
                break;
        }
    }
}
