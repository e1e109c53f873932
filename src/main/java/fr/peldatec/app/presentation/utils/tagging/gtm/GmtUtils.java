package fr.peldatec.app.presentation.utils.tagging.gtm;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Tag Manager screen tagging, a service that can't be had here: each
 * screen view is written to android.util.Log.
 */
public final class GmtUtils {

    private GmtUtils() {
    }

    public static void trackScreen(Context context, String screenName) {
        Log.i("GmtUtils", "screen: " + screenName);
    }
}
