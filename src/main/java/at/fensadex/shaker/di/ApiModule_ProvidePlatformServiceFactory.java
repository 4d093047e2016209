/*
 * Supplies the PlatformService from the module. Each get() calls providePlatformService again; the
 * factory itself stores no service instance between calls.
 */
package at.fensadex.shaker.di;

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePlatformServiceFactory implements Factory<PlatformService> {
  private final ApiModule module;

  public ApiModule_ProvidePlatformServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PlatformService get() {
    return provideInstance(module);
  }

  public static PlatformService provideInstance(ApiModule module) {
    return proxyProvidePlatformService(module);
  }

  public static ApiModule_ProvidePlatformServiceFactory create(ApiModule module) {
    return new ApiModule_ProvidePlatformServiceFactory(module);
  }

  /**
   * A null PlatformService from the module ends in a NullPointerException with the message below.
   */
  public static PlatformService proxyProvidePlatformService(ApiModule instance) {
    return Preconditions.checkNotNull(instance.providePlatformService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
