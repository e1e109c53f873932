/*
 * Holds the app settings as one JSON object read from the assets file config.json. init must run
 * before any getter, since until then sConfig is null.
 */
package fr.peldatec.app.presentation.utils.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's settings, read once from assets/config.json.
 */
public final class ConfigHelper {

    private static JSONObject sConfig;

    private ConfigHelper() {
    }

    public static void init(Context context) {
        try (InputStream config = context.getAssets().open("config.json")) {
            // The \\A delimiter makes Scanner return the whole stream as one token.
            sConfig = new JSONObject(new Scanner(config, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/config.json can't be read", e);
        }
    }

    public static String getDemandwareWSHost() {
        // optString gives an empty string when the key is absent.
        return sConfig.optString("demandware_ws_host");
    }

    public static String getDemandwareSpecificPath() {
        return sConfig.optString("demandware_specific_path");
    }

    public static String getWebViewUrlByKey(String key) {
        return sConfig.optJSONObject("web_views").optString(key);
    }
}
