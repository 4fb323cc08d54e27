/*
 * Payment screen for one card method. The method arrives as JSON in the arguments and fills the
 * header title. Tapping pay shows progress and runs a ShetabPaymentCoroutine on the main
 * dispatcher, then observes the view model's result. On success, a gateway URI is built from the
 * returned endpoint and challenge fields and opened in one of three ways. On failure, the parsed
 * error message is shown in a toast. View lookups go through a per-fragment cache that is cleared
 * when the view is destroyed.
 */
package app.payment.header;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import app.model2.PackageHashViewModel;
import app.model2.ShetabPaymentCoroutine;
import app.payment.ids.ModuleLayouts;
import app.payment.ids.ViewIds;
import app.payment.model.AuthorizationInfo;
import app.payment.model.PaymentInfo;
import app.payment.util.PaymentUtils;
import app.provider.error.ErrorResponse;
import app.ui.ItemClickListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalrodor.provider.core.view.ButtonProgress;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

public final class CardPaymentFragment extends BaseHeaderFragment {

    /**
     * Maps view ids to found views. It is valid only for the current view hierarchy, so it must be
     * cleared when that hierarchy is destroyed.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view for the id, or finds it under getView() and caches it. A null root
     * returns null without caching anything.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void setupContent() {
        // Clearing instead of nulling keeps the map for the next view; before the first lookup
        // there is nothing to clear.
        final HashMap cache = viewCache;
        if (viewCache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setupContent();
    }

    @Override
    public int getLayoutId(ViewGroup container) {
        return ModuleLayouts.fragment_card_payment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so one result LiveData is shared across all
        // taps.
        final PackageHashViewModel viewModel = new ViewModelProvider(this).get(PackageHashViewModel.class);

        final PaymentInfo.PaymentMethod selectedMethod;
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final String string = arguments.getString("EXTRA_SERIALIZED_OBJECT");
            // A missing bundle or a missing EXTRA_SERIALIZED_OBJECT leaves the method null, which
            // gives a null header title and a pay tap that launches nothing.
            selectedMethod = (string != null) ? PaymentUtils.fromJson(string, PaymentInfo.PaymentMethod.class) : null;
        } else {
            selectedMethod = null;
        }

        if (headerView != null) {
            String title = null;
            if (selectedMethod != null) {
                title = selectedMethod.getTitle();
            }
            headerView.setTitle(title);
        }

        if (headerView != null) {
            ImageView imageView;
            if ((imageView = headerView.getImg()) != null) {
                PaymentUtils.loadImage(imageView, "https://cdn.gateway.example/sdk/assets/images/shetab.png", true);
            }
        }

        ((ButtonProgress) findCachedView(ViewIds.btn_pay)).setOnClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ((ButtonProgress) CardPaymentFragment.this.findCachedView(ViewIds.btn_pay)).setProgressVisibility(true);
                if (selectedMethod != null) {
                    String authority = selectedMethod.getAuthority();
                    if (authority != null) {
                        CoroutineDispatcher coroutineContext = Dispatchers.getMain();
                        ShetabPaymentCoroutine block = new ShetabPaymentCoroutine(viewModel, authority);
                        // The coroutine runs the payment for this authority and is expected to
                        // post its outcome to resultLiveData, which the observer below reads.
                        PaymentUtils.launchIn(coroutineContext, block::pay);
                        // The observer is bound to the view lifecycle, so results after the view
                        // is destroyed are not delivered.
                        viewModel.resultLiveData.observe(CardPaymentFragment.this.getViewLifecycleOwner(),
                                new Observer() {
                                    @Override
                                    public void onChanged(Object value) {
                                        Object result = PaymentUtils.resultValue(value);
                                        // A failure stops the progress and shows the error's
                                        // message.
                                        if (PaymentUtils.resultError(value) == null) {
                                            AuthorizationInfo info = (AuthorizationInfo) result;
                                            ((ButtonProgress) CardPaymentFragment.this.findCachedView(ViewIds.btn_pay)).setProgressVisibility(false);

                                            FragmentActivity context = CardPaymentFragment.this.requireActivity();

                                            // A result without an endpoint cannot be routed, so it
                                            // fails here with a NullPointerException rather than
                                            // building a partial URI.
                                            String endpoint = info.endpoint;
                                            if (endpoint == null) {
                                                throw new NullPointerException("endpoint");
                                            }
                                            // Each challenge field is appended as a query
                                            // parameter; with null params, token, params and otp
                                            // are passed as null values. For example, endpoint E
                                            // with token T becomes
                                            // E?token=T&params=...&otp=...&authority=....
                                            Uri.Builder builder = Uri.parse(endpoint).buildUpon();
                                            AuthorizationInfo.AuthorizationChallenge params = info.getParams();
                                            builder.appendQueryParameter("token", params != null ? params.getToken() : null);

                                            String paramsValue = params != null ? params.getParams() : null;
                                            builder.appendQueryParameter("params", paramsValue);

                                            String otp = params != null ? params.getOtp() : null;
                                            builder.appendQueryParameter("otp", otp);

                                            builder.appendQueryParameter("authority", info.getAuthority());

                                            Uri uri = builder.build();

                                            // Checks whether the mobile payment gateway activity can be resolved.
                                            boolean hasMobileGateway = false;
                                            // Any failure, such as the gateway class being absent
                                            // from the app, leaves the flag false, so routing
                                            // falls through to the browser paths.
                                            try {
                                                if (new Intent(context, Class.forName("com.zalrodor.provider.mpg.MobilePaymentGatewayActivity"))
                                                        .resolveActivityInfo(context.getPackageManager(), 0) != null) {
                                                    hasMobileGateway = true;
                                                }
                                            } catch (Exception e) {
                                            }

                                            // Both conditions are needed: the in-app gateway is
                                            // used only for zmpg URIs, and only when its activity
                                            // resolves. The 1002 request code lets the hosting
                                            // activity recognise the result.
                                            if (hasMobileGateway && "zmpg".equals(uri.getScheme())) {
                                                Intent intent;
                                                try {
                                                    // The class was already loaded in the check above;
                                                    // the catch exists only because forName declares a
                                                    // checked exception.
                                                    intent = new Intent(context, Class.forName("com.zalrodor.provider.mpg.MobilePaymentGatewayActivity"));
                                                } catch (ClassNotFoundException e) {
                                                    throw this.<RuntimeException>rethrow(e);
                                                }
                                                intent.setData(uri);
                                                context.startActivityForResult(intent, 1002);
                                                return;
                                            }

                                            // https endpoints open in a browser; the null session
                                            // binder and the instant-apps flag are the Custom Tabs
                                            // extras that mark the intent as a Custom Tabs launch.
                                            if ("https".equals(uri.getScheme())) {
                                                Intent intent = new Intent("android.intent.action.VIEW");
                                                Bundle extraCustomTabsKeys = new Bundle();
                                                extraCustomTabsKeys.putBinder("android.support.customtabs.extra.SESSION", null);
                                                intent.putExtras(extraCustomTabsKeys);
                                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                                intent.setData(uri);
                                                context.startActivity(intent, null);
                                                return;
                                            }

                                            // Any other scheme ignores the built URI and opens the
                                            // fixed StartPay page with the authority appended; for
                                            // authority A1, the path ends in StartPay/A1.
                                            Intent intent = new Intent("android.intent.action.VIEW");
                                            Bundle extraCustomTabsKeys = new Bundle();
                                            extraCustomTabsKeys.putBinder("android.support.customtabs.extra.SESSION", null);
                                            intent.putExtras(extraCustomTabsKeys);
                                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                            StringBuilder startPayUrl = new StringBuilder();
                                            startPayUrl.append("https://next.gateway.example/pg/StartPay/");
                                            startPayUrl.append(info.getAuthority());

                                            intent.setData(Uri.parse(startPayUrl.toString()));

                                            context.startActivity(intent, null);
                                        } else {
                                            ((ButtonProgress) CardPaymentFragment.this.findCachedView(ViewIds.btn_pay)).setProgressVisibility(false);
                                            // ErrorResponse turns the failure into a user-facing
                                            // message, shown for a long toast.
                                            Toast.makeText(CardPaymentFragment.this.requireContext(), new ErrorResponse().parseThrowable(PaymentUtils.resultError(value)).getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    // Rethrows a checked exception without wrapping it.
                                    @SuppressWarnings("unchecked")
                                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                        throw (T) thrown;
                                    }
                                });
                    }
                }
            }

            @Override
            public void onClick(View view) {
                // Plain click events are handed to PaymentUtils.dispatchClick along with this
                // listener.
                PaymentUtils.dispatchClick(this, view);
            }
        });
    }
}
