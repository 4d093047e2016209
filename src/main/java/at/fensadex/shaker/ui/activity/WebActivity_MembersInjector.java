/*
 * Dagger members injector for WebActivity: it holds five providers and, on each injectMembers
 * call, takes one value from each provider and writes it into the given activity. The scheduler,
 * analytics and user values go through ShakerActivity_MembersInjector's static helpers. Only the
 * presenter is assigned here, by this class's own injectPresenter. create is a static factory that
 * builds the injector from the same five providers, in the same order as the constructor.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.WebActivityPresenter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {

    /**
     * Both scheduler providers have the same type, so only their order in the constructor and
     * create tells the main one from the io one.
     */
    private final Provider<Scheduler> mainSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<AnalyticsModel> analyticsModelProvider;

    private final Provider<UserModel> userModelProvider;

    private final Provider<WebActivityPresenter> presenterProvider;

    public WebActivity_MembersInjector(
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<AnalyticsModel> analyticsModelProvider,
            Provider<UserModel> userModelProvider,
            Provider<WebActivityPresenter> presenterProvider
    ) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebActivity> create(
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<AnalyticsModel> analyticsModelProvider,
            Provider<UserModel> userModelProvider,
            Provider<WebActivityPresenter> presenterProvider
    ) {
        return new WebActivity_MembersInjector(
                mainSchedulerProvider,
                ioSchedulerProvider,
                analyticsModelProvider,
                userModelProvider,
                presenterProvider
        );
    }

    /**
     * Calls get on every provider once per call, so each injection receives whatever instance that
     * provider hands out at that moment. The presenter is written last.
     */
    @Override
    public void injectMembers(WebActivity instance) {
        ShakerActivity_MembersInjector.injectMainScheduler(
                instance,
                mainSchedulerProvider.get()
        );
        ShakerActivity_MembersInjector.injectIoScheduler(
                instance,
                ioSchedulerProvider.get()
        );
        ShakerActivity_MembersInjector.injectAnalyticsModel(
                instance,
                analyticsModelProvider.get()
        );
        ShakerActivity_MembersInjector.injectUserModel(
                instance,
                userModelProvider.get()
        );
        injectPresenter(
                instance,
                presenterProvider.get()
        );
    }

    /**
     * Static so other injectors can reuse it. It writes straight to the package-visible presenter
     * field and does no null check.
     */
    public static void injectPresenter(WebActivity instance, WebActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
