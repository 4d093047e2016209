/*
 * Supplies the installation id string to injection. Each get() takes a fresh Context from
 * contextProvider and passes it, with the module, to provideInstallationId; the factory keeps no
 * cached value. The static create and proxy methods let other code build the factory or call the
 * module method directly.
 */
package at.fensadex.shaker.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideInstallationIdFactory implements Factory<String> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideInstallationIdFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    return proxyProvideInstallationId(module, contextProvider.get());
  }

  public static AndroidModule_ProvideInstallationIdFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideInstallationIdFactory(module, contextProvider);
  }

  /**
   * A null id from the module is stopped here by a NullPointerException with the message below, so
   * a null value is never handed out.
   */
  public static String proxyProvideInstallationId(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideInstallationId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
