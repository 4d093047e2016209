/*
 * Builds InstallModelImpl objects for Dagger: each get call resolves an InstallService from the
 * stored provider and passes it to a new model.
 */
package at.fensadex.shaker.model;

import at.fensadex.shaker.api.services.InstallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallModelImpl_Factory implements Factory<InstallModelImpl> {
  private final Provider<InstallService> installServiceProvider;

  public InstallModelImpl_Factory(Provider<InstallService> installServiceProvider) {
    this.installServiceProvider = installServiceProvider;
  }

  @Override
  public InstallModelImpl get() {
    return provideInstance(installServiceProvider);
  }

  public static InstallModelImpl provideInstance(Provider<InstallService> installServiceProvider) {
    return new InstallModelImpl(installServiceProvider.get());
  }

  /**
   * Keeps the provider unresolved, so the InstallService is fetched only when get is called.
   */
  public static InstallModelImpl_Factory create(Provider<InstallService> installServiceProvider) {
    return new InstallModelImpl_Factory(installServiceProvider);
  }

  /**
   * Builds directly from an InstallService already in hand.
   */
  public static InstallModelImpl newInstallModelImpl(InstallService installService) {
    return new InstallModelImpl(installService);
  }
}
