/*
 * Shows the wishlist screen, which only sets the activity title once attached and created. A
 * NavigationBarsBaseActivity shows that title in its toolbar through onTitleChanged. TAG is the
 * tag and back stack name passed to setFragment.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.os.Bundle;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;

/**
 * The customer's wishlist, in its plainest form: its title.
 */
public class AccountDetailsMyWishlistFragment extends BaseFragment {

    public static final String TAG = AccountDetailsMyWishlistFragment.class.getSimpleName();

    public static AccountDetailsMyWishlistFragment newInstance() {
        return new AccountDetailsMyWishlistFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.accountdetails_my_wishlist);
    }
}
