package app.payment.details;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.zalrodor.provider.core.view.ButtonProgress;

import java.util.HashMap;

import app.sdk.core.ColorIds;
import app.payment.ids.DrawableIds;
import app.payment.ids.ModuleLayouts;
import app.sdk.core.StringIds;
import app.payment.ids.ViewIds;
import app.payment.util.PaymentUtils;

/**
 * Shows the transaction outcome from the arguments and finishes the host when OK is pressed.
 */
public final class ReceiptFragment extends BaseFragment {

    @Override
    public int getLayoutId(ViewGroup container) {
        return ModuleLayouts.fragment_receipt;
    }

    @Override
    public void setupView(View view) {
        // The defaults describe failure: failure text, red and the error icon. They are
        // overwritten only when the arguments hold EXTRA_IS_OK_RESULT as true, so missing arguments
        // show failure.
        String message = getString(StringIds.zp_sdk_status_false);
        
        int color = ContextCompat.getColor(requireContext(), ColorIds.zp_color_red);

        String transaction = null;
        if (getArguments() != null)
            transaction = getArguments().getString("EXTRA_TRANSACTION_RECEIPT");
        
        int drawable = DrawableIds.ic_sdk_error;

        if (getArguments() != null && getArguments().getBoolean("EXTRA_IS_OK_RESULT")) {
            message = getString(StringIds.zp_sdk_status_true);
            
            color = ContextCompat.getColor(requireContext(), ColorIds.zp_color_green);

            drawable = DrawableIds.ic_sdk_ok;
        }

        // findCachedView returns null when the view is null, so these calls need it to exist before
        // setupView runs.
        final AppCompatTextView statusTextView = (AppCompatTextView) findCachedView(ViewIds.txt_status);
        statusTextView.setText(message);
        statusTextView.setTextColor(color);

        final AppCompatImageView statusImageView = (AppCompatImageView)findCachedView(ViewIds.img_status);
        statusImageView.setImageResource(drawable);
        PaymentUtils.animateView(statusImageView, 0.0F, 1.0F, 2000, false, null);

        final AppCompatTextView referenceTextView = (AppCompatTextView) findCachedView(ViewIds.txt_transaction);
        referenceTextView.setText(getString(StringIds.zp_sdk_receipt_transaction) + ' ' + transaction);

        final ButtonProgress button = (ButtonProgress)findCachedView(ViewIds.btn_ok);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Nothing happens when there is no activity.
                final Activity activity = ReceiptFragment.this.getActivity();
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
        // Clearing makes the next lookup go through the view again.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base onDestroyView has run.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        // A stored null counts as a miss, so an id that isn't found is looked up again on every
        // call.
        if (view == null) {
            final View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
