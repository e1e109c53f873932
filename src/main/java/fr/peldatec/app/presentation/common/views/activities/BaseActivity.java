/*
 * Base for activities that swap fragments in R.id.fragment_container and give their fragments
 * access to Dagger. setFragment replaces the current screen and, by default, records the change on
 * the back stack under the tag. onBackPressed then unwinds that stack one entry at a time before
 * leaving. getApplicationComponent and getActivityModule supply what a screen needs to build its
 * own component.
 */
package fr.peldatec.app.presentation.common.views.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.AndroidApplication;
import fr.peldatec.app.presentation.common.dependencyinjection.ActivityModule;
import fr.peldatec.app.presentation.common.dependencyinjection.ApplicationComponent;

/**
 * An activity whose screens are fragments in R.id.fragment_container.
 */
public abstract class BaseActivity extends Activity {

    public void setFragment(Fragment fragment, String tag) {
        setFragment(fragment, tag, true);
    }

    public void setFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void removeFragmentFromStack(Fragment fragment) {
        getFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Back closes the top screen before it leaves the activity (Robolectric's Activity only finishes).
     */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false once the stack is empty, such as on a first screen
        // added without the back stack.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public ApplicationComponent getApplicationComponent() {
        // Assumes the app's Application class is AndroidApplication; any other class would fail
        // the cast.
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
