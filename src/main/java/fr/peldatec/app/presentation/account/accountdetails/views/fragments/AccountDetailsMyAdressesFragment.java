/*
 * Shows the addresses screen, which only sets the activity title. Setting it in onActivityCreated
 * ensures the activity exists, and inside a NavigationBarsBaseActivity the title also reaches the
 * toolbar through onTitleChanged. TAG names the fragment in setFragment.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The customer's addresses, in its plainest form: its title.
 */
public class AccountDetailsMyAdressesFragment extends BaseFragment {

    public static final String TAG = AccountDetailsMyAdressesFragment.class.getSimpleName();

    public static AccountDetailsMyAdressesFragment newInstance() {
        return new AccountDetailsMyAdressesFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.accountaddress_title);
    }
}
