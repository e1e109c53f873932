/*
 * Dagger component for the account screens. It takes the bindings of ApplicationComponent plus
 * ActivityModule and AccountModule, and its inject methods fill the @Inject fields of the
 * signed-in and signed-out fragments. BaseActivity supplies both the ApplicationComponent and a
 * fresh ActivityModule needed to build it.
 */
package fr.peldatec.app.presentation.account.dependencyinjection;

import dagger.Component;

import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsConnectedFragment;
import fr.peldatec.app.presentation.account.accountdetails.views.fragments.AccountDetailsUnconnectedFragment;
import fr.peldatec.app.presentation.common.dependencyinjection.ActivityModule;
import fr.peldatec.app.presentation.common.dependencyinjection.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AccountModule.class})
public interface AccountComponent {

    void inject(AccountDetailsConnectedFragment fragment);

    void inject(AccountDetailsUnconnectedFragment fragment);
}
