/*
 * Immutable holder of the customer counts and the fidelity card number parsed by
 * DemandwareClient.getCustomer. The counts are 0 and the card number is null when the service
 * leaves them out.
 */
package fr.peldatec.app.data.demandware.entities;

/**
 * A Demandware customer record, as far as the account screen uses it.
 */
public class DWCustomerEntity {

    private final int mCouponsCount;
    private final int mOrdersCount;
    private final String mFidCardNumber;

    public DWCustomerEntity(int couponsCount, int ordersCount, String fidCardNumber) {
        mCouponsCount = couponsCount;
        mOrdersCount = ordersCount;
        mFidCardNumber = fidCardNumber;
    }

    public int getCouponsCount() {
        return mCouponsCount;
    }

    public int getOrdersCount() {
        return mOrdersCount;
    }

    public String getFidCardNumber() {
        return mFidCardNumber;
    }
}
