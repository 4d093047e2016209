/*
 * Builds AnalyticsModel objects for Dagger: get asks the stored Context provider for a context and
 * passes it to the constructor, so each call creates a new model.
 */
package at.fensadex.shaker.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModel_Factory implements Factory<AnalyticsModel> {
  private final Provider<Context> contextProvider;

  public AnalyticsModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsModel get() {
    return provideInstance(contextProvider);
  }

  /**
   * Resolves the provider at the moment of the call, not when the factory is made.
   */
  public static AnalyticsModel provideInstance(Provider<Context> contextProvider) {
    return new AnalyticsModel(contextProvider.get());
  }

  public static AnalyticsModel_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsModel_Factory(contextProvider);
  }

  /**
   * Builds with a context already in hand and does not go through any provider.
   */
  public static AnalyticsModel newAnalyticsModel(Context context) {
    return new AnalyticsModel(context);
  }
}
