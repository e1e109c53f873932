/*
 * Contract for the signed-out account screen: setView, init and destroy around its life, plus
 * three actions that each open one account flow.
 */
package fr.peldatec.app.presentation.account.accountdetails.presenters;

import fr.peldatec.app.presentation.account.accountdetails.views.IAccountDetailsUnconnectedView;

public interface IAccountDetailsUnconnectedPresenter {

    void setView(IAccountDetailsUnconnectedView view);

    void init();

    void destroy();

    void finalizeInscription();

    void connectUser();

    void createAccount();
}
