/*
 * Shows one web page in a bare WebView and, once attached, sets the host's title and bottom-bar
 * state from its arguments. newInstance packs title, URL, bottom-bar item and a show flag into the
 * arguments Bundle. onCreateView reads the URL, and onActivityCreated reads the rest.
 */
package fr.peldatec.app.presentation.common.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import fr.peldatec.app.presentation.common.views.activities.NavigationBarsBaseActivity;

/**
 * A web page of the shop, under its title.
 */
public class WebFragment extends BaseFragment {

    /**
     * Used as the fragment tag when a caller hands this screen to setFragment.
     */
    public static final String TAG = WebFragment.class.getSimpleName();

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private static final String ARG_BOTTOMBAR_ITEM = "bottombar_item";
    private static final String ARG_SHOW_BOTTOMBAR = "show_bottombar";

    public static WebFragment newInstance(String title, String url, int bottomBarItem, boolean showBottombar) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TITLE, title);
        arguments.putString(ARG_URL, url);
        arguments.putInt(ARG_BOTTOMBAR_ITEM, bottomBarItem);
        arguments.putBoolean(ARG_SHOW_BOTTOMBAR, showBottombar);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView is the whole view, with no layout around it, so getView() returns the
        // WebView itself.
        WebView webView = new WebView(getActivity());
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a NavigationBarsBaseActivity, or this cast throws.
        NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getActivity();
        activity.setTitle(getArguments().getString(ARG_TITLE));
        activity.selectBottombarItem(getArguments().getInt(ARG_BOTTOMBAR_ITEM));
        // A false flag leaves the bottom bar as it is; it is never hidden here.
        if (getArguments().getBoolean(ARG_SHOW_BOTTOMBAR)) {
            activity.showBottombar();
        }
    }
}
