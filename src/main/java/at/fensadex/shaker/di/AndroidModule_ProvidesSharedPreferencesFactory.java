/*
 * Supplies SharedPreferences to injection. Every get() asks contextProvider for a Context and
 * passes it, with the module, to providesSharedPreferences; the factory caches neither the Context
 * nor the preferences. The static create and proxy methods let other code build the factory or
 * call the module method directly.
 */
package at.fensadex.shaker.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidesSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesSharedPreferences(module, contextProvider.get());
  }

  public static AndroidModule_ProvidesSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * If providesSharedPreferences yields null, checkNotNull throws a NullPointerException with the
   * message below, so a null preferences object is never injected.
   */
  public static SharedPreferences proxyProvidesSharedPreferences(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
