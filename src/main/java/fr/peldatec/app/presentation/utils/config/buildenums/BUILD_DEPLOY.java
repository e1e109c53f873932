/*
 * Build kind, with RELEASE as its single constant.
 */
package fr.peldatec.app.presentation.utils.config.buildenums;

public enum BUILD_DEPLOY {
    RELEASE
}
