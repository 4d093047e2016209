/*
 * Injects a SystemBetslipActivity using four providers kept in final fields. Each injectMembers
 * call takes one value from each provider and passes it to ShakerActivity_MembersInjector's static
 * setters, so only the four inherited ShakerActivity fields are filled. The class declares no
 * setters for fields of its own.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SystemBetslipActivity_MembersInjector implements MembersInjector<SystemBetslipActivity> {

    /**
     * Main and io share the type Provider<Scheduler>, so swapping them in a call compiles but
     * swaps the stored schedulers.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;

    public SystemBetslipActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                                  Provider<Scheduler> ioSchedulerProvider,
                                                  Provider<AnalyticsModel> analyticsModelProvider,
                                                  Provider<UserModel> userModelProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Returns a new injector typed as the MembersInjector interface; the arguments reach the
     * constructor in the same order.
     */
    public static MembersInjector<SystemBetslipActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                                Provider<Scheduler> ioSchedulerProvider,
                                                                Provider<AnalyticsModel> analyticsModelProvider,
                                                                Provider<UserModel> userModelProvider) {
        return new SystemBetslipActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(SystemBetslipActivity instance) {
        // Works because the setters accept a ShakerActivity and SystemBetslipActivity is one of
        // its subtypes.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        // A provider is asked again on every injection; whether it returns the same object is up
        // to that provider.
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
    }

}
