package activity;

import static activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.ui.widgets.MessageDialog;

import helper.tools.AppPreferences;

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
public class RateToAppActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();
    private RateToAppActivity activity;

    @Before
    public void open() throws Exception {
        AppPreferences.initialize();
        activity = Robolectric.buildActivity(RateToAppActivity.class).setup().get();
    }

    @Test
    public void sendsTheRatingPickedInTheDialogWithTheComment() {
        activity.views.rateInput.overlayLayout.performClick();
        org.junit.Assert.assertTrue(activity.ratingDialog.isShowing());
        // Option indexes start at zero, so selecting index 3 yields the 4-star label here and
        // "Rate: 4" in the posted message.
        activity.ratingDialog.contentView.listener.onOptionSelected(3);
        assertEquals("4 ستاره", activity.views.rateInput.getText());

        activity.views.nameInput.setText("مریم");
        activity.views.messageInput.setText("برنامه خوب و سریعی است");
        activity.views.sendButton.performClick();
        // The cleared comment field is taken as the sign that the send finished; waitUntil idles
        // the main looper with real pauses for up to 400 rounds.
        waitUntil(() -> activity.views.messageInput.getText().isEmpty());

        assertEquals("برنامه خوب و سریعی است<br><br>Rate: 4",
                server.get(InfoEndpoints.State.class).messages.get(0).get("data[message]"));
    }

    @Test
    public void withoutNameRatingOrLongEnoughCommentNothingIsSent() {
        activity.views.messageInput.setText("خوب");
        activity.views.sendButton.performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // With all three fields lacking, the message holds one "- "-prefixed line per problem,
        // joined by newlines; once the rating and comment are set, only the name line remains.
        assertEquals("- نام خود را وارد کنید.\n- امتیاز انتخاب نشده.\n- متن دیدگاه کوتاه است.", dialog.messageText);

        activity.rating = 5;
        activity.views.messageInput.setText("برنامه خوب و سریعی است");
        activity.views.sendButton.performClick();
        assertEquals("- نام خود را وارد کنید.", ((MessageDialog) ShadowDialog.getLatestDialog()).messageText);
        assertEquals(0, server.received("/contact").size());
    }

    @Test
    public void cancelStopsTheSendingWithoutSendingAgain() {
        activity.rating = 5;
        activity.views.nameInput.setText("مریم");
        activity.views.messageInput.setText("برنامه خوب و سریعی است");
        activity.views.sendButton.performClick();
        activity.alertDialog.positiveButton.performClick();
        assertFalse(activity.alertDialog.isShowing());
        Screens.idleFor(500);
        assertEquals("مریم", activity.views.nameInput.getText());
        // The first request may already have left before the cancel, so up to one is allowed; the
        // name still being in the field shows the form was not reset.
        assertEquals(true, server.received("/contact").size() <= 1);
    }
}
