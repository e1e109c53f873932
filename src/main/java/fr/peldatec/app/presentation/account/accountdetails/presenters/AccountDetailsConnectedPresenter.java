/*
 * Loads the data for the signed-in account screen and forwards it to the view. After setView, init
 * starts two Demandware requests: the content slot for the top push, and the customer record for
 * the stored user id. From the customer record, the coupon count updates the view, the order count
 * is posted on RxBus, and the card number may be saved. Both subscriptions live in one
 * CompositeSubscription that destroy clears, so results arriving after destroy are dropped.
 */
package fr.peldatec.app.presentation.account.accountdetails.presenters;

import fr.peldatec.app.data.demandware.DemandwareClient;
import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;
import fr.peldatec.app.data.demandware.entities.DWCustomerEntity;
import fr.peldatec.app.presentation.account.accountdetails.views.IAccountDetailsConnectedView;
import fr.peldatec.app.presentation.common.executors.RxBus;
import fr.peldatec.app.presentation.common.models.EventOrders;
import fr.peldatec.app.presentation.utils.preferences.PreferencesHelper;
import fr.peldatec.app.presentation.utils.string.StringUtils;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AccountDetailsConnectedPresenter implements IAccountDetailsConnectedPresenter {

    public static final String CONTENT_SLOT_ID = "account_connected";

    private final DemandwareClient mDemandwareClient;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Must be set with setView before init or unconnect, since both call it without a null check.
     */
    private IAccountDetailsConnectedView mView;

    @Inject
    public AccountDetailsConnectedPresenter(DemandwareClient demandwareClient) {
        mDemandwareClient = demandwareClient;
    }

    @Override
    public void setView(IAccountDetailsConnectedView view) {
        mView = view;
    }

    @Override
    public void init() {
        // DemandwareClient delivers on the main thread and completes empty on failure, so the view
        // is only touched with real data.
        mSubscriptions.add(mDemandwareClient.getContentSlot(CONTENT_SLOT_ID).subscribe(new Action1<DWContentSlotItemEntity>() {
            @Override
            public void call(DWContentSlotItemEntity contentSlotItem) {
                mView.bindContentSlotPush(contentSlotItem);
            }
        }));
        mSubscriptions.add(mDemandwareClient.getCustomer(PreferencesHelper.getUserId()).subscribe(new Action1<DWCustomerEntity>() {
            @Override
            public void call(DWCustomerEntity customer) {
                mView.updatePastilleCoupons(customer.getCouponsCount());
                // The order count goes out on the app-wide bus and reaches only the subscribers
                // present at this moment.
                RxBus.getInstance().send(new EventOrders(customer.getOrdersCount()));
                // A card given since the last visit (in store, say) is stored and shown once.
                if (!StringUtils.isEmpty(customer.getFidCardNumber())
                        && StringUtils.isEmpty(PreferencesHelper.getUserFidCardNumber())) {
                    PreferencesHelper.setUserFidCardNumber(customer.getFidCardNumber());
                    mView.userHasBeenAddedToFidAccount();
                }
            }
        }));
    }

    @Override
    public void destroy() {
        // clear unsubscribes both requests but keeps the composite usable, so a later init can add
        // new ones.
        mSubscriptions.clear();
    }

    @Override
    public void unconnect() {
        PreferencesHelper.removeUser();
        mView.unconnect();
    }
}
