/*
 * Lets Dagger inject the Activity it was built with. BaseActivity creates a new module on each
 * getActivityModule call.
 */
package fr.peldatec.app.presentation.common.dependencyinjection;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
