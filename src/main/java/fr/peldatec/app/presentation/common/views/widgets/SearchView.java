package fr.peldatec.app.presentation.common.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search field under the toolbar, hidden until the search button shows it.
 */
public class SearchView extends EditText {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleSearch() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
