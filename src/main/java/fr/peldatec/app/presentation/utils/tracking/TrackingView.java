/*
 * Two views for trackViewDisplay: authenticated and guest account screens.
 */
package fr.peldatec.app.presentation.utils.tracking;

public enum TrackingView {
    ACCOUNT_AUTHENTICATED,
    ACCOUNT_GUEST
}
