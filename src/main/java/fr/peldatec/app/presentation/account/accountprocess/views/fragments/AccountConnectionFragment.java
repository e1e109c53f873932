/*
 * Shows the sign-in screen, which sets the activity title once attached. newInstance stores, under
 * ARG_FROM_ACCOUNT in the fragment's arguments, whether the screen was opened from the account
 * tab. Android keeps those arguments across recreation, unlike a constructor field, and the bundle
 * must be set before the fragment is added.
 */
package fr.peldatec.app.presentation.account.accountprocess.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * Logging in, in its plainest form: its title. The sign-in service behind it is not part of this code.
 */
public class AccountConnectionFragment extends BaseFragment {

    public static final String TAG = AccountConnectionFragment.class.getSimpleName();

    public static final String ARG_FROM_ACCOUNT = "from_account";

    public static AccountConnectionFragment newInstance(boolean fromAccount) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_FROM_ACCOUNT, fromAccount);
        AccountConnectionFragment fragment = new AccountConnectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.account_unconnected_connect);
    }
}
