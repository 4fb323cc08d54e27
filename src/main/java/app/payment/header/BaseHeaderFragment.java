/*
 * Base for fragments with a header: after the view is set up, it finds the first HeaderView in the
 * layout and makes a tap on it pop the parent fragment manager's back stack, with setupContent run
 * after onDestroyView.
 */
package app.payment.header;

import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.provider.view.customView.HeaderView;

import androidx.fragment.app.FragmentManager;

import app.payment.details.BaseFragment;

public abstract class BaseHeaderFragment extends BaseFragment {

    public HeaderView headerView;

    /**
     * Scans children in order and returns the first HeaderView met, but on the first child
     * ViewGroup it returns whatever the recursive search of that group finds, so later siblings
     * are not scanned.
     */
    public final HeaderView findHeaderView(final ViewGroup group) {

        int i = 0;
        final int childCount = group.getChildCount();

        if (childCount >= 0)
            do {
                final View child = group.getChildAt(i);

                if (child instanceof HeaderView)
                    return (HeaderView) child.findViewById(((HeaderView) child).getId());

                if (child instanceof ViewGroup)
                    return findHeaderView((ViewGroup) child);

                // Once i equals childCount, getChildAt returns null, so neither check matches and
                // the search ends with null.
                if (i == childCount)
                    return null;

                ++i;
            } while (true);

        return null;
    }

    @Override
    public void setupContent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses override setupContent to release view state once the view is gone.
        setupContent();
    }

    @Override
    public void setupView(View view) {

        headerView = findHeaderView((ViewGroup) view);

        if (headerView != null)
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FragmentManager fragmentManager = BaseHeaderFragment.this.getParentFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }

                }
            });

    }
}
