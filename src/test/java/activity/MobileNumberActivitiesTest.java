/*
 * Tests the two mobile number screens. One is the first-start screen, which cannot be left until a
 * valid primary number is saved. The other is the drawer screen, which edits both numbers. Each
 * save taps the button and reads the newest dialog's text through dialogText, and
 * PhoneConstants.getMobileNumber(1) or (2) shows what was stored.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.main.PhoneConstants;
import app.ui.widgets.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MobileNumberActivitiesTest {

    private static String dialogText() {
        return ((MessageDialog) ShadowDialog.getLatestDialog()).messageText;
    }

    @Test
    public void firstStartAsksForTheNumberAndLetsTheUserInOnlyOnceItIsRight() {
        SetPrimaryMobileNumberActivity a = Robolectric.buildActivity(SetPrimaryMobileNumberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Back returns false and the action bar's right button does not finish, so the user cannot
        // leave without a number.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        a.actionBar.rightButtonImage.performClick();
        assertFalse(a.isFinishing());

        // The terms link opens FaqActivity with TYPE "terms", the same extra FaqActivityTest uses
        // for the terms list.
        a.views.termsText.performClick();
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("terms", terms.getStringExtra("TYPE"));

        // Ten digits fail the length check and eleven digits starting with 1 fail the validity
        // check. Neither stores a number or finishes the screen.
        a.views.mobileNumberInput.editText.setText("0912123456");
        a.views.saveButton.performClick();
        assertTrue(dialogText().contains("شماره موبایل باید 11 رقمی باشد معتبر نیست."));
        a.views.mobileNumberInput.editText.setText("19121234567");
        a.views.saveButton.performClick();
        assertTrue(dialogText().contains("شماره موبایل اصلی معتبر نیست."));
        assertNull(PhoneConstants.getMobileNumber(1));
        assertFalse(a.isFinishing());

        // An 11-digit number starting 0912 is saved as number 1 and closes the screen.
        a.views.mobileNumberInput.editText.setText("09121234567");
        a.views.saveButton.performClick();
        assertEquals("09121234567", PhoneConstants.getMobileNumber(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theDrawerScreenChangesBothNumbersAndChecksTheSecond() {
        PhoneConstants.setMobileNumber("09121234567", 1);
        SetMobileNumberActivity a = Robolectric.buildActivity(SetMobileNumberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The primary number saved before the build fills the first field.
        assertEquals("09121234567", a.views.mobileNumber1Input.getText());

        // An incomplete second number blocks the save and leaves number 2 unset.
        a.views.mobileNumber2Input.editText.setText("0935123");
        a.views.saveButton.performClick();
        assertTrue(dialogText().contains("شماره موبایل دوم معتبر نیست."));
        assertNull(PhoneConstants.getMobileNumber(2));

        // With both fields valid, both numbers are replaced, the primary one included.
        a.views.mobileNumber1Input.editText.setText("09351112233");
        a.views.mobileNumber2Input.editText.setText("09194445566");
        a.views.saveButton.performClick();
        assertEquals("09351112233", PhoneConstants.getMobileNumber(1));
        assertEquals("09194445566", PhoneConstants.getMobileNumber(2));
    }
}
