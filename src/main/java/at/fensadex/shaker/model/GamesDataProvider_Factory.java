/*
 * Builds GamesDataProvider objects for Dagger from three providers: one for the GCPModel, one for
 * the DataServiceModel and one for the SharedPreferences. Each get call resolves all three in that
 * order and passes them to a new provider object, so two calls give two separate instances.
 */
package at.fensadex.shaker.model;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesDataProvider_Factory implements Factory<GamesDataProvider> {
  /**
   * Typed as GCPModel rather than GCPModelImpl, so the binding behind this provider decides which
   * object is passed in.
   */
  private final Provider<GCPModel> gcpModelProvider;

  private final Provider<DataServiceModel> dataServiceModelProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GamesDataProvider_Factory(Provider<GCPModel> gcpModelProvider,
      Provider<DataServiceModel> dataServiceModelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gcpModelProvider = gcpModelProvider;
    this.dataServiceModelProvider = dataServiceModelProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GamesDataProvider get() {
    return provideInstance(gcpModelProvider, dataServiceModelProvider, sharedPreferencesProvider);
  }

  /**
   * Resolves the providers in constructor order: GCP model, data service model, then preferences.
   */
  public static GamesDataProvider provideInstance(Provider<GCPModel> gcpModelProvider,
      Provider<DataServiceModel> dataServiceModelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GamesDataProvider(
        gcpModelProvider.get(), dataServiceModelProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Only stores the three providers; nothing is resolved until get runs.
   */
  public static GamesDataProvider_Factory create(Provider<GCPModel> gcpModelProvider,
      Provider<DataServiceModel> dataServiceModelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GamesDataProvider_Factory(
        gcpModelProvider, dataServiceModelProvider, sharedPreferencesProvider);
  }

  public static GamesDataProvider newGamesDataProvider(GCPModel gcpModel,
      DataServiceModel dataServiceModel, SharedPreferences sharedPreferences) {
    return new GamesDataProvider(gcpModel, dataServiceModel, sharedPreferences);
  }
}
