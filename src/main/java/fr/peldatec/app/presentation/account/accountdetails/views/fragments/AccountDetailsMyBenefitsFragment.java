/*
 * Shows the benefits screen, which only sets the activity title once the activity is created. In a
 * NavigationBarsBaseActivity, that title reaches the toolbar through onTitleChanged. TAG serves as
 * the fragment tag and back stack name in setFragment.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The customer's benefits, in its plainest form: its title.
 */
public class AccountDetailsMyBenefitsFragment extends BaseFragment {

    public static final String TAG = AccountDetailsMyBenefitsFragment.class.getSimpleName();

    public static AccountDetailsMyBenefitsFragment newInstance() {
        return new AccountDetailsMyBenefitsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.accountdetails_my_benefits);
    }
}
