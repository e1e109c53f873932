/*
 * Fills a push banner from a content slot item. It hides the whole layout when there is nothing to
 * show. Otherwise it sets the title and text, and only when the item carries a link does it make
 * the layout open that link in a WebFragment.
 */
package fr.peldatec.app.presentation.common.views.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;
import fr.peldatec.app.presentation.common.views.activities.BaseActivity;
import fr.peldatec.app.presentation.common.views.fragments.WebFragment;
import fr.peldatec.app.presentation.utils.string.StringUtils;

/**
 * The push at the top of a screen, filled from a content slot. Its pin shows when it is.
 */
public class HeaderPushView {

    private final View mLayout;
    private final TextView mTitle;
    private final TextView mText;

    public HeaderPushView(Context context, BaseActivity activity, View layout, TextView title, TextView text, ImageView pin) {
        mLayout = layout;
        mTitle = title;
        mText = text;
    }

    public void setContentSlotPush(final BaseActivity activity, final DWContentSlotItemEntity contentSlotItem) {
        // Hidden when the item is missing or when both title and text are null or empty; either
        // one alone is enough to show the banner.
        if (contentSlotItem == null
                || (StringUtils.isEmpty(contentSlotItem.getTitle()) && StringUtils.isEmpty(contentSlotItem.getText()))) {
            mLayout.setVisibility(View.GONE);
            return;
        }
        mTitle.setText(contentSlotItem.getTitle());
        mText.setText(contentSlotItem.getText());
        mLayout.setVisibility(View.VISIBLE);
        // Without a link the banner shows but gets no click listener from this call.
        if (StringUtils.isEmpty(contentSlotItem.getLink())) {
            return;
        }
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the link under the push title, with bottom-bar item 2 selected and the bar
                // shown.
                activity.setFragment(WebFragment.newInstance(contentSlotItem.getTitle(), contentSlotItem.getLink(), 2, true), WebFragment.TAG);
            }
        });
    }
}
