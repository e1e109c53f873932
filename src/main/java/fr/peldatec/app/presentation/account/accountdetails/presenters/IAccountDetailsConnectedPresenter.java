/*
 * Contract for the signed-in account screen: setView first, then init, destroy when leaving, and
 * unconnect to sign out.
 */
package fr.peldatec.app.presentation.account.accountdetails.presenters;

import fr.peldatec.app.presentation.account.accountdetails.views.IAccountDetailsConnectedView;

public interface IAccountDetailsConnectedPresenter {

    void setView(IAccountDetailsConnectedView view);

    void init();

    void destroy();

    void unconnect();
}
