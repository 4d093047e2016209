/*
 * Keeps the app's remote configuration. update writes string parameters, received as name/value
 * pairs, into SharedPreferences, and getValue reads them back; when a key has never been stored,
 * getValue falls back to a built-in default for that key. BASE_URL is the exception and always
 * comes from the built-in table. The same object opens web pages by joining the base URL with a
 * relative path. It also builds the version request that asks the platform service about updates.
 */
package at.fensadex.shaker.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.support.annotation.Nullable;

import at.fensadex.shaker.ui.activity.WebActivity;

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;
import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformMobileAppVersionRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformMobileAppVersionResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AppConfig {

  /**
   * Written by update as a boolean after each parameter list and absent from the fallback table;
   * it is true only when that list contained a parameter named MY_BETS.
   */
  public static final String SHOW_MY_BETS = "showMyBetsInUI";

  public static final String JUGENDSCHUTZ = "jugendschutz";
  public static final String MY_GAMES = "myGames";
  public static final String WIN_QUERY = "winQuery";
  public static final String MY_BETS = "myBets";


  /**
   * Unlike the constants around it, this holds a complete address rather than a key, and the
   * fallback table has no case for it.
   */
  public static final String SPIELE_MIT_VERANTWORTUNG = "http://www.play-responsibly.example";

  public static final String W2_APP_PROMO_PHONE = "w2dAppPromoPhone";
  public static final String W2_APP_PROMO_TABLET = "w2dAppPromoTablet";
  public static final String BASE_URL = "BaseURL";

  public static final String CACHE_DURATION = "CacheDuration";
  public static final String W2_DMOBILE_WEB_REGISTER_URLSTRING = "W2DMobileWebRegisterURLString";
  public static final String W2_DMOBILE_WEB_LOST_PASSWORD_URLSTRING = "W2DMobileWebLostPasswordURLString";
  public static final String W2_DMOBILE_WEB_CHANGE_LIMITS_URLSTRING = "W2DMobileWebChangeLimitsURLString";
  public static final String W2_DMOBILE_WEB_CHANGE_USER_DATA_URLSTRING = "W2DMobileWebChangeUserDataURLString";
  public static final String W2_DMOBILE_WEB_DEPOSIT_URLSTRING = "W2DMobileWebDepositURLString";
  public static final String W2_DMOBILE_WEB_DEPOSIT_CREDIT_CARD_DINERS_URLSTRING = "W2DMobileWebDepositCreditCardDinersURLString";
  public static final String W2_DMOBILE_WEB_DEPOSIT_CREDIT_CARD_VISA_URLSTRING = "W2DMobileWebDepositCreditCardVisaURLString";
  public static final String W2_DMOBILE_WEB_DEPOSIT_CREDIT_CARD_MASTER_CARD_URLSTRING = "W2DMobileWebDepositCreditCardMasterCardURLString";
  public static final String W2_DMOBILE_WEB_EURO_BON_URLSTRING = "W2DMobileWebEuroBonURLString";
  public static final String W2_DMOBILE_WEB_CASH_OUT_URLSTRING = "W2DMobileWebCashOutURLString";
  public static final String W2_DMOBILE_WEB_GAME_PAUSE_URLSTRING = "W2DMobileWebGamePauseURLString";

  public static final String STORED_PAYMENTS_ENABLED_MOBILE = "storedPaymentsEnabledMobile";

  public static final String SHOULD_DISABLE_GEO_IPCHECK = "shouldDisableGeoIPCheck";
  public static final String SHOULD_ENABLE_DOWNLOAD_BUTTON = "shouldEnableDownloadButton";

  public static final String APP_DOWNLOAD_INFO_TEXT = "appDownloadInfoText";

  public static final String APP_APK_URL = "appApkUrl";
  /**
   * Same key string as SHOULD_ENABLE_DOWNLOAD_BUTTON, so both constants read and write one stored
   * value and share its fallback of true.
   */
  public static final String APP_DOWNLOAD_BUTTON_ENABLED = "shouldEnableDownloadButton";

  public static final String MORE_APPS_NAME = "moreAppsName";
  public static final String MORE_APPS_APP_URL_SCHEMA = "moreAppsAppUrlSchema";
  public static final String MORE_APPS_ITC_APPLE_ID = "moreAppsItcAppleID";
  public static final String MORE_APPS_IMAGE = "moreAppsImage";


  /**
   * Receives every parameter written by update and answers every getValue lookup except BASE_URL.
   */
  private SharedPreferences preferences;
  private PlatformService platformService;
  private PackageInfo packageInfo;

  @Inject
  public AppConfig(SharedPreferences preferences, PlatformService platformService, PackageInfo packageInfo) {

    this.preferences = preferences;
    this.platformService = platformService;
    this.packageInfo = packageInfo;
  }

  /**
   * The fallback is passed as the default to getString, so it appears only when the key was never
   * stored; a stored value wins even if it is empty. Example: before any update, CacheDuration
   * gives "1"; after update stores it as "5", it gives "5".
   */
  @NotNull
  public String getValue(String key) {

    switch (key) {
      case BASE_URL:

        // the base URL is never taken from the stored parameters
        return getFallbackValue(key);

      default:
        return this.preferences.getString(key, this.getFallbackValue(key));
    }
  }

  /**
   * Relative paths here begin with a slash so they can be appended directly to the base URL. Any
   * key without a case, such as SHOW_MY_BETS or an unknown name, falls to the default branch.
   */
  @Nullable
  private String getFallbackValue(String key) {

    switch (key) {
      case BASE_URL:
        return "www.lottery-portal.example";
      case CACHE_DURATION:
        return "1";
      case W2_DMOBILE_WEB_REGISTER_URLSTRING:
        return "/html/registration";
      case W2_DMOBILE_WEB_LOST_PASSWORD_URLSTRING:
        return "/html/reregistrierung";
      case W2_DMOBILE_WEB_CHANGE_LIMITS_URLSTRING:
        return "/html/changecustomerlimits";
      case W2_DMOBILE_WEB_CHANGE_USER_DATA_URLSTRING:
        return "/html/updatecustomerdetail";
      case W2_DMOBILE_WEB_DEPOSIT_URLSTRING:
        return "/html/deposit.jsp";
      case W2_DMOBILE_WEB_DEPOSIT_CREDIT_CARD_DINERS_URLSTRING:
        return "/html/depositcreditcard.jsp?j_paymenttype=DINERS";
      case W2_DMOBILE_WEB_DEPOSIT_CREDIT_CARD_VISA_URLSTRING:
        return "/html/depositcreditcard.jsp?j_paymenttype=VBV";
      case W2_DMOBILE_WEB_DEPOSIT_CREDIT_CARD_MASTER_CARD_URLSTRING:
        return "/html/depositcreditcard.jsp?j_paymenttype=SECURECODE";
      case W2_DMOBILE_WEB_EURO_BON_URLSTRING:
        return "/html/depositprepaidcard.jsp?j_paymenttype=PPC";
      case W2_DMOBILE_WEB_CASH_OUT_URLSTRING:
        return "/html/accountwithdraw.jsp";
      case W2_DMOBILE_WEB_GAME_PAUSE_URLSTRING:
        return "/html/selfexclusion";

      case SHOULD_DISABLE_GEO_IPCHECK:
        return "true";
      case SHOULD_ENABLE_DOWNLOAD_BUTTON:
        return "true";

      case MORE_APPS_NAME:
        return "win2day Games";
      case MORE_APPS_APP_URL_SCHEMA:
        return "win2daypp";
      case MORE_APPS_ITC_APPLE_ID:
        return "1061617483";
      case MORE_APPS_IMAGE:
        return "https://is1-ssl.mzstatic.com/image/thumb/Purple7/v4/1f/fd/0d/1ffd0d7f-3986-3fc7-7073-2689897d3429/pr_source.png/150x150bb.jpg";


      case APP_APK_URL:
        return "https://www.lottery-portal.example/media/shaker.apk";

      case APP_DOWNLOAD_INFO_TEXT:
        return "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam";

      case STORED_PAYMENTS_ENABLED_MOBILE:
        return "true";

      case JUGENDSCHUTZ:
        return "/html/WD_jugendschutz?viewMode=app";
      case MY_GAMES:
        return "/html/gamehistory.jsp?viewMode=app";
      case MY_BETS:
        return "/html/bettinghistory?viewMode=app";
      case WIN_QUERY:
        return "/html/WD_winquery?operation=winquery";

      case W2_APP_PROMO_PHONE:
        return "app_promotions_phone";
      case W2_APP_PROMO_TABLET:
        return "app_promotions_tablet";

      default:
        return null;
    }
  }

  /**
   * Puts every parameter into one editor and commits once at the end. Names missing from a later
   * list keep their older stored values; only SHOW_MY_BETS is recomputed each time. A null list
   * changes nothing, but an empty list still writes SHOW_MY_BETS as false.
   */
  public void update(List<MobileAppParameter> params) {

    if (params == null) return;

    boolean shouldShowMyBets = false;

    SharedPreferences.Editor editor = preferences.edit();
    for (MobileAppParameter param : params) {
      // If a name appears twice in one list, the later put replaces the earlier one in the same
      // editor, so the last value is kept.
      editor.putString(param.name, param.value);

      if (param.name.equals(MY_BETS)) {
        shouldShowMyBets = true;
      }
    }

    // Example: a list holding myBets and BaseURL stores both strings and sets this flag to true; a
    // later list with only BaseURL sets it back to false while the stored myBets string stays.
    editor.putBoolean(SHOW_MY_BETS, shouldShowMyBets);

    // commit writes synchronously, so a read right after update already sees the new values.
    editor.commit();
  }

  /**
   * The base URL and path are joined with no separator, so the path has to start with a slash, as
   * the built-in paths do.
   */
  public void startHtmlSiteIntent(Context context, String title, String path) {
    WebActivity.open(context, getValue(AppConfig.BASE_URL) + path, null, title, null, false);
  }

  /**
   * Identifies this build by its package versionName plus fixed platform and app identifiers, then
   * returns the service's observable of update information.
   */
  public Observable<PlatformMobileAppVersionResponse> checkForceUpdateRequired() {

    PlatformMobileAppVersionRequest request = new PlatformMobileAppVersionRequest();
    request.appVersion = packageInfo.versionName;
    request.platform = "Android";
    request.appId = "ShakerAppAndroid";

    return platformService.getUpdateInfo(request);
  }
}
