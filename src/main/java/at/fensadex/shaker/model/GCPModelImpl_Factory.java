/*
 * Builds GCPModelImpl objects for Dagger from three providers: one for the version 2 service, one
 * for the version 3 service and one for the UserModel. Each get call resolves all three in that
 * order and creates a new model from them.
 */
package at.fensadex.shaker.model;

import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Service;
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GCPModelImpl_Factory implements Factory<GCPModelImpl> {
  private final Provider<GCP2Service> gcp2ServiceProvider;

  private final Provider<GCP3Service> gcp3ServiceProvider;

  /**
   * UserModel also comes through a provider, so building this model depends on that provider
   * resolving successfully.
   */
  private final Provider<UserModel> userModelProvider;

  public GCPModelImpl_Factory(Provider<GCP2Service> gcp2ServiceProvider,
      Provider<GCP3Service> gcp3ServiceProvider, Provider<UserModel> userModelProvider) {
    this.gcp2ServiceProvider = gcp2ServiceProvider;
    this.gcp3ServiceProvider = gcp3ServiceProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public GCPModelImpl get() {
    return provideInstance(gcp2ServiceProvider, gcp3ServiceProvider, userModelProvider);
  }

  /**
   * Resolves the three providers in constructor order: version 2 service, version 3 service, then
   * the user model.
   */
  public static GCPModelImpl provideInstance(Provider<GCP2Service> gcp2ServiceProvider,
      Provider<GCP3Service> gcp3ServiceProvider, Provider<UserModel> userModelProvider) {
    return new GCPModelImpl(
        gcp2ServiceProvider.get(), gcp3ServiceProvider.get(), userModelProvider.get());
  }

  public static GCPModelImpl_Factory create(Provider<GCP2Service> gcp2ServiceProvider,
      Provider<GCP3Service> gcp3ServiceProvider, Provider<UserModel> userModelProvider) {
    return new GCPModelImpl_Factory(gcp2ServiceProvider, gcp3ServiceProvider, userModelProvider);
  }

  /**
   * Builds directly from services and a user model already resolved.
   */
  public static GCPModelImpl newGCPModelImpl(
      GCP2Service gCP2Service, GCP3Service gCP3Service, UserModel userModel) {
    return new GCPModelImpl(gCP2Service, gCP3Service, userModel);
  }
}
