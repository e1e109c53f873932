/*
 * Base for activities that have the toolbar, search field and bottom bar from
 * activity_navigation_bars. onCreate sets that layout and binds the views, so subclasses must call
 * super.onCreate before touching the views or adding fragments. Titles set with setTitle, whether
 * from showTitle or from the fragments, reach the toolbar text through onTitleChanged. Each
 * toolbar button takes both its icon and its click handling from one ToolbarButtonListener.
 */
package fr.peldatec.app.presentation.common.views.activities;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.common.views.widgets.SearchView;
import fr.peldatec.app.presentation.common.views.widgets.ToolbarButtonListener;

/**
 * An activity with the toolbar on top, the search field below it and the bottom bar.
 */
public abstract class NavigationBarsBaseActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar_back_btn)
    ImageButton mBackButton;
    @BindView(R.id.toolbar_home_btn)
    ImageButton mHomeButton;
    @BindView(R.id.toolbar_search_btn)
    ImageButton mSearchButton;
    @BindView(R.id.toolbar_basket_btn)
    ImageButton mBasketButton;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.bottombar)
    ViewGroup mBottombar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_bars);
        ButterKnife.bind(this);
    }

    public void showTitle(int titleResId) {
        setTitle(titleResId);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Copies every title change into the toolbar's own TextView, so the toolbar shows whatever
        // a fragment sets with getActivity().setTitle.
        mTitle.setText(title);
    }

    public void initToolbarButtons(ToolbarButtonListener back, ToolbarButtonListener home,
                                   ToolbarButtonListener search, ToolbarButtonListener basket) {
        initToolbarButton(mBackButton, back);
        initToolbarButton(mHomeButton, home);
        initToolbarButton(mSearchButton, search);
        initToolbarButton(mBasketButton, basket);
    }

    private static void initToolbarButton(ImageButton button, ToolbarButtonListener listener) {
        button.setImageResource(listener.getDrawableRes());
        // The listener is both the icon source and the click handler, so changing a button's
        // behaviour means passing a different listener.
        button.setOnClickListener(listener);
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    /**
     * Goes back to the tab's first screen.
     */
    public void resetFragmentStack() {
        // Pops every back stack entry. The pop runs asynchronously, and the screen added without
        // the back stack stays.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void selectBottombarItem(int position) {
        for (int i = 0; i < mBottombar.getChildCount(); i++) {
            // Exactly one child ends up selected. With four items and position 2, only the third
            // item is selected, and an out-of-range position deselects them all.
            mBottombar.getChildAt(i).setSelected(i == position);
        }
    }

    public void showBottombar() {
        mBottombar.setVisibility(View.VISIBLE);
    }
}
