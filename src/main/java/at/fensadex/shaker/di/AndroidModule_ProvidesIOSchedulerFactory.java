/*
 * Supplies the IO Scheduler from the module. get() needs no other dependency and calls
 * providesIOScheduler anew on each call, holding no cached Scheduler.
 */
package at.fensadex.shaker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AndroidModule_ProvidesIOSchedulerFactory implements Factory<Scheduler> {
  private final AndroidModule module;

  public AndroidModule_ProvidesIOSchedulerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(AndroidModule module) {
    return proxyProvidesIOScheduler(module);
  }

  public static AndroidModule_ProvidesIOSchedulerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesIOSchedulerFactory(module);
  }

  /**
   * A null Scheduler from the module is rejected here with a NullPointerException carrying the
   * message below.
   */
  public static Scheduler proxyProvidesIOScheduler(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providesIOScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
