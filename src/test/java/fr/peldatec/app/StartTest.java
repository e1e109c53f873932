/*
 * Checks what the app shows right after start, both for a guest and for a customer with a card,
 * and what the toolbar buttons do. assertAccountTab holds the checks both start states share: the
 * title, a visible bottom bar with its third item selected, and a hidden progress bar.
 */
package fr.peldatec.app;

import android.view.View;
import android.view.ViewGroup;

import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsConnectedFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsPreferencesFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsUnconnectedFragment;
import fr.peldatec.app.presentation.basket.views.activities.BasketActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private List<String> menuLabels() {
        List<String> labels = new ArrayList<>();
        // Each row is expected to be a TextView, and only rows that are laid out are counted.
        for (int i = 0; i < menu().getChildCount(); i++) {
            labels.add(((android.widget.TextView) menu().getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private void assertAccountTab() {
        assertEquals("My account", text(R.id.toolbar_title));
        ViewGroup bottombar = activity.findViewById(R.id.bottombar);
        assertEquals(View.VISIBLE, bottombar.getVisibility());
        // Item 2 is the selected tab, and item 0 must not be selected alongside it.
        assertTrue(bottombar.getChildAt(2).isSelected());
        assertFalse(bottombar.getChildAt(0).isSelected());
        // The progress bar must be gone by the time the screen has settled.
        assertEquals(View.GONE, visibility(R.id.progress_bar));
    }

    @Test
    public void guestStartShowsTheGuestScreenWithItsPush() {
        start(null);

        assertTrue(screen() instanceof AccountDetailsUnconnectedFragment);
        assertAccountTab();
        // The ten guest rows, in the same order in which DestinationsTest checks the shared rows.
        assertEquals(Arrays.asList("Preferences", "Rate the app", "Contact us", "FAQ", "Games and offers",
                "Legal notice", "Terms of use", "Surprise Me More terms", "Terms of sale", "Cookies"), menuLabels());
        // The guest push is visible with its welcome title and text.
        assertEquals(View.VISIBLE, visibility(R.id.view_header_push_layout_title));
        assertEquals("Welcome!", text(R.id.view_header_push_title));
        assertEquals("Sign up and get 10% off your first order.", text(R.id.view_header_push_text));
    }

    @Test
    public void signedInStartShowsTheSignedInScreenWithItsPushAndBadges() {
        start(CUSTOMER_WITH_CARD);

        assertTrue(screen() instanceof AccountDetailsConnectedFragment);
        assertAccountTab();
        // 13 rows: the three signed-in rows come first, then the ten shared ones, ending with
        // Cookies.
        assertEquals(13, menuLabels().size());
        assertEquals("My informations", menuLabels().get(0));
        assertEquals("Cookies", menuLabels().get(12));
        assertEquals("Your offers", text(R.id.view_header_push_title));
        // This customer has 3 coupons and 2 orders, so both counters show.
        assertEquals("3", text(R.id.accountdetails_coupons_count_tv));
        assertEquals(View.VISIBLE, visibility(R.id.accountdetails_coupons_count_tv));
        assertEquals("2", text(R.id.accountdetails_my_purchases_pastille));
        assertEquals(View.VISIBLE, visibility(R.id.accountdetails_my_purchases_pastille));
    }

    @Test
    public void toolbarGoesBackHomeSearchesAndOpensTheBasket() {
        start(null);

        // Row 0 of the guest menu opens Preferences, and the back button returns to the guest
        // screen.
        clickRow(0);
        assertTrue(screen() instanceof AccountDetailsPreferencesFragment);
        click(R.id.toolbar_back_btn);
        assertTrue(screen() instanceof AccountDetailsUnconnectedFragment);

        clickRow(0);
        // The home button also brings back the guest screen and restores its title.
        click(R.id.toolbar_home_btn);
        assertTrue(screen() instanceof AccountDetailsUnconnectedFragment);
        assertEquals("My account", text(R.id.toolbar_title));

        // The search button toggles the search field: it shows on the first click and is gone
        // after the second.
        click(R.id.toolbar_search_btn);
        assertEquals(View.VISIBLE, visibility(R.id.search_view));
        click(R.id.toolbar_search_btn);
        assertEquals(View.GONE, visibility(R.id.search_view));

        // The basket button starts BasketActivity instead of swapping a fragment.
        click(R.id.toolbar_basket_btn);
        assertEquals(BasketActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
