/*
 * Fills the dependency fields of a MainActivity from six providers kept in final fields. A caller
 * builds the injector once through create or the constructor and then calls injectMembers on an
 * activity. That call takes one value from each provider, sets the four ShakerActivity fields
 * through the shared static setters of ShakerActivity_MembersInjector, and then sets presenter and
 * urlHandler through this class's own setters. Nothing here is read back; the class only copies
 * provider results into the activity.
 */
package at.fensadex.shaker.ui.activity;

import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.presenter.MainPresenter;
import at.fensadex.shaker.util.UrlSchemeHandler;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * The main and io providers share one type, so the compiler cannot catch a swap; their meaning
     * comes only from argument position.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<AnalyticsModel> analyticsModelProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<MainPresenter> presenterProvider;
    /**
     * The URL handler provider comes last in both the constructor and create, after the presenter
     * provider, so positional callers must keep that order.
     */
    private final Provider<UrlSchemeHandler> urlHandlerProvider;

    public MainActivity_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
                                         Provider<Scheduler> ioSchedulerProvider,
                                         Provider<AnalyticsModel> analyticsModelProvider,
                                         Provider<UserModel> userModelProvider,
                                         Provider<MainPresenter> presenterProvider,
                                         Provider<UrlSchemeHandler> urlHandlerProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.analyticsModelProvider = analyticsModelProvider;
        this.userModelProvider = userModelProvider;
        this.presenterProvider = presenterProvider;
        this.urlHandlerProvider = urlHandlerProvider;
    }

    /**
     * Returns a new injector on every call; callers that want a single injector must keep the
     * result themselves.
     */
    public static MembersInjector<MainActivity> create(Provider<Scheduler> mainSchedulerProvider,
                                                       Provider<Scheduler> ioSchedulerProvider,
                                                       Provider<AnalyticsModel> analyticsModelProvider,
                                                       Provider<UserModel> userModelProvider,
                                                       Provider<MainPresenter> presenterProvider,
                                                       Provider<UrlSchemeHandler> urlHandlerProvider) {
        return new MainActivity_MembersInjector(mainSchedulerProvider, ioSchedulerProvider, analyticsModelProvider, userModelProvider, presenterProvider, urlHandlerProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The base-class fields are filled first, through setters typed to ShakerActivity, which
        // MainActivity can satisfy only as a subtype.
        ShakerActivity_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
        ShakerActivity_MembersInjector.injectUserModel(instance, userModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
        // No step here reads presenter or urlHandler, so their order decides only the order in
        // which the two providers are asked.
        injectUrlHandler(instance, urlHandlerProvider.get());
    }

    /**
     * Static setter with a direct field write, so it works without an injector instance and stores
     * null if null is passed.
     */
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Same pattern as injectPresenter; urlHandler must be a non-private field reachable from this
     * package.
     */
    public static void injectUrlHandler(MainActivity instance, UrlSchemeHandler handler) {
        instance.urlHandler = handler;
    }
}
