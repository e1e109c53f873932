/*
 * Shows the account home screen for a signed-in user: a fixed menu list, badge counters, a header
 * push area and shortcut tiles, each leading to another fragment, an activity, a web page or a
 * dialog. onCreateView binds the views and builds the menu; onActivityCreated then injects the
 * presenter through a Dagger component, gives it this view and starts it, sets up the toolbar and
 * bottom bar of the host NavigationBarsBaseActivity, and subscribes to the RxBus for order counts.
 * The presenter drives the screen through the IAccountDetailsConnectedView callbacks, and each
 * callback returns early once the fragment is no longer added. onDestroy releases both the
 * presenter and the bus subscription.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.peldatec.app.R;
import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;
import fr.peldatec.app.presentation.account.accountdetails.adapters.AccountMenuListAdapter;
import fr.peldatec.app.presentation.account.accountdetails.presenters.IAccountDetailsConnectedPresenter;
import fr.peldatec.app.presentation.account.accountdetails.views.IAccountDetailsConnectedView;
import fr.peldatec.app.presentation.account.accountdetails.views.activities.AccountDetailsMyFidCardActivity;
import fr.peldatec.app.presentation.account.common.models.AccountMenu;
import fr.peldatec.app.presentation.account.dependencyinjection.AccountComponent;
import fr.peldatec.app.presentation.account.dependencyinjection.DaggerAccountComponent;
import fr.peldatec.app.presentation.basket.views.activities.BasketActivity;
import fr.peldatec.app.presentation.common.executors.RxBus;
import fr.peldatec.app.presentation.common.models.EventOrders;
import fr.peldatec.app.presentation.common.views.activities.BaseActivity;
import fr.peldatec.app.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;
import fr.peldatec.app.presentation.common.views.fragments.WebFragment;
import fr.peldatec.app.presentation.common.views.widgets.HeaderPushView;
import fr.peldatec.app.presentation.common.views.widgets.ToolbarButtonListener;
import fr.peldatec.app.presentation.orders.views.fragments.OrdersFragment;
import fr.peldatec.app.presentation.utils.config.ConfigHelper;
import fr.peldatec.app.presentation.utils.network.NetworkConnectivity;
import fr.peldatec.app.presentation.utils.preferences.PreferencesHelper;
import fr.peldatec.app.presentation.utils.string.StringUtils;
import fr.peldatec.app.presentation.utils.tagging.gtm.GmtUtils;
import fr.peldatec.app.presentation.utils.tracking.TrackingManager;
import fr.peldatec.app.presentation.utils.tracking.TrackingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts both as the presenter's view and as the row-click listener given to AccountMenuListAdapter,
 * so menu taps come back here as positions in mAccountMenuList.
 */
