/*
 * Static access to the user id and the fidelity card number in the default SharedPreferences; init
 * must run first to set sPreferences.
 */
package fr.peldatec.app.presentation.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The signed-in user, kept in the default SharedPreferences. The sign-in screen stores its id.
 */
public final class PreferencesHelper {

    private static final String USER_ID = "user_id";
    private static final String USER_FID_CARD_NUMBER = "user_fid_card_number";

    private static SharedPreferences sPreferences;

    private PreferencesHelper() {
    }

    public static void init(Context context) {
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getUserId() {
        // Null when nothing is stored under the key.
        return sPreferences.getString(USER_ID, null);
    }

    public static String getUserFidCardNumber() {
        return sPreferences.getString(USER_FID_CARD_NUMBER, null);
    }

    public static void setUserFidCardNumber(String fidCardNumber) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        sPreferences.edit().putString(USER_FID_CARD_NUMBER, fidCardNumber).apply();
    }

    public static void removeUser() {
        // Both keys go in one edit, so they are removed together.
        sPreferences.edit().remove(USER_ID).remove(USER_FID_CARD_NUMBER).apply();
    }
}
