/*
 * Tests the balance screen, which dials an operator's USSD code. open builds the screen with the
 * extras the main screen's balance tile passes. ask taps an operator and a balance kind by view
 * tag, taps fetch and returns the confirmation dialog. When CALL_PHONE is granted, confirming
 * starts an ACTION_CALL intent. Without it, the screen requests the permission and, on denial,
 * explains instead of dialing.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import app.ui.widgets.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GetRemainingActivityTest {

    // as the main screen's balance tile (RemainingClickListener) opens it
    private static GetRemainingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetRemainingActivity.class);
        intent.putExtra("REMAINING_TYPE", "optional");
        intent.putExtra("DEFAULT_OPERATOR", "none");
        GetRemainingActivity a = Robolectric.buildActivity(GetRemainingActivity.class, intent).setup().get();
        // Runs the work posted during setup before any test taps the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static MessageDialog ask(GetRemainingActivity a, int operator, int kind) {
        // findViewWithTag compares tags with equals, so the int argument is boxed to an Integer
        // and only matches a view whose tag is an Integer of the same value.
        a.views.operatorGroup.container.findViewWithTag(operator).performClick();
        a.views.remainingTypeGroup.container.findViewWithTag(kind).performClick();
        a.views.fetchButton.performClick();
        return (MessageDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachOperatorsCodeIsDialedAfterConfirming() {
        // Granting CALL_PHONE up front lets confirming dial directly instead of requesting the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        GetRemainingActivity a = open();
        assertEquals(View.VISIBLE, a.views.remainingTypeGroup.getVisibility());

        ask(a, 0, 0).positiveButton.performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The # that ends the code appears as %23 in the tel: URI string.
        assertEquals("tel:*140*11%23", call.getDataString());

        ask(a, 1, 1).positiveButton.performClick();
        assertEquals("tel:*555*1*4*1%23", shadowOf(a).getNextStartedActivity().getDataString());

        // Declining with the negative button starts nothing.
        ask(a, 2, 0).negativeButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aDeniedCallPermissionExplainsAndDialsNothing() {
        GetRemainingActivity a = open();
        ask(a, 0, 0).positiveButton.performClick();
        // This test grants nothing, so confirming requests CALL_PHONE. The result is then
        // delivered by hand as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("نیاز به مجوز", ((MessageDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
        // Drains every started intent and checks that none of them is a call.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
    }
}