public class AccountDetailsConnectedFragment extends
        BaseFragment implements IAccountDetailsConnectedView, AccountMenuListAdapter.OnAccountMenuSelectedListener {

    /**
     * Passed with each newInstance() to the activity's fragment methods as the tag of this screen.
     */
    public static final String TAG = AccountDetailsConnectedFragment.class.getSimpleName();

    /**
     * These are keys for ConfigHelper.getWebViewUrlByKey.
     */
    public static final String CGU_KEY = "cgu";
    public static final String CGV_KEY = "cgv";
    public static final String CGU_SURPRISE_ME_MORE_KEY = "cgu_surprise_me_more";
    public static final String FAQ_KEY = "faq";
    public static final String CONTACT_KEY = "contact";
    public static final String PROGRAM_KEY = "program";
    public static final String GAMES_AND_OFFERS_KEY = "games_and_offers";
    public static final String LEGAL_NOTICE_KEY = "legal_notice";
    public static final String CONFIDENTIALITY_KEY = "confidentiality";

    // <editor-fold desc="Variables">

    /**
     * ButterKnife
     */
    @BindView(R.id.account_unconnected_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Coupon badge; updatePastilleCoupons shows it only for a non-zero count.
     */
    @BindView(R.id.accountdetails_coupons_count_tv)
    TextView mTvPastilleCoupons;
    /**
     * Purchases badge, fed by both the presenter and the RxBus order events.
     */
    @BindView(R.id.accountdetails_my_purchases_pastille)
    TextView mTvPastilleMyPurchases;
    /**
     * Header Push View
     */
    @BindView(R.id.view_header_push_layout_title)
    View mHeaderPushLayoutTitle;
    @BindView(R.id.view_header_push_title)
    TextView mHeaderPushTitle;
    @BindView(R.id.view_header_push_text)
    TextView mHeaderPushText;
    @BindView(R.id.view_header_push_pin)
    ImageView mHeaderPushPin;
    /**
     * Built in initUI from the four header views bound above, and filled later by
     * bindContentSlotPush.
     */
    private HeaderPushView mHeaderPushView;

    /**
     * Created once per instance by initializeOrdersPastille and unsubscribed in onDestroy.
     */
    private Subscription mRxBusSubscription;
    /**
     * Dependency Injection
     */
    private AccountComponent mAccountComponent;
    /**
     * Filled only by mAccountComponent.inject(this), so it stays null until initializeInjector has
     * run.
     */
    @Inject
    IAccountDetailsConnectedPresenter mAccountDetailsConnectedPresenter;

    /**
     * List adapter
     */
    private AccountMenuListAdapter mAccountMenuListAdapter;
    /**
     * Row order here is the position order the adapter reports back, so
     * onAccountMenuSelectedListener finds a row's type by indexing this list.
     */
    private List<AccountMenu> mAccountMenuList;

    // </editor-fold desc="Variables">

    // <editor-fold desc="State [Create, Resume,...]">

    @NonNull
    public static AccountDetailsConnectedFragment newInstance() {
        return new AccountDetailsConnectedFragment();
    }

    /**
     * Views must be bound before initUI runs, because initUI reads the bound header views and
     * RecyclerView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_accountdetails_connected, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * The order matters: injection fills the presenter, initialize() then needs it, and the
     * toolbar and bottom bar calls cast the host to NavigationBarsBaseActivity, so the host must
     * be one.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.initializeInjector();
        this.initialize();
        this.initializeToolBar();
        this.initializeBottomBar();
        this.initializeOrdersPastille();

        TrackingManager.trackViewDisplay(getContext(), TrackingView.ACCOUNT_AUTHENTICATED);
    }

    /**
     * Both releases are guarded because the injector may have returned early and the subscription
     * may never have been made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountDetailsConnectedPresenter != null) {
            mAccountDetailsConnectedPresenter.destroy();
        }
        if (mRxBusSubscription != null) {
            mRxBusSubscription.unsubscribe();
        }
    }

    /**
     * Hides any progress indicator still showing on return to this screen, for example one left by
     * the CGU link handler in the fidelity dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideProgressBar();
    }

    // </editor-fold desc="State [Create, Resume,...]">

    // <editor-fold desc="Initialization">

    private void initUI() {
        // Builds the menu and header once per view creation; mAccountMenuList is replaced each
        // time onCreateView runs.
        hideProgressBar();

        mHeaderPushView = new HeaderPushView(getContext(), (BaseActivity) getActivity(),
                mHeaderPushLayoutTitle, mHeaderPushTitle, mHeaderPushText, mHeaderPushPin);

        // Menu
        mAccountMenuList = new ArrayList<>();

        // Thirteen rows in all. A type added here also needs a branch in
        // onAccountMenuSelectedListener, or tapping it does nothing.
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.my_informations, R.string.accounthome_detailscell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.my_adresses, R.string.accountaddress_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.my_payment_modes, R.string.accountpayments_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.preferences, R.string.accountpreferences_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.vote, R.string.accountpreferences_opinion));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.contact, R.string.accounthome_contactcell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.faq, R.string.accounthome_faqcell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.games_and_offers, R.string.general_offerandgames));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.legacy, R.string.accounthome_legalmentionscell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.cgu, R.string.accounthome_cgucell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.cgu_surprise_me_more, R.string.accounthome_cgusurprisememorecell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.cgv, R.string.accounthome_cgvcell_title));
        mAccountMenuList.add(new AccountMenu(AccountMenu.EnumType.cookies, R.string.accounthome_cookies_cell_title));

        // The adapter receives this fragment as its selection listener and the same list instance,
        // so the positions it reports index mAccountMenuList.
        mAccountMenuListAdapter = new AccountMenuListAdapter(this.getActivity(), mAccountMenuList, this);

        // Vertical scrolling is turned off on the list itself through this anonymous
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAccountMenuListAdapter);

        GmtUtils.trackScreen(getViewContext(), "Account");
    }

    /**
     * Returns early when not added, because getActivity() is null once the fragment is detached
     * and the header needs the host activity.
     */
    @Override
    public void bindContentSlotPush(DWContentSlotItemEntity contentSlotItem) {
        if (!isAdded()) { return; }
        // Push space
        mHeaderPushView.setContentSlotPush((BaseActivity) getActivity(), contentSlotItem);

    }

    /**
     * Opens the fidelity card screen, the same destination as onActionMyFidcard when a card number
     * is already stored.
     */
    @Override
    public void userHasBeenAddedToFidAccount() {
        if (!isAdded()) {
            return;
        }
        startActivity(AccountDetailsMyFidCardActivity.newIntent(getActivity()));
    }

    /**
     * Takes this fragment off the back stack first, so going back from the unconnected screen does
     * not return to the signed-in account.
     */
    @Override
    public void unconnect() {
        if (!isAdded()) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        activity.removeFragmentFromStack(this);
        activity.setFragment(AccountDetailsUnconnectedFragment.newInstance(),
                AccountDetailsUnconnectedFragment.TAG,
                true);
    }

    /**
     * A count of 0 hides the badge; any other value is shown as text, so -1 would be shown as
     * "-1".
     */
    @Override
    public void updatePastilleCoupons(int count) {
        if (!isAdded()) {
            return;
        }

        if (count != 0) {
            mTvPastilleCoupons.setText(String.valueOf(count));
            mTvPastilleCoupons.setVisibility(View.VISIBLE);
        } else {
            mTvPastilleCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Also reached from the RxBus subscriber, which can fire at any time, so both attachment and
     * the bound view are checked before writing.
     */
    @Override
    public void updatePastilleOrders(int count) {
        if (!isAdded()) {
            return;
        }

        if (mTvPastilleMyPurchases != null) {
            if (count != 0) {
                mTvPastilleMyPurchases.setText(String.valueOf(count));
                mTvPastilleMyPurchases.setVisibility(View.VISIBLE);
            } else {
                mTvPastilleMyPurchases.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Initialize dependency injection
     */
    private void initializeInjector() {

        // Returns quietly when the host is not a BaseActivity, because the component needs that
        // activity's application component and activity module.
        if (!(this.getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) this.getActivity();
        if (this.mAccountComponent == null) {
            this.mAccountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            this.mAccountComponent.inject(this);
        }
    }

    /**
     * Initialization of the fragment, setting view and initialize data.
     */
    private void initialize() {
        // setView must come before init so that the callbacks the presenter makes during init
        // reach this fragment.
        this.mAccountDetailsConnectedPresenter.setView(this);
        this.mAccountDetailsConnectedPresenter.init();
    }

    /**
     * Initialization of the toolbar.
     */
    private void initializeToolBar() {
        // Each click listener below captures this final local rather than calling getActivity()
        // again when clicked.
        final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getActivity();
        navigationBarsBaseActivity.showTitle(R.string.account_navigationbar_title);

        // Back button.
        final ToolbarButtonListener backButtonListener = new ToolbarButtonListener(R.drawable.header_back);
        // Back defers to the activity's own back handling, which pops the fragment stack.
        backButtonListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBarsBaseActivity.onBackPressed();
            }
        });

        //Home button.
        final ToolbarButtonListener homeButtonListener = new ToolbarButtonListener(R.drawable.header_home);
        // Home clears the fragment stack instead of popping one entry.
        homeButtonListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBarsBaseActivity.resetFragmentStack();
            }
        });

        //Search button
        final ToolbarButtonListener searchButtonListener = new ToolbarButtonListener(R.drawable.header_search);
        searchButtonListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBarsBaseActivity.getSearchView().toggleSearch();
            }
        });

        //Basket button.
        final ToolbarButtonListener basketButtonListener = new ToolbarButtonListener(R.drawable.header_panier);
        // The basket opens as a separate activity rather than as a fragment on the host stack.
        basketButtonListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BasketActivity.newIntent(getActivity()));
            }
        });

        // Listeners are passed in back, home, search, basket order, matching initToolbarButtons'
        // parameter order.
        navigationBarsBaseActivity.initToolbarButtons(backButtonListener, homeButtonListener, searchButtonListener, basketButtonListener);
    }

    /**
     * Initialization of the bottombar.
     */
    private void initializeBottomBar() {
        final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getActivity();

        // Selects the item before showing the bar, so the bar appears with index 2 already
        // highlighted.
        navigationBarsBaseActivity.selectBottombarItem(2);
        navigationBarsBaseActivity.showBottombar();
    }

    private void initializeOrdersPastille() {
        // The null check keeps a single subscription per instance even if onActivityCreated runs
        // more than once.
        if (mRxBusSubscription == null) {
            mRxBusSubscription = RxBus.getInstance().toObservable().subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // The bus carries plain Objects, so only EventOrders are used; every other
                    // event is ignored here.
                    if (o instanceof EventOrders) {
                        EventOrders eventOrders = (EventOrders) o;
                        updatePastilleOrders(eventOrders.getCount());
                    }
                }
            });
        }
    }

    // </editor-fold desc="Initialization">

    // <editor-fold desc="Click">

    @Override
    public void onAccountMenuSelectedListener(int position) {
        // Positions outside the list are ignored, so a stale adapter position cannot cause an
        // IndexOutOfBoundsException.
        if (position < 0 || position >= mAccountMenuList.size()) {
            return;
        }
        final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getActivity();
        AccountMenu accountMenu = mAccountMenuList.get(position);
        // My informations needs the network; when offline a snackbar shows instead of the fragment
        // being opened.
        if (accountMenu.getType() == AccountMenu.EnumType.my_informations) {
            if (NetworkConnectivity.isConnected(getContext())) {
                navigationBarsBaseActivity.setFragment(AccountDetailsMyInformationsFragment.newInstance(), AccountDetailsMyInformationsFragment.TAG);
            } else {
                showSnackbarMessage(R.string.accountdetailsconnexion_error);
            }
        } else if (accountMenu.getType() == AccountMenu.EnumType.my_adresses) {
            navigationBarsBaseActivity.setFragment(AccountDetailsMyAdressesFragment.newInstance(), AccountDetailsMyAdressesFragment.TAG);
        } else if (accountMenu.getType() == AccountMenu.EnumType.my_payment_modes) {
            navigationBarsBaseActivity.setFragment(AccountDetailsMyPaymentsFragment.newInstance(), AccountDetailsMyPaymentsFragment.TAG);
        } else if (accountMenu.getType() == AccountMenu.EnumType.preferences) {
            navigationBarsBaseActivity.setFragment(AccountDetailsPreferencesFragment.newInstance(), AccountDetailsPreferencesFragment.TAG);
        } else if (accountMenu.getType() == AccountMenu.EnumType.my_program) {
            GmtUtils.trackScreen(getViewContext(), "WebView/SurpriseMeMoreProgram");
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getResources().getString(R.string.accounthome_myprogramcell_short_title), ConfigHelper.getWebViewUrlByKey(PROGRAM_KEY), 2, false), WebFragment.TAG);
        }  else if (accountMenu.getType() == AccountMenu.EnumType.vote) {
            // getPackageName() gives the application id, not the Java package, so the store link
            // targets the installed app's listing.
            final String appPackageName = getActivity().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (accountMenu.getType() == AccountMenu.EnumType.contact) {
            // Contact, FAQ, CGV and the cgu_surprise_me_more terms build their URL as host +
            // specific path + key URL; games and legal notice use host + key URL; CGU and cookies
            // use the key URL alone.
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getDemandwareSpecificPath() + ConfigHelper.getWebViewUrlByKey(CONTACT_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/Contact");
        } else if (accountMenu.getType() == AccountMenu.EnumType.faq) {
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getDemandwareSpecificPath() + ConfigHelper.getWebViewUrlByKey(FAQ_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/FAQ");
        } else if (accountMenu.getType() == AccountMenu.EnumType.games_and_offers) {
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getWebViewUrlByKey(GAMES_AND_OFFERS_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/GamesAndOffers");
        } else if (accountMenu.getType() == AccountMenu.EnumType.legacy) {
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getWebViewUrlByKey(LEGAL_NOTICE_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/LegalNotice");
        } else if (accountMenu.getType() == AccountMenu.EnumType.cgu) {
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getWebViewUrlByKey(CGU_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/CGU");
        } else if (accountMenu.getType() == AccountMenu.EnumType.cgv) {
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getDemandwareSpecificPath() + ConfigHelper.getWebViewUrlByKey(CGV_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/CGV");
        } else if (accountMenu.getType() == AccountMenu.EnumType.cgu_surprise_me_more) {
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getDemandwareSpecificPath() + ConfigHelper.getWebViewUrlByKey(CGU_SURPRISE_ME_MORE_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/Search-ShowContent?fdid=CguSMM");
        } else if (accountMenu.getType() == AccountMenu.EnumType.cookies) {
            // The cookies row opens the page stored under CONFIDENTIALITY_KEY.
            navigationBarsBaseActivity.setFragment(WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getWebViewUrlByKey(CONFIDENTIALITY_KEY), 2, true), WebFragment.TAG);
            GmtUtils.trackScreen(getViewContext(), "WebView/Cookies");
        }
    }

    /**
     * Resolves the row's string resource, so each web page title matches the label shown in its
     * row.
     */
    private String getAccountMenuLabel(AccountMenu accountMenu) {
        return getContext().getResources().getString(accountMenu.getLabelResId());
    }

    /**
     * Orders open as a fragment pushed on the host stack through the two-argument setFragment.
     */
    @OnClick(R.id.accountdetails_my_purchases_layout)
    public void onActionMyPurchases() {
        final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getActivity();
        navigationBarsBaseActivity.setFragment(OrdersFragment.newInstance(), OrdersFragment.TAG);
    }

    @OnClick(R.id.accountdetails_my_fid_layout)
    public void onActionMyFidcard() {
        // True when no fidelity card number is stored; in that case a dialog is shown instead of
        // the card screen.
        final boolean fidAccount = StringUtils.isEmpty(PreferencesHelper.getUserFidCardNumber());

        if (fidAccount) {
            TextView textMessage = new TextView(getActivity());
            textMessage.setGravity(Gravity.CENTER);
            // Converts 5 dp to pixels, rounded to the nearest int: density 2.0 gives 10.5, which
            // truncates to 10 px; density 1.5 gives 8.0, so 8 px.
            final int padding = (int) (5 * this.getResources().getDisplayMetrics().density + 0.5f);
            textMessage.setPadding(padding, padding, padding, padding);

            // The negative button's empty listener is enough, since an AlertDialog button closes
            // the dialog after its listener returns.
            final AlertDialog alert = new AlertDialog.Builder(getActivity())
                    .setTitle(getActivity().getString(R.string.general_surpriseme_title))
                    .setNegativeButton(
                            getActivity().getString(R.string.general_defaultaction_erroralert),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();

            // Declared final so the anonymous listener can capture the alert, which already exists
            // because create() was called above.
            final View.OnClickListener cguOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideProgressBar();
                    alert.cancel();
                }
            };

            //We use a string ressource to know which text to localize
            final String cguTag = getString(R.string.general_cgu_word);
            // Formats the link mask with the CGU URL and the localized word, and cguTag is then
            // passed to setTextViewHTML together with the click listener.
            final String linkCgu = getString(R.string.account_connection_ask_create_fid_mask, ConfigHelper.getWebViewUrlByKey(CGU_KEY), cguTag);

            StringUtils.setTextViewHTML(textMessage
                    , getActivity().getString(R.string.account_connection_ask_create_fid_msg, linkCgu)
                    , cguTag
                    , cguOnClickListener
            );
            // Appended after the HTML text is set, so this in-store line comes after the message
            // rather than being replaced by it.
            textMessage.append("\n" + getActivity().getString(R.string.accounthome_loyalty_in_store));
            alert.setView(textMessage);
            alert.show();
        } else {
            // Card number present: go straight to the card screen.
            startActivity(AccountDetailsMyFidCardActivity.newIntent(getActivity()));
        }
    }

    /**
     * Unlike orders and benefits, the wishlist is pushed through the three-argument setFragment
     * with true, the same call that unconnect() uses.
     */
    @OnClick(R.id.accountdetails_my_wishlist_layout)
    public void onActionMyWishlist() {
        final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) this.getActivity();
        navigationBarsBaseActivity.setFragment(AccountDetailsMyWishlistFragment.newInstance(), AccountDetailsMyWishlistFragment.TAG, true);
    }

    @OnClick(R.id.accountdetails_my_benefits_layout)
    public void onActionMyBenefits() {
        ((NavigationBarsBaseActivity) this.getActivity()).setFragment(
                AccountDetailsMyBenefitsFragment.newInstance()
                , AccountDetailsMyBenefitsFragment.TAG);
    }

    /**
     * Only asks the presenter to disconnect; this method itself does not switch screens, which
     * unconnect() does.
     */
    @OnClick(R.id.btnCancel)
    public void onActionDeconnection() {
        mAccountDetailsConnectedPresenter.unconnect();
    }
    // </editor-fold desc="Click">
}
