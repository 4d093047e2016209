/*
 * Supplies the shakerappservice AppService from the module. Each get() calls providesAppService
 * anew and keeps nothing cached.
 */
package at.fensadex.shaker.di;

import com.peldelio.lotterysupportlibrary.shakerappservice.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesAppServiceFactory implements Factory<AppService> {
  private final ApiModule module;

  public ApiModule_ProvidesAppServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AppService get() {
    return provideInstance(module);
  }

  public static AppService provideInstance(ApiModule module) {
    return proxyProvidesAppService(module);
  }

  public static ApiModule_ProvidesAppServiceFactory create(ApiModule module) {
    return new ApiModule_ProvidesAppServiceFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  public static AppService proxyProvidesAppService(ApiModule instance) {
    return Preconditions.checkNotNull(instance.providesAppService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
