package at.fensadex.shaker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "at.fensadex.shaker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionFull";
  public static final int VERSION_CODE = 100033;
  public static final String VERSION_NAME = "4.1.3";
  // Fields from product flavor: productionFull
  public static final String APP_ID = "ShakerAppAndroid";
  public static final String BASE_URL_W2D = "www.portal.example";
  public static final String FIREBASE_CONFIG_KEY = "config";
  public static final String FLAVOR_system = "production";
  public static final String FLAVOR_type = "full";
  public static final boolean IS_LIGHT = false;
}
