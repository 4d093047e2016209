/*
 * Builds PushPresenter instances from an IO scheduler, a main scheduler and a PushModel, each held
 * as a provider and resolved only when get() or provideInstance runs; newPushPresenter takes
 * resolved values instead.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.PushModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PushPresenter_Factory implements Factory<PushPresenter> {
  /**
   * Has the same type as mainSchedulerProvider; swapping the two arguments would compile yet hand
   * the presenter the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PushModel> modelPushProvider;

  public PushPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PushModel> modelPushProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.modelPushProvider = modelPushProvider;
  }

  /**
   * Each call yields a new PushPresenter built from freshly resolved providers.
   */
  @Override
  public PushPresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, modelPushProvider);
  }

  public static PushPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PushModel> modelPushProvider) {
    return new PushPresenter(
        ioSchedulerProvider.get(), mainSchedulerProvider.get(), modelPushProvider.get());
  }

  /**
   * Resolves nothing; the providers are first used when get() is called on the returned factory.
   */
  public static PushPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PushModel> modelPushProvider) {
    return new PushPresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, modelPushProvider);
  }

  public static PushPresenter newPushPresenter(
      Scheduler ioScheduler, Scheduler mainScheduler, PushModel modelPush) {
    return new PushPresenter(ioScheduler, mainScheduler, modelPush);
  }
}
