/*
 * Builds EncryptedSharedPreferences objects for Dagger from a Context provider and a
 * SharedPreferences provider. Each get call resolves both providers afresh and passes the results
 * to the constructor, context first, so each call returns a new wrapper.
 */
package at.fensadex.shaker.model;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedSharedPreferences_Factory implements Factory<EncryptedSharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EncryptedSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EncryptedSharedPreferences get() {
    return provideInstance(contextProvider, sharedPreferencesProvider);
  }

  /**
   * The order of arguments matches the constructor: context, then the plain preferences.
   */
  public static EncryptedSharedPreferences provideInstance(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EncryptedSharedPreferences(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static EncryptedSharedPreferences_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EncryptedSharedPreferences_Factory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Builds directly from a context and preferences already in hand, with no providers involved.
   */
  public static EncryptedSharedPreferences newEncryptedSharedPreferences(Context context,
      SharedPreferences preferences) {
    return new EncryptedSharedPreferences(context, preferences);
  }
}
