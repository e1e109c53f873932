/*
 * Shows the basket as a plain TextView holding the basket title, built in code without a layout.
 * newIntent opens it from any Context.
 */
package fr.peldatec.app.presentation.basket.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import fr.peldatec.app.R;

/**
 * The basket, in its plainest form: its title.
 */
public class BasketActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, BasketActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.basket_title);
        setContentView(title);
    }
}
