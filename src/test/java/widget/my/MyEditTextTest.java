package widget.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.GBase;
import ir.imapay.irmci_internet_pack.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class MyEditTextTest {

    private MyEditText field;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GBase.currentActivity = activity;
        // With maxLength 4, "123456" reads back as "1234".
        field = new MyEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.edt_maxLength, "4")
                .addAttribute(R.attr.edt_hint, "کد")
                .build());
    }

    @After
    public void tearDown() {
        GBase.currentActivity = null;
    }

    @Test
    public void readsTypedTextCutToMaxLength() {
        // An empty field reads as "", not null.
        assertEquals("", field.getText());
        field.editText.setText("123456");
        assertEquals("1234", field.getText());
        assertEquals("کد", field.editText.getHint().toString());
    }

    @Test
    public void errorStateLastsUntilTheNextEdit() {
        // The error background stays until the next change of the text.
        field.showError();
        assertEquals(View.VISIBLE, field.backgroundLayout.getVisibility());
        field.editText.setText("1");
        assertEquals(View.GONE, field.backgroundLayout.getVisibility());
    }

    @Test
    public void cleanerShowsWithTextAndClearsIt() {
        field.editText.setText("12");
        // The cleaner shows only while there is text, and tapping it empties the field.
        assertEquals(View.VISIBLE, field.cleanerImage.getVisibility());
        field.cleanerImage.performClick();
        assertEquals("", field.getText());
        assertEquals(View.GONE, field.cleanerImage.getVisibility());
    }

    @Test
    public void notEditableFieldSendsTapsToTheIconListener() {
        final boolean[] tapped = {false};
        // A field that is not editable is disabled, and its overlay takes the taps and passes them
        // to the icon listener.
        field.setEditable(false).setOnIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped[0] = true;
            }
        });
        assertFalse(field.editText.isEnabled());
        assertEquals(View.VISIBLE, field.overlayLayout.getVisibility());
        field.overlayLayout.performClick();
        assertTrue(tapped[0]);
    }
}
