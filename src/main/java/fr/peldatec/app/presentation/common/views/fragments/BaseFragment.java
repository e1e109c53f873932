/*
 * Helpers shared by the app's fragments, each going through the host activity, so they need the
 * fragment attached: hiding the progress bar if the layout has one, showing a short Toast, giving
 * a context.
 */
package fr.peldatec.app.presentation.common.views.fragments;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import fr.peldatec.app.R;

public abstract class BaseFragment extends Fragment {

    protected void hideProgressBar() {
        View progressBar = getActivity().findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    protected void showSnackbarMessage(int messageResId) {
        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_SHORT).show();
    }

    protected Context getViewContext() {
        return getActivity();
    }
}
