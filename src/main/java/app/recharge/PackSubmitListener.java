/*
 * Validates the internet pack form on ReChargeActivity when submit is clicked, then lists the
 * matching packs in a bottom sheet. Every failed check adds a message, and all of them appear
 * together in one dialog. Valid input looks up packs by package name, SIM type and duration, or
 * across all durations. Choosing a pack from the list is left to PackListClickListener, and the
 * phone number is saved once the sheet is shown.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.main.ChargeAmounts;
import app.main.PhoneConstants;
import app.main.RecyclerTouchHandler;

import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.RecyclerWithBottomInfo;
import app.ui.widgets.ToastHelper;

import adapters.PackListAdapter;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.List;

import model.NewInternetPack;

import org.json.JSONException;

import widget.my.MyListItemView;

public class PackSubmitListener implements View.OnClickListener {
    public final ReChargeActivity activity;

    public PackSubmitListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Checks do not stop early, so a single dialog can list several problems.
        boolean validData = true;
        MessageDialog dialog = new MessageDialog();
        // mobileNumber holds the prefixed phone input. It must be 11 characters starting with 09,
        // for example 09121234567.
        activity.mobileNumber = activity.views.numberInput.getText() + "";
        if (activity.mobileNumber.isEmpty()) {
            validData = false;
            dialog.addMessage("شماره موبایل وارد نشده.");
            activity.views.numberInput.showError();
        }
        else if (activity.mobileNumber.length() != 11 || !activity.mobileNumber.substring(0, 2).equals("09")) {
            validData = false;
            dialog.addMessage("شماره موبایل صحیح نیست.");
            activity.views.numberInput.showError();
        }
        // An operator value of 0 means none has been chosen.
        if (activity.selectedOperator == 0) {
            validData = false;
            dialog.addMessage("اپراتور موبایل انتخاب نشده.");
        }
        // description is the chosen SIM type, and null means none was picked.
        if (activity.description == null) {
            validData = false;
            dialog.addMessage("نوع سیمکارت انتخاب نشده.");
        }
        if (activity.selectedDuration == null) {
            validData = false;
            dialog.addMessage("مدت زمان بسته اینترنت انتخاب نشده.");
        }
        if (!validData) {
            dialog.title = "موارد زیر را بررسی کنید";
            dialog.positiveText = "باشه";
            dialog.show();
        }
        if (validData) {

            // For valid input, the sheet's second title line reads operator > SIM type > duration.
            String operator = ChargeAmounts.getOperatorName(activity.selectedOperator);

            String expandedSheetSubtitle = operator + " > " + "سیمکارت "
                    + ReChargeActivity.normalizeValidity(activity, activity.description) + " > " + activity.selectedDuration;
            List<NewInternetPack> packs = null;
            // The all value comes from chip 0 in PackDurationSelectListener.
            if (activity.selectedDuration.equals("همه")) {
                try {
                    for (int i = 0; i < activity.internetPackages.length(); i++) {
                        // The first returned list becomes the accumulator. Lists for later
                        // durations are added to it with addAll, so that first list is mutated.
                        if (packs == null) {
                            packs = activity.packageInfo.getInternetPacks(
                                    activity.packageName,
                                    activity.description,
                                    activity.internetPackages.getString(i)
                            );
                            continue;
                        }
                        packs.addAll(activity.packageInfo.getInternetPacks(
                                activity.packageName,
                                activity.description,
                                activity.internetPackages.getString(i)
                        ));
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                packs = activity.packageInfo.getInternetPacks(
                        activity.packageName,
                        activity.description,
                        activity.selectedDuration
                );
            }
            // packs stays null only when no lookup ran, for example with an empty internetPackages
            // array; that case shows the warning toast. An empty list still opens the sheet.
            if (packs != null) {
                BottomSheet sheet = new BottomSheet();
                RecyclerWithBottomInfo recycledView = new RecyclerWithBottomInfo();
                sheet.setCancelable(true);
                sheet.setTitleText("انتخاب بسته اینترنت");
                sheet.titleView.separatorView.setVisibility(View.VISIBLE);
                // The values passed here are dimension resource ids, not pixel sizes.
                sheet.titleView.setContentPadding(
                        R.dimen._12sdp, R.dimen._10sdp, R.dimen._20sdp, R.dimen._12sdp);
                sheet.titleView.secondLineView.setText(expandedSheetSubtitle);
                sheet.titleView.secondLineView.setVisibility(View.VISIBLE);
                sheet.titleView.setVisibility(View.VISIBLE);
                // The close icon dismisses the sheet through DismissClickListener.
                View.OnClickListener cancelListener = new DismissClickListener(activity, sheet);
                MyListItemView titleView = sheet.titleView;
                titleView.actionIcon.setVisibility(View.VISIBLE);
                titleView.actionIcon.setImageResource(R.drawable.ic_gray_56dp_remove);
                // The close icon is resized to the 16sdp dimension in both width and height.
                int iconSize = titleView.getResources().getDimensionPixelSize(R.dimen._16sdp);
                ViewGroup.LayoutParams layoutParams = titleView.actionIcon.getLayoutParams();
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                titleView.actionIcon.setOnClickListener(cancelListener);
                // borderless ripple behind the close icon
                TypedValue rippleValue = new TypedValue();
                GBase.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, rippleValue, true);
                titleView.actionIcon.setBackgroundResource(rippleValue.resourceId);
                titleView.actionIcon.setAlpha(0.60f);
                sheet.setCustomView(recycledView);
                sheet.show();
                // The adapter is attached after show, so the list fills an already visible sheet.
                PackListAdapter mAdapter = new PackListAdapter(packs);
                recycledView.recyclerView.setAdapter(mAdapter);
                recycledView.recyclerView.addOnItemTouchListener(
                        new RecyclerTouchHandler(
                                recycledView.recyclerView,
                                false,
                                new PackListClickListener(activity, packs)
                        )
                );
                recycledView.bottomInfo.setTitle("به قیمت بسته\u200cها 9% مالیات افزوده می\u200cشود");
                recycledView.bottomInfo.titleView.setGravity(Gravity.CENTER);
                // The number is only saved when packs are actually shown.
                PhoneConstants.savePhoneNumber(activity.mobileNumber);
                // Returning here skips the not-found warning below.
                return;
            }
            ToastHelper.showWarning("بسته\u200cای یافت نشد !");
        }
    }

}
