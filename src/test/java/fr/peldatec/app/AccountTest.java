/*
 * Robolectric tests of the account screens for a guest and for signed-in customers. They cover
 * button and header push routing, the orders badge driven by RxBus events, storing the fidelity
 * card number, and logging out. Each test starts with a chosen user id and then checks the
 * fragment in the container, texts and visibilities.
 */
package fr.peldatec.app;

import android.view.View;

import fr.peldatec.app.presentation.account.accountdetails.views.activities.AccountDetailsMyFidCardActivity;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsConnectedFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsUnconnectedFragment;
import fr.peldatec.app.presentation.account.accountprocess.views.fragments.AccountConnectionFragment;
import fr.peldatec.app.presentation.account.accountprocess.views.fragments.AccountCreateFragment;
import fr.peldatec.app.presentation.account.accountprocess.views.fragments.AccountFinalizeFragment;
import fr.peldatec.app.presentation.common.executors.RxBus;
import fr.peldatec.app.presentation.common.models.EventOrders;
import fr.peldatec.app.presentation.common.views.fragments.WebFragment;
import fr.peldatec.app.presentation.utils.preferences.PreferencesHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void guestButtonsOpenTheirScreensThroughThePresenter() {
        // A null id leaves no stored user, so the guest screen comes up.
        start(null);

        click(R.id.account_unconnected_finalize_btn);
        assertTrue(screen() instanceof AccountFinalizeFragment);
        // The finalize screen is told that it was opened from the account screen.
        assertTrue(screen().getArguments().getBoolean(AccountFinalizeFragment.ARG_FROM_ACCOUNT));
        assertEquals("Finish signing up", text(R.id.toolbar_title));
        // Going back returns to the guest screen so the next button can be found.
        activity.onBackPressed();
        click(R.id.account_unconnected_connect_btn);
        assertTrue(screen() instanceof AccountConnectionFragment);
        activity.onBackPressed();
        click(R.id.account_unconnected_create_btn);
        assertTrue(screen() instanceof AccountCreateFragment);
    }

    @Test
    public void headerPushOpensItsLinkOnlyWhenItHasOne() {
        start(CUSTOMER_WITHOUT_CARD);
        // This customer's push has no link, so the click changes nothing.
        click(R.id.view_header_push_layout_title);
        assertTrue(screen() instanceof AccountDetailsConnectedFragment);

        // The guest push has a link, so the click opens it in a WebFragment titled with the push
        // title.
        start(null);
        click(R.id.view_header_push_layout_title);
        assertEquals("Welcome!", text(R.id.toolbar_title));
        assertEquals("http://localhost:8090/pages/welcome.html",
                shadowOf((android.webkit.WebView) screen().getView()).getLastLoadedUrl());
    }

    @Test
    public void ordersBadgeShowsTheCountSentOnTheBus() {
        start(CUSTOMER_WITHOUT_CARD);
        // No orders count shows for this customer until an event arrives.
        assertEquals(View.GONE, visibility(R.id.accountdetails_my_purchases_pastille));

        RxBus.getInstance().send(new EventOrders(5));
        // A count of 5 shows as text and makes the badge visible; a count of 0 hides it again.
        assertEquals("5", text(R.id.accountdetails_my_purchases_pastille));
        assertEquals(View.VISIBLE, visibility(R.id.accountdetails_my_purchases_pastille));
        RxBus.getInstance().send(new EventOrders(0));
        assertEquals(View.GONE, visibility(R.id.accountdetails_my_purchases_pastille));
    }

    @Test
    public void aCardGivenToTheUserIsStoredAndShown() {
        start(CUSTOMER_WITH_CARD);

        // Loading this customer stores the card number and opens the card screen on its own.
        assertEquals("2900012345678", PreferencesHelper.getUserFidCardNumber());
        assertEquals(AccountDetailsMyFidCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutCardOrCouponsGetsNeither() {
        start(CUSTOMER_WITHOUT_CARD);

        assertNull(PreferencesHelper.getUserFidCardNumber());
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, visibility(R.id.accountdetails_coupons_count_tv));
    }

    @Test
    public void anUnknownUserStillGetsTheScreen() {
        // An id the server doesn't know still gets the signed-in screen with all 13 rows and both
        // counters hidden.
        start("9999");

        assertTrue(screen() instanceof AccountDetailsConnectedFragment);
        assertEquals(13, menu().getChildCount());
        assertEquals(View.GONE, visibility(R.id.accountdetails_coupons_count_tv));
        assertEquals(View.GONE, visibility(R.id.accountdetails_my_purchases_pastille));
    }

    @Test
    public void logOutForgetsTheUserAndShowsTheGuestScreen() {
        start(CUSTOMER_WITH_CARD);

        // Logging out clears both stored keys and swaps in the guest screen, whose menu has 10
        // rows instead of 13.
        click(R.id.btnCancel);
        assertNull(PreferencesHelper.getUserId());
        assertNull(PreferencesHelper.getUserFidCardNumber());
        assertTrue(screen() instanceof AccountDetailsUnconnectedFragment);
        assertEquals(10, menu().getChildCount());
    }
}
