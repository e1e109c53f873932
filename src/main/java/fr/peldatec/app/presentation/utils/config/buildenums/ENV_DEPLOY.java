/*
 * Deployment environment, with PROD as its single constant.
 */
package fr.peldatec.app.presentation.utils.config.buildenums;

public enum ENV_DEPLOY {
    PROD
}
