package app.payment.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrodor.LauncherActivity;

import app.sdk.core.ColorIds;
import app.payment.ids.ModuleLayouts;
import app.payment.ids.ViewIds;
import app.sdk.core.payment.PaymentFragmentCallbacks;
import app.livedata.ListenerHolder;
import app.livedata.ValueListenerHolder;
import app.payment.util.PaymentUtils;
import app.ui.FontStyle;
import app.ui.TypefaceUtils;

/**
 * Base for payment screens. It wraps the subclass layout from getLayoutId in the shared
 * fragment_parent layout, which also holds a progress bar.
 */
public abstract class BaseFragment extends Fragment implements PaymentFragmentCallbacks {
    
    public final ValueListenerHolder<Intent> intentResult = new ValueListenerHolder<>();
    public static final int RESULT_NONE = 0;

    public View contentView;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View holder = inflater.inflate(ModuleLayouts.fragment_parent, container, false);

        // Inflating content view.
        final int id = getLayoutId(container);
        // Inflated with a null root, so the layout's own root params are dropped. The params built
        // below decide its size and centring inside layout_root.
        this.contentView = inflater.inflate(id, null, false);
        
        // Creating relative layout parameters
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        // Adding our content to root.
        final RelativeLayout parent = holder.findViewById(ViewIds.layout_root);
        parent.addView(contentView, params);

        // Setting up progress bar.
        this.progressBar = holder.findViewById(ViewIds.progress_circular);
        final Drawable drawable = progressBar.getIndeterminateDrawable();
        // MULTIPLY tints the indeterminate drawable with backgroundColorLight.
        drawable.setColorFilter(ContextCompat.getColor(requireContext(), ColorIds.backgroundColorLight), PorterDuff.Mode.MULTIPLY);
        PaymentUtils.hide(progressBar, true);
        
        // Applying fonts.
        final View view = contentView;
        final FontStyle style = FontStyle.Bold;
        final Context context = view.getContext();
        final Typeface typeface = PaymentUtils.getTypeface(style, context);
        // The typeface is applied only when the content root is a ViewGroup. A layout whose root
        // is a single view keeps its default font.
        if (view instanceof ViewGroup) {
            TypefaceUtils.applyTypeface((ViewGroup) view, typeface);
        }

        // The listener is replaced each time onCreateView runs. A result is forwarded only when the host is a
        // LauncherActivity, and any other host drops it. Every posted value must be an Intent or
        // the cast throws.
        this.intentResult.listener = new ListenerHolder.Listener() {

            @Override
            public void onChanged(Object value) {
                Intent data = (Intent) value;
                FragmentActivity activity = BaseFragment.this.getActivity();
                if (activity instanceof LauncherActivity) {
                    ((LauncherActivity) activity).deliverResult(-1, Activity.RESULT_OK, data);
                }
            }
        };

        return holder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        PaymentUtils.animateView(contentView);
    }

    @Override
    public void onStop() {
        super.onStop();
        PaymentUtils.animateView(contentView, 0f, 1f, 300, true, null);
    }

    public void setupContent() {}

    /**
     * Switches between the progress indicator and the content view with an animation.
     *
     * @param isLoading true , the content view is invisible and instead a progress
     *                  indicator will be shown. Otherwise, progress bar will be hidden while showing
     *                  the content view.
     */
    public final void showLoading(boolean isLoading) {
        // Both branches use 300 ms with mirrored 0-to-1 and 1-to-0 ranges, so the progress bar and
        // content always run in opposite directions.
        if (isLoading) {
            PaymentUtils.animateView(progressBar, 0.0F, 1.0F, 300, false, null);
            PaymentUtils.animateView(contentView, 1.0F, 0.0F, 300, false, null);
            PaymentUtils.hide(progressBar, false);
        } else {
            PaymentUtils.animateView(contentView, 0.0F, 1.0F, 300, false, null);
            PaymentUtils.animateView(progressBar, 1.0F, 0.0F, 300, false, null);
            PaymentUtils.hide(progressBar, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupView always gets contentView, never the view parameter.
        setupView(contentView);
    }
}
