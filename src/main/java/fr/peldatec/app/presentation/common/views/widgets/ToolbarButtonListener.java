/*
 * Pairs a toolbar icon resource with a click action that is set later; each click is forwarded to
 * that action.
 */
package fr.peldatec.app.presentation.common.views.widgets;

import android.view.View;

/**
 * A toolbar button: its icon and what a click on it does.
 */
public class ToolbarButtonListener implements View.OnClickListener {

    private final int mDrawableRes;
    private View.OnClickListener mOnClickListener;

    public ToolbarButtonListener(int drawableRes) {
        mDrawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public void setmOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        // Clicks that come before setmOnClickListener is called are ignored rather than failing.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }
}
