/*
 * Creates ProductCategoriesPresenter instances from four providers: two schedulers, the category
 * model and the user model. get() passes the stored providers to provideInstance, which resolves
 * each one and calls the constructor. create wraps providers in a new factory, and
 * newProductCategoriesPresenter accepts values that are already resolved.
 */
package at.fensadex.shaker.presenter;

import at.fensadex.shaker.model.ProductCategorieModel;
import at.fensadex.shaker.model.UserModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductCategoriesPresenter_Factory
    implements Factory<ProductCategoriesPresenter> {
  /**
   * Has the same type as mainSchedulerProvider, so every method here tells the two apart only by
   * their position.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ProductCategorieModel> modelProvider;

  private final Provider<UserModel> userModelProvider;

  public ProductCategoriesPresenter_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ProductCategorieModel> modelProvider,
      Provider<UserModel> userModelProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.modelProvider = modelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Resolves all four providers on every call, so each presenter receives whatever the providers
   * return at that moment.
   */
  @Override
  public ProductCategoriesPresenter get() {
    return provideInstance(
        ioSchedulerProvider, mainSchedulerProvider, modelProvider, userModelProvider);
  }

  public static ProductCategoriesPresenter provideInstance(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ProductCategorieModel> modelProvider,
      Provider<UserModel> userModelProvider) {
    // Providers are resolved left to right, and an exception from any of them prevents
    // construction.
    return new ProductCategoriesPresenter(
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        modelProvider.get(),
        userModelProvider.get());
  }

  public static ProductCategoriesPresenter_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ProductCategorieModel> modelProvider,
      Provider<UserModel> userModelProvider) {
    return new ProductCategoriesPresenter_Factory(
        ioSchedulerProvider, mainSchedulerProvider, modelProvider, userModelProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four values; the argument order
   * matches provideInstance.
   */
  public static ProductCategoriesPresenter newProductCategoriesPresenter(
      Scheduler ioScheduler,
      Scheduler mainScheduler,
      ProductCategorieModel model,
      UserModel userModel) {
    return new ProductCategoriesPresenter(ioScheduler, mainScheduler, model, userModel);
  }
}
