/*
 * Builds JSONPageModel objects for Dagger: each get call resolves an AppService from the stored
 * provider and hands it to a new model.
 */
package at.fensadex.shaker.model;

import com.peldelio.lotterysupportlibrary.shakerappservice.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JSONPageModel_Factory implements Factory<JSONPageModel> {
  private final Provider<AppService> serviceProvider;

  public JSONPageModel_Factory(Provider<AppService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public JSONPageModel get() {
    return provideInstance(serviceProvider);
  }

  public static JSONPageModel provideInstance(Provider<AppService> serviceProvider) {
    return new JSONPageModel(serviceProvider.get());
  }

  public static JSONPageModel_Factory create(Provider<AppService> serviceProvider) {
    return new JSONPageModel_Factory(serviceProvider);
  }

  /**
   * Direct construction path for callers that already hold an AppService.
   */
  public static JSONPageModel newJSONPageModel(AppService service) {
    return new JSONPageModel(service);
  }
}
