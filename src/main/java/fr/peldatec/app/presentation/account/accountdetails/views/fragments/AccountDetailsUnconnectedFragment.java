/*
 * Account screen for a user who is not signed in: it shows a fixed menu of help, legal and
 * preference entries, a header push block and buttons to finalize a registration, connect or
 * create an account. onCreateView inflates and binds the layout, then builds the menu list,
 * adapter and header view. onActivityCreated then builds the Dagger component, injects the
 * presenter, attaches this view and calls init, and sets up the toolbar and bottom bar. The
 * presenter answers through the launch and bindContentSlotPush callbacks. Menu taps come back
 * through the adapter listener, which maps each entry type to a screen or store link.
 */
package fr.peldatec.app.presentation.account.accountdetails.views.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import fr.peldatec.app.presentation.account.accountdetails.presenters.IAccountDetailsUnconnectedPresenter;
import fr.peldatec.app.presentation.account.accountdetails.views.IAccountDetailsUnconnectedView;
import fr.peldatec.app.presentation.account.accountprocess.views.fragments.AccountConnectionFragment;
import fr.peldatec.app.presentation.account.accountprocess.views.fragments.AccountCreateFragment;
import fr.peldatec.app.presentation.account.accountprocess.views.fragments.AccountFinalizeFragment;
import fr.peldatec.app.presentation.account.common.models.AccountMenu;
import fr.peldatec.app.presentation.account.dependencyinjection.AccountComponent;
import fr.peldatec.app.presentation.account.dependencyinjection.DaggerAccountComponent;
import fr.peldatec.app.presentation.basket.views.activities.BasketActivity;
import fr.peldatec.app.presentation.common.views.activities.BaseActivity;
import fr.peldatec.app.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.peldatec.app.presentation.common.views.fragments.BaseFragment;
import fr.peldatec.app.presentation.common.views.fragments.WebFragment;
import fr.peldatec.app.presentation.common.views.widgets.HeaderPushView;
import fr.peldatec.app.presentation.common.views.widgets.ToolbarButtonListener;
import fr.peldatec.app.presentation.utils.config.ConfigHelper;
import fr.peldatec.app.presentation.utils.tagging.gtm.GmtUtils;
import fr.peldatec.app.presentation.utils.tracking.TrackingManager;
import fr.peldatec.app.presentation.utils.tracking.TrackingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountDetailsUnconnectedFragment extends BaseFragment implements IAccountDetailsUnconnectedView, AccountMenuListAdapter.OnAccountMenuSelectedListener {
    /**
     * Simple class name, in the same form as the TAG constants this class passes to setFragment
     * for the fragments it opens.
     */
    public static final String TAG = AccountDetailsUnconnectedFragment.class.getSimpleName();

    // DI
    private AccountComponent mAccountComponent;

    /**
     * Set only by mAccountComponent.inject, so it stays null until onActivityCreated has run the
     * injector, and also when the host is not a BaseActivity.
     */
    @Inject
    IAccountDetailsUnconnectedPresenter mAccountUnconnectedPresenter;

    /**
     * The four header views are bound by ButterKnife and handed together to HeaderPushView in
     * initUI.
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
     * Created in initUI during onCreateView, so it exists before the presenter is attached in
     * onActivityCreated and can call bindContentSlotPush.
     */
    private HeaderPushView mHeaderPushView;

    @BindView(R.id.account_unconnected_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Row positions in the adapter match indexes in this list, which onAccountMenuSelectedListener
     * reads to find the tapped entry.
     */
    private List<AccountMenu> mAccountMenuList;
    private AccountMenuListAdapter mAccountMenuListAdapter;

    @NonNull
    public static AccountDetailsUnconnectedFragment newInstance() {
        // Takes no arguments, so no argument bundle is set.
        return new AccountDetailsUnconnectedFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // binding
        View view = inflater.inflate(R.layout.fragment_accountdetails_unconnected, container, false);
        // Binding has to come before initUI, which reads the bound header views and RecyclerView.
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the injector sets the presenter, initialize then calls it, and the bar
        // setup casts the activity to NavigationBarsBaseActivity.
        initializeInjector();
        initialize();
        initializeToolBar();
        initializeBottomBar();

        // Tracking
         TrackingManager.trackViewDisplay(getContext(), TrackingView.ACCOUNT_GUEST);
    }

    @Override
    public void onDestroy() {
        // The presenter may still be null if the injector returned early, so destroy is only
        // called when it exists.
        if (mAccountUnconnectedPresenter != null){
            mAccountUnconnectedPresenter.destroy();
        }
        super.onDestroy();
    }

    private void initUI(){
        hideProgressBar();

        // The header push needs the activity as a BaseActivity; the cast throws ClassCastException
        // for any other host.
        mHeaderPushView = new HeaderPushView(getContext(), (BaseActivity) getActivity(), mHeaderPushLayoutTitle, mHeaderPushTitle, mHeaderPushText, mHeaderPushPin);


        // RecyclerView
        mAccountMenuList = new ArrayList<>();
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

        // Adapter
        mAccountMenuListAdapter = new AccountMenuListAdapter(getActivity(), mAccountMenuList, this);

        // RecyclerView
        // Layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            // Returning false makes the RecyclerView ignore vertical scroll gestures, so the menu
            // stays fixed within its layout.
            @Override
            public boolean canScrollVertically() {
                // Disable list scrolling
                return false;
            }
        };

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAccountMenuListAdapter);

        // Tagging
        GmtUtils.trackScreen(getViewContext(), "Account");
    }

    private void initializeInjector(){
        // With a host that is not a BaseActivity there is no application component to build from,
        // so injection is skipped.
        if (!(getActivity() instanceof BaseActivity)){
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();

        // Guarding on null keeps one component for the fragment's life, even when
        // onActivityCreated runs more than once.
        if (mAccountComponent == null) {
            mAccountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();
            mAccountComponent.inject(this);
        }

    }

    private void initialize(){
        // setView comes before init so any callback the presenter makes during init already has a
        // view to reach.
        mAccountUnconnectedPresenter.setView(this);
        mAccountUnconnectedPresenter.init();
    }

    private void initializeToolBar(){
        // The cast requires a NavigationBarsBaseActivity host; any other activity throws
        // ClassCastException here.
        final NavigationBarsBaseActivity navActivity = ((NavigationBarsBaseActivity) getActivity());
        navActivity.showTitle(R.string.account_navigationbar_title);

        // Each toolbar button pairs a drawable with a click handler; initToolbarButtons receives
        // them in the order back, home, search, basket.
        ToolbarButtonListener backBtnListener = new ToolbarButtonListener(R.drawable.header_back);
        backBtnListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navActivity.onBackPressed();
            }
        });

        ToolbarButtonListener homeBtnListener = new ToolbarButtonListener(R.drawable.header_home);
        homeBtnListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home clears the fragment stack held by the activity rather than pushing a new
                // fragment.
                navActivity.resetFragmentStack();
            }
        });

        ToolbarButtonListener searchBtnListener = new ToolbarButtonListener(R.drawable.header_search);
        searchBtnListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navActivity.getSearchView().toggleSearch();
            }
        });

        ToolbarButtonListener basketBtnListener = new ToolbarButtonListener(R.drawable.header_panier);
        basketBtnListener.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The basket opens as a separate activity, not as a fragment in this activity's
                // stack.
                startActivity(BasketActivity.newIntent(getActivity()));
            }
        });

        navActivity.initToolbarButtons(backBtnListener, homeBtnListener, searchBtnListener, basketBtnListener);
    }

    private void initializeBottomBar(){
        final NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getActivity();
        // Highlights bottom bar item 2 while this screen is shown.
        activity.selectBottombarItem(2);
        activity.showBottombar();
    }

    /**
     * Presenter callback; the fragment is pushed through the host BaseActivity using the
     * three-argument setFragment.
     */
    @Override
    public void launchAccountFinalize() {
        ((BaseActivity)getActivity()).setFragment(AccountFinalizeFragment.newInstance(true), AccountFinalizeFragment.TAG, true);
    }

    @Override
    public void launchAccountConnection() {
        ((BaseActivity)getActivity()).setFragment(AccountConnectionFragment.newInstance(true), AccountConnectionFragment.TAG, true);
    }

    @Override
    public void launchAccountCreate() {
        ((BaseActivity)getActivity()).setFragment(AccountCreateFragment.newInstance(true), AccountCreateFragment.TAG, true);
    }

    @Override
    public void bindContentSlotPush(DWContentSlotItemEntity contentSlot) {
        // Hands the slot content and the host activity to the header view created in initUI.
        mHeaderPushView.setContentSlotPush((BaseActivity)getActivity(), contentSlot);
    }

    @Override
    public void onAccountMenuSelectedListener(int position) {
        // Rejects positions outside the list, for example -1 or 10 with the ten entries built in
        // initUI, before get could throw.
        if (position < 0 || position >= mAccountMenuList.size()){
            return;
        }

        NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getActivity();

        // Dispatch compares the entry type branch by branch; a type with no matching branch does
        // nothing on tap.
        AccountMenu accountMenu = mAccountMenuList.get(position);
        if (accountMenu.getType() == AccountMenu.EnumType.preferences){
            // Preferences is a native fragment, pushed with the two-argument setFragment used by
            // every branch here.
            activity.setFragment(AccountDetailsPreferencesFragment.newInstance(), AccountDetailsPreferencesFragment.TAG);

        } else if (accountMenu.getType() == AccountMenu.EnumType.my_program){
            // The title comes from its own string resource rather than from the menu entry label,
            // and the URL is the configured value alone.
            WebFragment programFragment = WebFragment.newInstance(getResources().getString(R.string.accounthome_myprogramcell_short_title),
                                                                    ConfigHelper.getWebViewUrlByKey("program"),
                                                                    2,
                                                                    false);
            activity.setFragment(programFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/SurpriseMeMoreProgram");

        }  else if (accountMenu.getType() == AccountMenu.EnumType.vote) {
            // Uses the app's own package id, so the store page opened is this app's.
            String appPackageName = getActivity().getPackageName();
            try {
                // The market scheme opens the store app directly; if no activity handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the same page
                // over https.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        } else if (accountMenu.getType() == AccountMenu.EnumType.contact) {
            // The URL joins three config values: host, specific path and page path. If they were
            // "h", "/p" and "/c", the URL would be "h/p/c". FAQ, CGV and the second CGU entry are
            // built the same way.
            WebFragment contactFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost()+ConfigHelper.getDemandwareSpecificPath() + ConfigHelper.getWebViewUrlByKey("contact"), 2, true);
            activity.setFragment(contactFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/Contact");

        } else if (accountMenu.getType() == AccountMenu.EnumType.faq) {
            WebFragment faqFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost()+ConfigHelper.getDemandwareSpecificPath() + ConfigHelper.getWebViewUrlByKey("faq"), 2, true);
            activity.setFragment(faqFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/FAQ");

        } else if (accountMenu.getType() == AccountMenu.EnumType.games_and_offers) {
            // Only the host is prefixed here, with no specific path; the legal notice branch
            // builds its URL the same way.
            WebFragment gamesAndOffersFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost() + ConfigHelper.getWebViewUrlByKey("games_and_offers"), 2, true);
            activity.setFragment(gamesAndOffersFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/GamesAndOffers");

        } else if (accountMenu.getType() == AccountMenu.EnumType.legacy) {
            WebFragment legalNoticeFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost()+ ConfigHelper.getWebViewUrlByKey("legal_notice"), 2, true);
            activity.setFragment(legalNoticeFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/LegalNotice");

        } else if (accountMenu.getType() == AccountMenu.EnumType.cgu) {
            // The configured value is used as the whole URL, with no host prefix.
            WebFragment cguFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getWebViewUrlByKey("cgu"), 2, true);
            activity.setFragment(cguFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/CGU");
        }  else if (accountMenu.getType() == AccountMenu.EnumType.cgv) {
            WebFragment cgvFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost()+ConfigHelper.getDemandwareSpecificPath()+ConfigHelper.getWebViewUrlByKey("cgv"), 2, true);
            activity.setFragment(cgvFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/CGV");

        } else if (accountMenu.getType() == AccountMenu.EnumType.cgu_surprise_me_more) {
            // The tagged screen name follows the content path form rather than the short names
            // used by the other branches.
            WebFragment cgusmmFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getDemandwareWSHost()+ConfigHelper.getDemandwareSpecificPath()+ConfigHelper.getWebViewUrlByKey("cgu_surprise_me_more"), 2, true);
            activity.setFragment(cgusmmFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/Search-ShowContent?fdid=CguSMM");

        } else if (accountMenu.getType() == AccountMenu.EnumType.cookies) {
            // The cookies entry loads the page configured under the "confidentiality" key, used
            // unprefixed.
            WebFragment cookiesFragment = WebFragment.newInstance(getAccountMenuLabel(accountMenu), ConfigHelper.getWebViewUrlByKey("confidentiality"), 2, true);
            activity.setFragment(cookiesFragment, WebFragment.TAG);

            // Tagging
            GmtUtils.trackScreen(getViewContext(), "WebView/Cookies");
        }
    }

    /**
     * Each button only forwards to the presenter, which decides whether to call back one of the
     * launch methods.
     */
    @OnClick(R.id.account_unconnected_finalize_btn)
    public void onFinalizeInscription(){
        mAccountUnconnectedPresenter.finalizeInscription();
    }

    @OnClick(R.id.account_unconnected_connect_btn)
    public void onConnectUser(){
        mAccountUnconnectedPresenter.connectUser();
    }

    @OnClick(R.id.account_unconnected_create_btn)
    public void onCreateAccount(){
        mAccountUnconnectedPresenter.createAccount();
    }

    private String getAccountMenuLabel(AccountMenu accountMenu){
        // Turns the entry's string resource id into the title given to the web fragment.
        return getContext().getResources().getString(accountMenu.getLabelResId());
    }

}
