/*
 * Shows the stored fidelity card number as a single centred TextView at 24 sp, with no layout
 * file. The number is read from preferences only once, in onCreate;
 * AccountDetailsConnectedPresenter is what saves it there. A later change appears only when the
 * activity is created again.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import fr.peldatec.app.presentation.utils.preferences.PreferencesHelper;

/**
 * The customer's fidelity card: its number.
 */
public class AccountDetailsMyFidCardActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountDetailsMyFidCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cardNumber = new TextView(this);
        cardNumber.setGravity(Gravity.CENTER);
        cardNumber.setTextSize(24);
        cardNumber.setText(PreferencesHelper.getUserFidCardNumber());
        setContentView(cardNumber);
    }
}
