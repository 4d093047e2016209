/*
 * Fills the dependency fields of a ProductCategoriesActivity from five providers held in final
 * fields. create or the constructor sets up the injector; injectMembers then reads one value from
 * each provider and writes it into the activity. The four ShakerActivity fields go through the
 * static setters of ShakerActivity_MembersInjector, which accept this activity as a ShakerActivity
 * subtype, and the presenter goes through injectPresenter. No field is read back or checked.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.ProductCategoriesPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductCategoriesActivity_MembersInjector implements MembersInjector<ProductCategoriesActivity> {

    /**
     * Kept for the injector's lifetime; every injectMembers call asks these providers again
     * instead of reusing earlier values.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<ProductCategoriesPresenter> presenterProvider;


    /**
     * Argument order decides which Scheduler becomes main and which becomes io, since both have
     * the same type.
     */
    public ProductCategoriesActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                     Provider<Scheduler> ioSchedulerProvider,
                                                     Provider<AnalyticsModel> analyticsModelProvider,
                                                     Provider<UserModel> userModelProvider,
                                                     Provider<ProductCategoriesPresenter> presenterProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns the injector only as MembersInjector, so callers see injectMembers but not the
     * static setter.
     */
    public static MembersInjector<ProductCategoriesActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                                    Provider<Scheduler> ioSchedulerProvider,
                                                                    Provider<AnalyticsModel> analyticsModelProvider,
                                                                    Provider<UserModel> userModelProvider,
                                                                    Provider<ProductCategoriesPresenter> presenterProvider) {
        return new ProductCategoriesActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ProductCategoriesActivity instance) {
        // Base-class fields are set before the presenter; since these are plain field writes, the
        // order only fixes the order in which the providers run.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
        // The presenter provider is consulted last, after the four ShakerActivity values have
        // already been stored.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static direct write, usable without an injector; a null instance throws
     * NullPointerException, and a null presenter is stored as is.
     */
    public static void injectPresenter(ProductCategoriesActivity instance, ProductCategoriesPresenter presenter) {
        instance.presenter = presenter;
    }

}
