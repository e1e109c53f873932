/*
 * What the signed-out presenter drives: the content slot push and the launch of the finalize,
 * sign-in and sign-up flows.
 */
package fr.peldatec.app.presentation.account.accountdetails.views;

import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;

public interface IAccountDetailsUnconnectedView {

    void launchAccountFinalize();

    void launchAccountConnection();

    void launchAccountCreate();

    void bindContentSlotPush(DWContentSlotItemEntity contentSlot);
}
