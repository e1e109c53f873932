/*
 * Shows the payment methods screen, which only sets the activity title when the activity is ready.
 * In a NavigationBarsBaseActivity, the title change reaches the toolbar through onTitleChanged.
 * TAG serves as the fragment tag and back stack name in setFragment.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The customer's payment methods, in its plainest form: its title.
 */
public class AccountDetailsMyPaymentsFragment extends BaseFragment {

    public static final String TAG = AccountDetailsMyPaymentsFragment.class.getSimpleName();

    public static AccountDetailsMyPaymentsFragment newInstance() {
        return new AccountDetailsMyPaymentsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.accountpayments_title);
    }
}
