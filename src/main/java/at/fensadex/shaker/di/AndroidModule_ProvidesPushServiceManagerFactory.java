/*
 * Supplies a PushServiceManager by delegating each get() to the module's
 * providesPushServiceManager. The factory stores only the module, so any reuse of one manager
 * depends on what that method returns.
 */
package at.fensadex.shaker.di;

import at.fensadex.shaker.util.PushServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidesPushServiceManagerFactory implements Factory<PushServiceManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesPushServiceManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public PushServiceManager get() {
    return provideInstance(module);
  }

  public static PushServiceManager provideInstance(AndroidModule module) {
    return proxyProvidesPushServiceManager(module);
  }

  public static AndroidModule_ProvidesPushServiceManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesPushServiceManagerFactory(module);
  }

  /**
   * A null manager from the module ends in a NullPointerException with the message below rather
   * than being returned to the caller.
   */
  public static PushServiceManager proxyProvidesPushServiceManager(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providesPushServiceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
