/*
 * Drives the signed-out account screen. init fetches the account_unconnected content slot and
 * binds it to the view, and the three actions only ask the view to open the finalize, sign-in or
 * sign-up flow. setView must come first, and destroy drops a request that is still pending.
 */
package fr.peldatec.app.presentation.account.accountdetails.presenters;

import fr.peldatec.app.data.demandware.DemandwareClient;
import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;
import fr.peldatec.app.presentation.account.accountdetails.views.IAccountDetailsUnconnectedView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class AccountDetailsUnconnectedPresenter implements IAccountDetailsUnconnectedPresenter {

    public static final String CONTENT_SLOT_ID = "account_unconnected";

    private final DemandwareClient mDemandwareClient;
    private IAccountDetailsUnconnectedView mView;
    /**
     * Null until init runs, which is why destroy checks it. Calling init twice keeps only the
     * later subscription.
     */
    private Subscription mSubscription;

    @Inject
    public AccountDetailsUnconnectedPresenter(DemandwareClient demandwareClient) {
        mDemandwareClient = demandwareClient;
    }

    @Override
    public void setView(IAccountDetailsUnconnectedView view) {
        mView = view;
    }

    @Override
    public void init() {
        mSubscription = mDemandwareClient.getContentSlot(CONTENT_SLOT_ID).subscribe(new Action1<DWContentSlotItemEntity>() {
            @Override
            public void call(DWContentSlotItemEntity contentSlotItem) {
                mView.bindContentSlotPush(contentSlotItem);
            }
        });
    }

    @Override
    public void destroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void finalizeInscription() {
        mView.launchAccountFinalize();
    }

    @Override
    public void connectUser() {
        mView.launchAccountConnection();
    }

    @Override
    public void createAccount() {
        mView.launchAccountCreate();
    }
}
