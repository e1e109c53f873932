package fr.peldatec.app.presentation.common.models;

/**
 * Sent on the RxBus with the customer's number of orders.
 */
public class EventOrders {

    private final int mCount;

    public EventOrders(int count) {
        mCount = count;
    }

    public int getCount() {
        return mCount;
    }
}
