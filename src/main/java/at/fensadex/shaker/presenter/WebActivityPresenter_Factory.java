/*
 * Builds WebActivityPresenter instances from a UserModel and an OkHttp CookieJar, resolving both
 * providers on each get() call; newWebActivityPresenter accepts the two values directly.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class WebActivityPresenter_Factory implements Factory<WebActivityPresenter> {
  private final Provider<UserModel> userModelProvider;

  /**
   * Keeps the cookie jar behind a provider, so whether presenters share one jar depends on what
   * that provider returns.
   */
  private final Provider<CookieJar> cookieJarProvider;

  public WebActivityPresenter_Factory(
      Provider<UserModel> userModelProvider, Provider<CookieJar> cookieJarProvider) {
    this.userModelProvider = userModelProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public WebActivityPresenter get() {
    return provideInstance(userModelProvider, cookieJarProvider);
  }

  /**
   * Resolves the user model before the cookie jar; if either provider throws, no presenter is
   * constructed.
   */
  public static WebActivityPresenter provideInstance(
      Provider<UserModel> userModelProvider, Provider<CookieJar> cookieJarProvider) {
    return new WebActivityPresenter(userModelProvider.get(), cookieJarProvider.get());
  }

  public static WebActivityPresenter_Factory create(
      Provider<UserModel> userModelProvider, Provider<CookieJar> cookieJarProvider) {
    return new WebActivityPresenter_Factory(userModelProvider, cookieJarProvider);
  }

  public static WebActivityPresenter newWebActivityPresenter(
      UserModel userModel, CookieJar cookieJar) {
    return new WebActivityPresenter(userModel, cookieJar);
  }
}
