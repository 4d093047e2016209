/*
 * Supplies the OkHttp CookieJar from the module. Each get() calls provideCookieJar again, because
 * only the module is stored here.
 */
package at.fensadex.shaker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

public final class ApiModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final ApiModule module;

  public ApiModule_ProvideCookieJarFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return provideInstance(module);
  }

  public static CookieJar provideInstance(ApiModule module) {
    return proxyProvideCookieJar(module);
  }

  public static ApiModule_ProvideCookieJarFactory create(ApiModule module) {
    return new ApiModule_ProvideCookieJarFactory(module);
  }

  /**
   * A null CookieJar from the module triggers a NullPointerException with the message below.
   */
  public static CookieJar proxyProvideCookieJar(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideCookieJar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
