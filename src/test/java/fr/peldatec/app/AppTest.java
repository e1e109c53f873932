/*
 * Base for the app tests. A test picks the stored user through start, then drives and reads
 * MainActivity through small helpers, and each start or click is followed by an idle.
 */
package fr.peldatec.app;

import android.app.Fragment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import fr.peldatec.app.presentation.common.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, against the Demandware stand-in that the build serves.
 * Requests run at once; their answers reach the screen when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Customer ids whose accounts differ: the first has a fidelity card, the second has none.
     */
    protected static final String CUSTOMER_WITH_CARD = "1001";
    protected static final String CUSTOMER_WITHOUT_CARD = "1002";

    protected MainActivity activity;

    @Before
    public void runRequestsAtOnce() {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                // Schedulers.io() is replaced by the immediate scheduler, so requests run
                // synchronously on the calling thread.
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void resetHooks() {
        // Resets the hook so later tests get the real io scheduler back.
        RxJavaHooks.reset();
    }

    /** Starts the app, signed in as the user when there is one. */
    protected void start(String userId) {
        // commit writes synchronously, before the activity reads the value. Putting null for
        // user_id removes the key, so start(null) means no user.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("user_id", userId).commit();
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    protected RecyclerView menu() {
        // Both the guest menu and the signed-in menu use this id.
        return activity.findViewById(R.id.account_unconnected_recyclerview);
    }

    protected void clickRow(int position) {
        // position indexes laid-out children, so it must be a row that is on screen.
        menu().getChildAt(position).performClick();
        idle();
    }

    protected String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    protected int visibility(int viewId) {
        return activity.findViewById(viewId).getVisibility();
    }
}
