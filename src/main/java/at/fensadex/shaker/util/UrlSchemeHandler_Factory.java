/*
 * Dagger factory for UrlSchemeHandler. get goes through provideInstance, which asks the held
 * provider for a UserModel on every call, so each get builds a fresh handler. newUrlSchemeHandler
 * serves callers that already hold a model and need no provider.
 */
package at.fensadex.shaker.util;

import at.fensadex.shaker.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlSchemeHandler_Factory implements Factory<UrlSchemeHandler> {
  private final Provider<UserModel> userModelProvider;

  public UrlSchemeHandler_Factory(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  @Override
  public UrlSchemeHandler get() {
    return provideInstance(userModelProvider);
  }

  public static UrlSchemeHandler provideInstance(Provider<UserModel> userModelProvider) {
    return new UrlSchemeHandler(userModelProvider.get());
  }

  public static UrlSchemeHandler_Factory create(Provider<UserModel> userModelProvider) {
    return new UrlSchemeHandler_Factory(userModelProvider);
  }

  public static UrlSchemeHandler newUrlSchemeHandler(UserModel userModel) {
    return new UrlSchemeHandler(userModel);
  }
}
