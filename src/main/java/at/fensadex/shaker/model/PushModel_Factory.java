/*
 * Builds PushModel objects for Dagger from a SharedPreferences provider and a PushServiceManager
 * provider. Each get call resolves both, preferences first, and creates a new model from them.
 */
package at.fensadex.shaker.model;

import android.content.SharedPreferences;

import at.fensadex.shaker.util.PushServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushModel_Factory implements Factory<PushModel> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<PushServiceManager> pushManagerProvider;

  public PushModel_Factory(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<PushServiceManager> pushManagerProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public PushModel get() {
    return provideInstance(sharedPrefsProvider, pushManagerProvider);
  }

  /**
   * Resolves the providers in constructor order: the preferences, then the push manager.
   */
  public static PushModel provideInstance(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<PushServiceManager> pushManagerProvider) {
    return new PushModel(sharedPrefsProvider.get(), pushManagerProvider.get());
  }

  /**
   * Stores the two providers without resolving them.
   */
  public static PushModel_Factory create(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<PushServiceManager> pushManagerProvider) {
    return new PushModel_Factory(sharedPrefsProvider, pushManagerProvider);
  }

  /**
   * Builds directly from preferences and a push manager already in hand.
   */
  public static PushModel newPushModel(
      SharedPreferences sharedPrefs, PushServiceManager pushManager) {
    return new PushModel(sharedPrefs, pushManager);
  }
}
