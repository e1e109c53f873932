/*
 * Builds the app-wide Dagger component and initialises the preference and configuration helpers
 * once per process, before any activity is created. BaseActivity reads the component through
 * getApplicationComponent, and DemandwareClient reads ConfigHelper whenever it builds a request
 * URL.
 */
package fr.peldatec.app.presentation;

import android.app.Application;

import fr.peldatec.app.presentation.common.dependencyinjection.ApplicationComponent;
import fr.peldatec.app.presentation.common.dependencyinjection.DaggerApplicationComponent;
import fr.peldatec.app.presentation.utils.config.ConfigHelper;
import fr.peldatec.app.presentation.utils.preferences.PreferencesHelper;

public class AndroidApplication extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.create();
        PreferencesHelper.init(this);
        ConfigHelper.init(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
