/*
 * Dagger members injector for EighteenBarFragment: each injectMembers call takes one value from
 * the presenter provider and one from the AppConfig provider and writes them straight into the
 * fragment's fields. The presenter is written first. create is a static factory with the same
 * two-provider order as the constructor.
 */
package at.fensadex.shaker.ui.fragment;

import at.fensadex.shaker.model.AppConfig;
import at.fensadex.shaker.presenter.EighteenBarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EighteenBarFragment_MembersInjector implements MembersInjector<EighteenBarFragment> {

    private final Provider<EighteenBarPresenter> presenterProvider;

    private final Provider<AppConfig> appConfigProvider;

    public EighteenBarFragment_MembersInjector(
            Provider<EighteenBarPresenter> presenterProvider,
            Provider<AppConfig> appConfigProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static MembersInjector<EighteenBarFragment> create(
            Provider<EighteenBarPresenter> presenterProvider,
            Provider<AppConfig> appConfigProvider
    ) {
        return new EighteenBarFragment_MembersInjector(
                presenterProvider,
                appConfigProvider
        );
    }

    @Override
    public void injectMembers(EighteenBarFragment instance) {
        injectPresenter(
                instance,
                presenterProvider.get()
        );
        injectAppConfig(
                instance,
                appConfigProvider.get()
        );
    }

    /**
     * Static, so other code can set this one field on its own. Both helpers assign package-visible
     * fields and do no null checks.
     */
    public static void injectPresenter(EighteenBarFragment instance, EighteenBarPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppConfig(EighteenBarFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
