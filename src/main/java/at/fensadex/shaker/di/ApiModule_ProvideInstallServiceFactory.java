/*
 * Supplies the InstallService from the module. The factory has no dependency besides the module,
 * and each get() calls provideInstallService again.
 */
package at.fensadex.shaker.di;

import at.fensadex.shaker.api.services.InstallService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideInstallServiceFactory implements Factory<InstallService> {
  private final ApiModule module;

  public ApiModule_ProvideInstallServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public InstallService get() {
    return provideInstance(module);
  }

  public static InstallService provideInstance(ApiModule module) {
    return proxyProvideInstallService(module);
  }

  public static ApiModule_ProvideInstallServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideInstallServiceFactory(module);
  }

  /**
   * A null InstallService from the module is rejected with a NullPointerException carrying the
   * message below.
   */
  public static InstallService proxyProvideInstallService(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideInstallService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
