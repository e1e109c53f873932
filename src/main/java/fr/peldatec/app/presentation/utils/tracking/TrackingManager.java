package fr.peldatec.app.presentation.utils.tracking;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: each view display is written to
 * android.util.Log.
 */
public final class TrackingManager {

    private TrackingManager() {
    }

    public static void trackViewDisplay(Context context, TrackingView view) {
        Log.i("TrackingManager", "view displayed: " + view);
    }
}
