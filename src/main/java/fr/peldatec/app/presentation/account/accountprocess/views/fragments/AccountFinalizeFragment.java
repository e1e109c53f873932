package fr.peldatec.app.presentation.account.accountprocess.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * Finishing the sign-up, in its plainest form: its title. The sign-in service behind it is not part of this code.
 */
public class AccountFinalizeFragment extends BaseFragment {

    public static final String TAG = AccountFinalizeFragment.class.getSimpleName();

    public static final String ARG_FROM_ACCOUNT = "from_account";

    public static AccountFinalizeFragment newInstance(boolean fromAccount) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_FROM_ACCOUNT, fromAccount);
        AccountFinalizeFragment fragment = new AccountFinalizeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.account_unconnected_finalize);
    }
}
