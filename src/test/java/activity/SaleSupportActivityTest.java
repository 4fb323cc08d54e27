/*
 * Opens the sales support screen and checks that it shows the support phone and email, dials the
 * phone with hyphens removed, and starts the FAQ screen.
 */
package activity;

import static activity.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.main.ChrDataManager;

import helper.tools.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleSupportActivityTest {

    @Test
    public void dialsTheCatalogsSupportPhoneAndOpensTheFaq() {
        AppPreferences.initialize();
        SaleSupportActivity activity = Robolectric.buildActivity(SaleSupportActivity.class).setup().get();
        // The expected phone is whatever SupportInfo holds by default; withText fails unless a
        // shown view has exactly that text.
        String phone = new ChrDataManager.SupportInfo().phone;
        withText(activity.onlinePhoneBox, phone);
        withText(activity.emailBox, "support@shop.example");

        withText(activity.onlinePhoneBox, "تماس با شماره").performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI drops hyphens, so a phone of "021-555" would become "tel:021555".
        assertEquals("tel:" + phone.replace("-", ""), dial.getData().toString());

        withText(activity.preContactBox, "سوالات متداول").performClick();
        assertEquals(FaqActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
