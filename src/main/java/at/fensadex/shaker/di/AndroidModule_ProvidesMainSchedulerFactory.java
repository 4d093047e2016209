/*
 * Supplies the main-thread Scheduler from the module. Each get() calls providesMainScheduler
 * again, because the factory stores only the module and no cached result.
 */
package at.fensadex.shaker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AndroidModule_ProvidesMainSchedulerFactory implements Factory<Scheduler> {
  private final AndroidModule module;

  public AndroidModule_ProvidesMainSchedulerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(AndroidModule module) {
    return proxyProvidesMainScheduler(module);
  }

  public static AndroidModule_ProvidesMainSchedulerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesMainSchedulerFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null,
   * so callers never receive a null Scheduler.
   */
  public static Scheduler proxyProvidesMainScheduler(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providesMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
