/*
 * Orders screen that only sets the host activity's title.
 */
package fr.peldatec.app.presentation.orders.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The customer's orders, in its plainest form: its title.
 */
public class OrdersFragment extends BaseFragment {

    public static final String TAG = OrdersFragment.class.getSimpleName();

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The class has no onCreateView, so the framework default gives it no view. The title is
        // set here because the activity is attached by now.
        getActivity().setTitle(R.string.accountdetails_my_purchases);
    }
}
