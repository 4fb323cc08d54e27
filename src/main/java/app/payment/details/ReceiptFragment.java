package app.payment.details;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrodor.provider.core.view.ButtonProgress;

import h.t.t_2;

import java.util.HashMap;

import app.sdk.core.ColorIds;
import app.payment.ids.DrawableIds;
import app.payment.ids.ModuleLayouts;
import app.sdk.core.StringIds;
import app.payment.ids.ViewIds;

/**
 * Shows the transaction outcome from l_3 and finishes the host when OK is pressed.
 */
public final class ReceiptFragment extends BaseFragment {

    @Override
    public int getLayoutId(ViewGroup container) {
        return ModuleLayouts.fragment_receipt;
    }

    @Override
    public void setupView(View view) {
        // The defaults describe failure: failure text, red and the error icon. They are
        // overwritten only when l_3 holds EXTRA_IS_OK_RESULT as true, so missing arguments show
        // failure.
        String message = F(StringIds.zp_sdk_status_false);
        
        int color = h.i.e.a.b(q0(), ColorIds.zp_color_red);

        String transaction = null;
        if (l_3 != null)
            transaction = l_3.getString("EXTRA_TRANSACTION_RECEIPT");
        
        int drawable = DrawableIds.ic_sdk_error;

        if (l_3 != null && l_3.getBoolean("EXTRA_IS_OK_RESULT")) {
            message = F(StringIds.zp_sdk_status_true);
            
            color = h.i.e.a.b(q0(), ColorIds.zp_color_green);

            drawable = DrawableIds.ic_sdk_ok;
        }

        // findCachedView returns null when K is null, so these calls need K to exist before
        // setupView runs.
        final AppCompatTextView statusTextView = (AppCompatTextView) findCachedView(ViewIds.txt_status);
        statusTextView.setText(message);
        statusTextView.setTextColor(color);

        final AppCompatImageView statusImageView = (AppCompatImageView)findCachedView(ViewIds.img_status);
        statusImageView.setImageResource(drawable);
        t_2.H(statusImageView, 0.0F, 0.0F, 2000, false, null, 27);

        final AppCompatTextView referenceTextView = (AppCompatTextView) findCachedView(ViewIds.txt_transaction);
        referenceTextView.setText(F(StringIds.zp_sdk_receipt_transaction) + ' ' + transaction);

        final ButtonProgress button = (ButtonProgress)findCachedView(ViewIds.btn_ok);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Nothing happens when j() returns null.
                final Activity activity = ReceiptFragment.this.j();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Created lazily by findCachedView and keyed by the boxed view id.
     */
    public HashMap viewCache;

    @Override
    public void setupContent() {
        // Clearing makes the next lookup go through K again.
        HashMap _$_hashCode = this.viewCache;
        if (_$_hashCode != null) {
            _$_hashCode.clear();
        }
    }

    @Override
    public void V() {
        // The cache is cleared after the base V has run.
        super.V();
        HashMap level = this.viewCache;
        if (level != null) {
            level.clear();
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View r = (View)viewCache.get(id);
        // A stored null counts as a miss, so an id that isn't found is looked up again on every
        // call.
        if (r == null) {
            final View v = K;
            if (v == null) {
                return null;
            }
            r = v.findViewById(id);
            viewCache.put(id, r);
        }
        return r;
    }
}
