/*
 * Builds ResourceModel objects for Dagger: each get call resolves a Context from the stored
 * provider and passes it to a new model.
 */
package at.fensadex.shaker.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceModel_Factory implements Factory<ResourceModel> {
  private final Provider<Context> contextProvider;

  public ResourceModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceModel get() {
    return provideInstance(contextProvider);
  }

  /**
   * Resolves the provider at the moment of the call.
   */
  public static ResourceModel provideInstance(Provider<Context> contextProvider) {
    return new ResourceModel(contextProvider.get());
  }

  public static ResourceModel_Factory create(Provider<Context> contextProvider) {
    return new ResourceModel_Factory(contextProvider);
  }

  /**
   * Builds directly with a context already resolved.
   */
  public static ResourceModel newResourceModel(Context context) {
    return new ResourceModel(context);
  }
}
