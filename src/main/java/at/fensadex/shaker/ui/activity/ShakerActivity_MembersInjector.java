/*
 * Fills the four dependency fields that ShakerActivity declares: the main and io schedulers, the
 * analytics model and the user model. As an injector it keeps four providers and, on
 * injectMembers, writes one value from each into the activity. Its static setters are also called
 * by subclass injectors such as MainActivity_MembersInjector, which delegate the inherited fields
 * here instead of assigning them directly.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ShakerActivity_MembersInjector implements MembersInjector<ShakerActivity> {

    /**
     * Both Scheduler providers have the same type, so main versus io depends entirely on argument
     * order.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;

    public ShakerActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                          Provider<Scheduler> ioSchedulerProvider,
                                          Provider<AnalyticsModel> analyticsModelProvider,
                                          Provider<UserModel> userModelProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Plain static factory; each call builds a fresh injector around the given providers.
     */
    public static MembersInjector<ShakerActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                         Provider<Scheduler> ioSchedulerProvider,
                                                         Provider<AnalyticsModel> analyticsModelProvider,
                                                         Provider<UserModel> userModelProvider) {
        return new ShakerActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(ShakerActivity instance) {
        // Calls the setters of this class directly, where subclass injectors call them with a
        // class prefix; each provider is asked once per call.
        injectMainScheduler(instance, mainSchedulerProvider.get());
        injectIoScheduler(instance, ioSchedulerProvider.get());
        injectAnalyticsModel(instance, analyticsModelProvider.get());
        injectUserModel(instance, userModelProvider.get());
    }

    /**
     * Parameter type is ShakerActivity, so any subclass instance can be passed; this is how the
     * subclass injectors reuse these setters.
     */
    public static void injectMainScheduler(ShakerActivity instance, io.reactivex.Scheduler scheduler) {
        instance.mainScheduler = scheduler;
    }

    /**
     * Writes the field as given; a null instance throws NullPointerException and a null scheduler
     * is stored.
     */
    public static void injectIoScheduler(ShakerActivity instance, io.reactivex.Scheduler scheduler) {
        instance.ioScheduler = scheduler;
    }

    /**
     * Direct field write; analyticsModel must be non-private and reachable from this package.
     */
    public static void injectAnalyticsModel(ShakerActivity instance, AnalyticsModel analyticsModel) {
        instance.analyticsModel = analyticsModel;
    }

    /**
     * Same pattern as the other setters here; renaming the userModel field needs changing only in
     * this setter.
     */
    public static void injectUserModel(ShakerActivity instance, UserModel userModel) {
        instance.userModel = userModel;
    }

}
