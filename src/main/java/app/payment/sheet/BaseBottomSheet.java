/*
 * Base for the payment bottom sheets: it builds a themed BottomSheetDialog, wraps each subclass
 * layout in a RelativeLayout together with a centred progress spinner, and forces the sheet to
 * expanded once the activity is created. getTheme reads the night mode from the launching
 * activity's intent and stores it in nightMode, which onCreateView later reads to tint the
 * spinner. Back-key handling is installed in onViewCreated, and onDestroyView calls the
 * onClearViews hook so subclasses can drop cached views. setLoading cross-fades between the
 * spinner and the content.
 */
package app.payment.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.payment.provider.R;
import app.payment.util.PaymentUtils;
import app.sdk.core.payment.PaymentFragmentCallbacks;
import app.ui.FontStyle;
import app.ui.TypefaceUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements PaymentFragmentCallbacks {

  /**
   * Read from the EXTRA_NIGHT_MODE intent extra by getTheme; only the value 2 selects the dark
   * theme.
   */
  public Integer nightMode;
  public boolean isCancelled;
  public ProgressBar progressBar;
  /**
   * Subclass layout inflated in onCreateView; setLoading fades it against progressBar.
   */
  public View contentView;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Only the payment sheet reacts to being dragged down
    if (this instanceof PaymentSheetFragment) {
      // The behavior is null until the dialog exists with its design_bottom_sheet view, so the
      // drag callback is added only when that view is found.
      BottomSheetBehavior<View> behavior = getBottomSheetBehavior();
      if (behavior != null) {
        SheetStateCallback callback = new SheetStateCallback(this);
        behavior.addBottomSheetCallback(callback);
      }
    }

    Window window;
    Dialog dialog = getDialog();
    if (dialog != null && (window = dialog.getWindow()) != null) {
      // Resizing rather than panning keeps the sheet's content above the soft keyboard.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    BottomSheetBehavior<View> behavior = getBottomSheetBehavior();
    if (behavior != null) {
      // Opens fully expanded instead of at the default peek height.
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  /**
   * Returns null when no dialog exists, the dialog is not a BottomSheetDialog, or the
   * design_bottom_sheet view is missing, so every caller checks for null.
   */
  public final BottomSheetBehavior<View> getBottomSheetBehavior() {
    BottomSheetBehavior<View> behavior = null;
    BottomSheetDialog dialog = null;
    Dialog shown = getDialog();
    if (shown instanceof BottomSheetDialog) dialog = (BottomSheetDialog) shown;
    if (dialog != null) {
      View view = dialog.findViewById(R.id.design_bottom_sheet);
      if (view != null) behavior = BottomSheetBehavior.from(view);
    }

    return behavior;
  }

  public final void showSheet(FragmentManager fm) {
    // Adding the dialog fragment in a transaction, tagged with its concrete class name, shows it;
    // commit throws IllegalStateException if the manager's state is already saved.
    fm.beginTransaction().add(this, getClass().getName()).commit();
  }

  /**
   * Hook called from onDestroyView; empty here and overridden by subclasses that hold view
   * references.
   */
  public void onClearViews() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    RelativeLayout layout = new RelativeLayout(getContext());
    contentView = inflater.inflate(getLayoutId(container), container, false);

    progressBar = new ProgressBar(getContext());
    Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
    Context context = requireContext();
    // Null or any value other than 2 takes the light path, which picks the dark background color
    // for the spinner.
    boolean isDark = nightMode != null && nightMode == 2;
    // The spinner takes the opposite theme's background color so it stays visible
    int bgColor = isDark ? R.color.backgroundColorLight : R.color.backgroundColorDark;
    indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, bgColor), PorterDuff.Mode.MULTIPLY);
    // The true flag matches what setLoading(false) passes, so the spinner starts in the
    // not-loading state.
    PaymentUtils.hide(progressBar, true);

    // The spinner is 200 by 200 pixels and centred; contentView is added after it, so it draws on
    // top of the spinner.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);
    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    layout.addView(progressBar, params);
    layout.addView(contentView);

    // Apply font-type on view
    Typeface typeface = PaymentUtils.getTypeface(FontStyle.Bold, contentView.getContext());
    // The bold typeface is applied across the inflated tree only when the layout root is a
    // ViewGroup.
    ViewGroup group = contentView instanceof ViewGroup ? (ViewGroup) contentView : null;
    if (group != null) {
      TypefaceUtils.applyTypeface(group, typeface);
    }

    // setupView receives the wrapping RelativeLayout, not contentView.
    setupView(layout);
    return layout;
  }

  @Override
  public int getTheme() {
    Bundle bundle;
    Intent intent;
    Activity activity = getActivity();

    // Defaults to 1 when the extra is absent; stays null with no activity, intent or extras. The
    // spinner color in onCreateView reads nightMode, so this must run first, which createBottomSheetDialog
    // does.
    nightMode = (activity != null && (intent = activity.getIntent()) != null
        && (bundle = intent.getExtras()) != null) ? bundle.getInt(
        "EXTRA_NIGHT_MODE",
        1)
        : null;
    // Any value other than 2, including null, gives the light theme.
    return nightMode == null || nightMode != 2 ? R.style.BottomSheetDialogTheme
        : R.style.BottomSheetDialogThemeDark;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return createBottomSheetDialog();
  }

  public final void setLoading(boolean loading) {
    if (loading) {
      // Both fades last 700 ms; loading fades the spinner in and the content out, and false
      // reverses the pair.
      PaymentUtils.animateView(progressBar, 0f, 1f, 700, false, null);
      PaymentUtils.animateView(contentView, 1f, 0f, 700, false, null);
      PaymentUtils.hide(progressBar, false);
    } else {
      PaymentUtils.animateView(contentView, 0f, 1f, 700, false, null);
      PaymentUtils.animateView(progressBar, 1f, 0f, 700, false, null);
      PaymentUtils.hide(progressBar, true);
    }
  }

  public BottomSheetDialog createBottomSheetDialog() {
    Context context = getContext();
    int theme = getTheme();
    // Calling getTheme here also refreshes nightMode before onCreateView reads it.
    return new BottomSheetDialog(context, theme);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    onClearViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The root must hold focus for key events to reach BackKeyListener.
    view.setFocusableInTouchMode(true);
    view.requestFocus();
    view.setOnKeyListener(new BackKeyListener(this));
  }
}
