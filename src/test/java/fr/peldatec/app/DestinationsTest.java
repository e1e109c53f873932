/*
 * Checks where each account menu row and shortcut leads, for guests and for signed-in customers.
 * walkMenu clicks rows in turn and expects a fragment class, a loaded page URL or, for null, a
 * store intent, going back after each one. Other tests cover the store web page fallback, the
 * offline message, and the fidelity card dialog or screen.
 */
package fr.peldatec.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import fr.peldatec.app.presentation.account.accountdetails.adapters.AccountMenuListAdapter;
import fr.peldatec.app.presentation.account.accountdetails.views.activities.AccountDetailsMyFidCardActivity;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsConnectedFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsMyAdressesFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsMyBenefitsFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsMyInformationsFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsMyPaymentsFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsMyWishlistFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsPreferencesFragment;
import fr.peldatec.app.presentation.orders.views.fragments.OrdersFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DestinationsTest extends AppTest {

    /**
     * Address of the local server that serves pages in the tests; SITE adds the site path in front
     * of page paths.
     */
    private static final String HOST = "http://localhost:8090";
    private static final String SITE = HOST + "/s/Sites-IT-Site";
    /** What the rows that both menus share open, in their order; null for the store app. */
    private static final Object[] SHARED_ROWS = {AccountDetailsPreferencesFragment.class, null,
            SITE + "/pages/contact", SITE + "/pages/faq", HOST + "/games-and-offers", HOST + "/legal-notice",
            HOST + "/pages/cgu.html", SITE + "/pages/cgu-surprise-me-more", SITE + "/pages/cgv",
            HOST + "/pages/confidentiality.html"};

    /** Clicks each row from the first one given and checks what it opened; then clicks outside the list. */
    private void walkMenu(int firstRow, Object... expected) {
        // row counts from firstRow while expected is read from index 0, so the shared rows can be
        // checked after the signed-in menu's three own rows.
        for (int row = firstRow; row < firstRow + expected.length; row++) {
            Object destination = expected[row - firstRow];
            clickRow(row);
            // The rate row starts an intent to the store app and leaves the screen as it is, so
            // there is nothing to go back from.
            if (destination == null) {
                assertEquals("market://details?id=it.peldatec.app", shadowOf(activity).getNextStartedActivity().getDataString());
                continue;
            }
            if (destination instanceof Class) {
                // A class means the row replaced the fragment in the container.
                assertEquals(destination, screen().getClass());
            } else {
                // A string means a WebFragment loaded that URL; its view is the WebView itself.
                assertEquals(destination, shadowOf((WebView) screen().getView()).getLastLoadedUrl());
            }
            // Back, then idle, so the menu is on screen again for the next row.
            activity.onBackPressed();
            idle();
        }
        AccountMenuListAdapter.OnAccountMenuSelectedListener accountScreen = (AccountMenuListAdapter.OnAccountMenuSelectedListener) screen();
        // Positions just outside the list, -1 and the row count, must leave the screen unchanged.
        accountScreen.onAccountMenuSelectedListener(-1);
        accountScreen.onAccountMenuSelectedListener(menu().getChildCount());
        idle();
        assertEquals(accountScreen, screen());
    }

    @Test
    public void guestMenuRowsOpenTheirScreensAndPages() {
        start(null);
        walkMenu(0, SHARED_ROWS);
    }

    @Test
    public void signedInMenuRowsOpenTheirScreensAndPages() {
        start(CUSTOMER_WITHOUT_CARD);
        walkMenu(0, AccountDetailsMyInformationsFragment.class, AccountDetailsMyAdressesFragment.class,
                AccountDetailsMyPaymentsFragment.class);
        // Rows 3 to 12 are the ten shared ones, which makes up the 13 rows of the signed-in menu.
        walkMenu(3, SHARED_ROWS);
    }

    @Test
    public void voteOpensTheStoreWebPageWithoutTheStoreApp() {
        String webPage = "https://play.google.com/store/apps/details?id=it.peldatec.app";
        // With activity checking on, only intents registered with the package manager resolve.
        // Here only the https page is registered, so the market link can't start and the row is
        // expected to open the web page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), new ResolveInfo());
        start(null);

        clickRow(1);
        assertEquals(webPage, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void myInformationsOfflineShowsAMessageAndStays() {
        start(CUSTOMER_WITHOUT_CARD);
        // With no active network, NetworkConnectivity.isConnected returns false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Row 0 of the signed-in menu is My informations; offline, it shows a toast and the
        // account screen stays.
        clickRow(0);
        assertEquals("No connection: your informations can't be loaded.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof AccountDetailsConnectedFragment);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        start(CUSTOMER_WITHOUT_CARD);

        click(R.id.accountdetails_my_purchases_layout);
        assertTrue(screen() instanceof OrdersFragment);
        activity.onBackPressed();
        click(R.id.accountdetails_my_wishlist_layout);
        assertTrue(screen() instanceof AccountDetailsMyWishlistFragment);
        activity.onBackPressed();
        click(R.id.accountdetails_my_benefits_layout);
        assertTrue(screen() instanceof AccountDetailsMyBenefitsFragment);
    }

    @Test
    public void fidelityCardShortcutWithoutCardShowsTheInStoreDialog() {
        start(CUSTOMER_WITHOUT_CARD);

        // This customer has no card, so the shortcut opens a dialog instead of the card screen.
        click(R.id.accountdetails_my_fid_layout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Surprise Me More", shadowOf(dialog).getTitle());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        TextView message = (TextView) shadowOf(dialog).getView();
        assertTrue(message.getText().toString().endsWith("Ask for your fidelity card in store."));
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        // The first link in the message points to the terms of use page.
        assertEquals(HOST + "/pages/cgu.html", links[0].getURL());
        // Clicking that link is expected to close the dialog as well.
        links[0].onClick(message);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fidelityCardShortcutWithCardOpensTheCard() {
        start(CUSTOMER_WITH_CARD);
        // Takes the card screen that was started on load off the queue, so the next check sees
        // only the one started by the click.
        shadowOf(activity).getNextStartedActivity();

        click(R.id.accountdetails_my_fid_layout);
        assertEquals(AccountDetailsMyFidCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
