/*
 * Tells Dagger which presenter class to use for each presenter interface. Each @Binds method maps
 * the interface to an implementation that Dagger builds through its @Inject constructor, passing a
 * DemandwareClient. Without a scope, every injection gets a new presenter.
 */
package fr.peldatec.app.presentation.account.dependencyinjection;

import dagger.Binds;
import dagger.Module;

import fr.peldatec.app.presentation.account.accountdetails.presenters.AccountDetailsConnectedPresenter;
import fr.peldatec.app.presentation.account.accountdetails.presenters.AccountDetailsUnconnectedPresenter;
import fr.peldatec.app.presentation.account.accountdetails.presenters.IAccountDetailsConnectedPresenter;
import fr.peldatec.app.presentation.account.accountdetails.presenters.IAccountDetailsUnconnectedPresenter;

@Module
public abstract class AccountModule {

    @Binds
    abstract IAccountDetailsConnectedPresenter bindConnectedPresenter(AccountDetailsConnectedPresenter presenter);

    @Binds
    abstract IAccountDetailsUnconnectedPresenter bindUnconnectedPresenter(AccountDetailsUnconnectedPresenter presenter);
}
