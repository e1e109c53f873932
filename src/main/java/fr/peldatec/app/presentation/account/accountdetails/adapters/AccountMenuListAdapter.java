/*
 * Feeds a RecyclerView with the account menu rows from a list of AccountMenu. Each row is inflated
 * from item_account_menu; its root is cast to TextView and given the entry's label resource. Each
 * ViewHolder registers itself as its row's click listener and forwards the adapter position to
 * OnAccountMenuSelectedListener. The caller then looks the entry up in its own list.
 */
package fr.peldatec.app.presentation.account.accountdetails.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.peldatec.app.R;
import fr.peldatec.app.presentation.account.common.models.AccountMenu;

import java.util.List;

/**
 * One row a menu entry, showing its label. A click on a row gives its position to the listener.
 */
public class AccountMenuListAdapter extends RecyclerView.Adapter<AccountMenuListAdapter.ViewHolder> {

    public interface OnAccountMenuSelectedListener {
        void onAccountMenuSelectedListener(int position);
    }

    private final Context mContext;
    /**
     * The list is held by reference, not copied. getItemCount and binding read it directly, so
     * after changing it the adapter must be notified.
     */
    private final List<AccountMenu> mAccountMenuList;
    private final OnAccountMenuSelectedListener mListener;

    public AccountMenuListAdapter(Context context, List<AccountMenu> accountMenuList, OnAccountMenuSelectedListener listener) {
        mContext = context;
        mAccountMenuList = accountMenuList;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_account_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mAccountMenuList.get(position).getLabelResId());
    }

    @Override
    public int getItemCount() {
        return mAccountMenuList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the current adapter position rather than the one used at bind time, so the
            // position stays right after items move.
            mListener.onAccountMenuSelectedListener(getAdapterPosition());
        }
    }
}
