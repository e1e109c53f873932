/*
 * Shows the personal information screen, which only sets the activity title in onActivityCreated,
 * after the activity exists. A NavigationBarsBaseActivity copies that title into its toolbar
 * through onTitleChanged. TAG is the name used when setFragment adds it.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The customer's informations, in its plainest form: its title.
 */
public class AccountDetailsMyInformationsFragment extends BaseFragment {

    public static final String TAG = AccountDetailsMyInformationsFragment.class.getSimpleName();

    public static AccountDetailsMyInformationsFragment newInstance() {
        return new AccountDetailsMyInformationsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.accounthome_detailscell_title);
    }
}
