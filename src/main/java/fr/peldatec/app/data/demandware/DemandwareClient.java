/*
 * Fetches JSON documents from the Demandware web services and turns them into entities for the
 * presenters. getContentSlot and getCustomer each add their id to a resource path and pass it to
 * get. get builds the URL from ConfigHelper's host and path, runs the request on the io scheduler
 * and delivers the result on the Android main thread. Any failure, whether from the connection, a
 * non-200 status or unparsable JSON, is logged and becomes an empty stream, so subscribers get no
 * item and no error. Each subscription starts a fresh request.
 */
package fr.peldatec.app.data.demandware;

import android.util.Log;

import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;
import fr.peldatec.app.data.demandware.entities.DWCustomerEntity;
import fr.peldatec.app.presentation.utils.config.ConfigHelper;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Reads the shop's Demandware web services. Requests run off the main thread and answer on it; a
 * failed request is logged and ends without a value.
 */
public class DemandwareClient {

    private static final String TAG = DemandwareClient.class.getSimpleName();

    @Inject
    public DemandwareClient() {
    }

    public Observable<DWContentSlotItemEntity> getContentSlot(String slotId) {
        // A missing title or text key gives an empty string through optString. Only the link falls
        // back to null, so callers can test it for absence.
        return get("/content_slots/" + slotId).map(new Func1<JSONObject, DWContentSlotItemEntity>() {
            @Override
            public DWContentSlotItemEntity call(JSONObject json) {
                return new DWContentSlotItemEntity(json.optString("title"), json.optString("text"), json.optString("link", null));
            }
        });
    }

    public Observable<DWCustomerEntity> getCustomer(String userId) {
        return get("/customers/" + userId).map(new Func1<JSONObject, DWCustomerEntity>() {
            @Override
            public DWCustomerEntity call(JSONObject json) {
                // optInt yields 0 when a count is missing or not numeric, so a customer with no
                // data shows zero coupons and zero orders; the card number falls back to null.
                return new DWCustomerEntity(json.optInt("coupons_count"), json.optInt("orders_count"), json.optString("fid_card_number", null));
            }
        });
    }

    private Observable<JSONObject> get(final String path) {
        return Observable.fromCallable(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                // For the path "/customers/42", the URL is the host, then the specific path, then
                // "/customers/42", joined with no separator added here.
                URL url = new URL(ConfigHelper.getDemandwareWSHost() + ConfigHelper.getDemandwareSpecificPath() + path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    try (InputStream body = connection.getInputStream()) {
                        // The \\A delimiter makes the whole body a single token. An empty body
                        // makes next() throw, which ends like any other failure.
                        return new JSONObject(new Scanner(body, "UTF-8").useDelimiter("\\A").next());
                    }
                } finally {
                    connection.disconnect();
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "Demandware request failed: " + path, throwable);
            }
        }).onErrorResumeNext(Observable.<JSONObject>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
