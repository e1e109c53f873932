/*
 * Deployment country, with ITALIA as its single constant.
 */
package fr.peldatec.app.presentation.utils.config.buildenums;

public enum COUNTRY_DEPLOY {
    ITALIA
}
