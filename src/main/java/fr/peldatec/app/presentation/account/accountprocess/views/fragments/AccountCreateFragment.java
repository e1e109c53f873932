package fr.peldatec.app.presentation.account.accountprocess.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * Creating an account, in its plainest form: its title. The sign-in service behind it is not part of this code.
 */
public class AccountCreateFragment extends BaseFragment {

    public static final String TAG = AccountCreateFragment.class.getSimpleName();

    public static final String ARG_FROM_ACCOUNT = "from_account";

    public static AccountCreateFragment newInstance(boolean fromAccount) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_FROM_ACCOUNT, fromAccount);
        AccountCreateFragment fragment = new AccountCreateFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.account_unconnected_create);
    }
}
