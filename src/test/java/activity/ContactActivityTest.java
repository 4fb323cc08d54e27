/*
 * Tests the contact form screen. fill types a name, an email and a message and taps send. Each
 * test then checks one outcome: the message the server recorded, the local validation dialog, the
 * server's error dialog, or cancelling the sending dialog. The server rule records what it
 * receives, and the tests read it through the InfoEndpoints state and received("/contact").
 */
package activity;

import static activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.widgets.MessageDialog;

import helper.tools.AppPreferences;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.InfoEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();
    private ContactActivity activity;

    @Before
    public void open() throws Exception {
        // AppPreferences is prepared before each test builds the screen, since this class
        // configures no application.
        AppPreferences.initialize();
        activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
    }

    private void fill(String name, String email, String message) {
        activity.views.nameInput.setText(name);
        activity.views.emailInput.setText(email);
        activity.views.messageInput.setText(message);
        activity.views.sendButton.performClick();
    }

    @Test
    public void sendsTheMessageAndClearsTheForm() {
        fill("علی", "ali@mail.example", "سلام، بسته اینترنت فعال نشد.");
        // Sending is asynchronous, so the test polls until the message field is cleared, which
        // marks a finished send.
        waitUntil(() -> activity.views.messageInput.getText().isEmpty());

        // The server sees the form fields keyed as data[...], and the channel field starts with
        // APP: and the app's package.
        Map<String, String> sent = server.get(InfoEndpoints.State.class).messages.get(0);
        assertEquals("علی", sent.get("data[name]"));
        assertEquals("ali@mail.example", sent.get("data[email]"));
        assertTrue(sent.get("data[channel]").startsWith("APP:ir.imapay.irmci_internet_pack"));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void wrongInputIsListedAndNothingIsSent() {
        fill("", "ali@", "کوتاه");
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // Every error is listed in one dialog, each on its own line after a dash, and nothing
        // reaches /contact.
        assertEquals("- نام خود را وارد کنید.\n- آدرس ایمیل معتبر نیست.\n- متن پیام کوتاه است.", dialog.messageText);
        assertEquals(0, server.received("/contact").size());
    }

    @Test
    public void theServersErrorIsShownAndTheFormKept() {
        // A 1200-character message passes the form's own checks, but the server rejects it for
        // being over 1000. The screen shows the server's text under the error title and keeps what
        // was typed.
        fill("علی", "ali@mail.example", new String(new char[1200]).replace('\0', 'x'));
        waitUntil(() -> "خطا در ارسال".equals(activity.dialog.title));
        assertEquals("متن پیام بیش از 1000 حرف است.", activity.dialog.messageText);
        assertEquals("علی", activity.views.nameInput.getText());
    }

    @Test
    public void cancelStopsTheSendingWithoutSendingAgain() {
        fill("علی", "ali@mail.example", "سلام، بسته اینترنت فعال نشد.");
        // The sending dialog's positive button cancels. After half a second the form is still
        // filled and /contact received at most one request, so cancel never resends.
        activity.dialog.positiveButton.performClick();
        assertFalse(activity.dialog.isShowing());
        Screens.idleFor(500);
        assertEquals("علی", activity.views.nameInput.getText());
        assertTrue(server.received("/contact").size() <= 1);
    }
}
