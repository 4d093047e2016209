/*
 * Creates JSONPagePresenter objects for Dagger by resolving an I/O scheduler, a main scheduler and
 * a JSONPageModel from stored Providers and passing all three to the constructor. No member
 * injection follows, so provideInstance and newJSONPagePresenter produce equally complete
 * presenters. get() delegates to provideInstance and yields a new presenter on every call; create
 * wraps the providers in a factory.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.JSONPageModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class JSONPagePresenter_Factory implements Factory<JSONPagePresenter> {
  /**
   * The I/O and main scheduler providers share a type, so their order in each call below is the
   * only thing keeping them apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<JSONPageModel> modelJSONProvider;

  public JSONPagePresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JSONPageModel> modelJSONProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.modelJSONProvider = modelJSONProvider;
  }

  @Override
  public JSONPagePresenter get() {
    return provideInstance(ioSchedulerProvider, mainSchedulerProvider, modelJSONProvider);
  }

  public static JSONPagePresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JSONPageModel> modelJSONProvider) {
    // Java evaluates the arguments left to right, so if an earlier provider's get() throws, the
    // later providers are never asked and no presenter is built.
    return new JSONPagePresenter(ioSchedulerProvider.get(), mainSchedulerProvider.get(), modelJSONProvider.get());
  }

  public static JSONPagePresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JSONPageModel> modelJSONProvider) {
    return new JSONPagePresenter_Factory(ioSchedulerProvider, mainSchedulerProvider, modelJSONProvider);
  }

  public static JSONPagePresenter newJSONPagePresenter(Scheduler ioScheduler, Scheduler mainScheduler,
      JSONPageModel modelJSON) {
    return new JSONPagePresenter(ioScheduler, mainScheduler, modelJSON);
  }
}
