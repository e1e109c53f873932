/*
 * Starts the app on the account tab, choosing the signed-out or the signed-in screen according to
 * whether a user id is stored.
 */
package fr.peldatec.app.presentation.common.views.activities;

import android.os.Bundle;

import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsConnectedFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsUnconnectedFragment;
import fr.peldatec.app.presentation.utils.preferences.PreferencesHelper;
import fr.peldatec.app.presentation.utils.string.StringUtils;

/**
 * The launcher: opens the account tab, signed in when a user id is stored.
 */
public class MainActivity extends NavigationBarsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the screen already shown, so adding one
            // again would stack a duplicate.
            return;
        }
        if (StringUtils.isEmpty(PreferencesHelper.getUserId())) {
            // Kept off the back stack, so Back on this first screen finishes the activity.
            setFragment(AccountDetailsUnconnectedFragment.newInstance(), AccountDetailsUnconnectedFragment.TAG, false);
        } else {
            setFragment(AccountDetailsConnectedFragment.newInstance(), AccountDetailsConnectedFragment.TAG, false);
        }
    }
}
