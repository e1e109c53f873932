/*
 * What the signed-in presenter drives: the content slot push, the coupon and order badges, a
 * one-time card notice, and signing out.
 */
package fr.peldatec.app.presentation.account.accountdetails.views;

import fr.peldatec.app.data.demandware.entities.DWContentSlotItemEntity;

public interface IAccountDetailsConnectedView {

    void bindContentSlotPush(DWContentSlotItemEntity contentSlotItem);

    void userHasBeenAddedToFidAccount();

    void unconnect();

    void updatePastilleCoupons(int count);

    void updatePastilleOrders(int count);
}
