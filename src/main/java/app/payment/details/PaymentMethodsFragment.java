package app.payment.details;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ids.ModuleLayouts;
import app.payment.ids.ViewIds;
import app.payment.model.PaymentInfo;
import app.payment.methods.BaseItemAdapter;
import app.payment.methods.PaymentMethodAdapter;
import app.payment.util.PaymentUtils;

/**
 * A screen for choosing one of the available payment methods.
 */
public final class PaymentMethodsFragment extends BaseFragment {

    @Override
    public void setupView(View view) {
        // The product comes from the EXTRA_SERIALIZED_OBJECT string in the arguments. If they or
        // the key are missing, product stays null and no adapter is built.
        PaymentInfo product = null;
        if (getArguments() != null) {
            String content = null;
            if (getArguments() != null) {
                content = getArguments().getString("EXTRA_SERIALIZED_OBJECT");
            }
            if (content != null) {
                product = PaymentUtils.fromJson(content, PaymentInfo.class);
            }
        }

        RecyclerView recyclerView;
        // When the view is null the recycler view is skipped entirely.
        if (getView() != null) 
            recyclerView = getView().findViewById(ViewIds.recycler_view);
        else 
            recyclerView = null;
        
        BaseItemAdapter adapter = null;
        if (product != null) {
            PaymentInfo.PaymentMethod[] methods = product.getPaymentMethods();
            if (methods != null) {
                adapter = new PaymentMethodAdapter(methods);
            }
        }
        if (adapter != null) {
            // The click listener is attached only when an adapter exists.
            adapter.itemClickListener = new PaymentMethodClickListener(this);
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (recyclerView != null) {
            // The adapter may be null here, which leaves the list empty.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setupContent() {}

    @Override
    public int getLayoutId(ViewGroup container) {
        return ModuleLayouts.fragment_payment_methods;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
