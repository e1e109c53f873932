/*
 * Shows the preferences screen, which only sets the activity title in onActivityCreated. In a
 * NavigationBarsBaseActivity, the title is mirrored into the toolbar through onTitleChanged. TAG
 * identifies the fragment and its back stack entry in setFragment.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The app's preferences, in its plainest form: its title.
 */
public class AccountDetailsPreferencesFragment extends BaseFragment {

    public static final String TAG = AccountDetailsPreferencesFragment.class.getSimpleName();

    public static AccountDetailsPreferencesFragment newInstance() {
        return new AccountDetailsPreferencesFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.accountpreferences_title);
    }
}
