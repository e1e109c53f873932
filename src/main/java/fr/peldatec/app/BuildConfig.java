package fr.peldatec.app;

import fr.peldatec.app.presentation.utils.config.buildenums.BUILD_DEPLOY;
import fr.peldatec.app.presentation.utils.config.buildenums.COUNTRY_DEPLOY;
import fr.peldatec.app.presentation.utils.config.buildenums.ENV_DEPLOY;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "italiaProd";
  public static final String FLAVOR_Environment = "prod";
  public static final String FLAVOR_Country = "italia";
  public static final String APPLICATION_ID = "it.peldatec.app";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "3.6.0";
  public static final boolean DEBUG_LOG = false;
  public static final boolean DEBUG_FORM = false;
  public static final boolean ENABLE_CRASHLYTICS = true;
  public static final BUILD_DEPLOY BUILD_DEPLOY= fr.peldatec.app.presentation.utils.config.buildenums.BUILD_DEPLOY.RELEASE;
  public static final COUNTRY_DEPLOY COUNTRY_DEPLOY= fr.peldatec.app.presentation.utils.config.buildenums.COUNTRY_DEPLOY.ITALIA;
  public static final ENV_DEPLOY ENVIRONMENT_DEPLOY= fr.peldatec.app.presentation.utils.config.buildenums.ENV_DEPLOY.PROD;
}
