/*
 * Builds and holds the app's object graph with Dagger. A Builder takes the Android Context,
 * supplies default AndroidModule and ApiModule instances, and passes itself to the private
 * constructor, which runs initialize once to set up a chain of Providers. Providers wrapped in
 * DoubleCheck create their object on first use and then keep it for the life of this component, so
 * schedulers, shared preferences, the user model, the API services and the models built on them
 * are shared by every screen. Each public inject overload forwards to a private method that fills
 * the target's fields. Presenters, AppConfig, BetslipModel and similar helpers are built anew on
 * every injection.
 */
package at.fensadex.shaker.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import at.fensadex.shaker.api.services.InstallService;
import at.fensadex.shaker.model.AnalyticsModel;
import at.fensadex.shaker.model.AnalyticsModel_Factory;
import at.fensadex.shaker.model.AppConfig;
import at.fensadex.shaker.model.BannerModel;
import at.fensadex.shaker.model.BannerModel_Factory;
import at.fensadex.shaker.model.BetslipModel;
import at.fensadex.shaker.model.DataServiceModel;
import at.fensadex.shaker.model.DataServiceModel_Factory;
import at.fensadex.shaker.model.EncryptedSharedPreferences;
import at.fensadex.shaker.model.EncryptedSharedPreferences_Factory;
import at.fensadex.shaker.model.GCPModelImpl;
import at.fensadex.shaker.model.GCPModelImpl_Factory;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.model.GamesDataProvider_Factory;
import at.fensadex.shaker.model.InstallModelImpl;
import at.fensadex.shaker.model.JSONPageModel;
import at.fensadex.shaker.model.JSONPageModel_Factory;
import at.fensadex.shaker.model.ProductCategorieModel;
import at.fensadex.shaker.model.ProductCategorieModel_Factory;
import at.fensadex.shaker.model.PushModel;
import at.fensadex.shaker.model.PushModel_Factory;
import at.fensadex.shaker.model.ResourceModel;
import at.fensadex.shaker.model.ResourceModel_Factory;
import at.fensadex.shaker.model.UserModelImpl;
import at.fensadex.shaker.model.UserModelImpl_Factory;
import at.fensadex.shaker.persistence.BetslipDbHelper;
import at.fensadex.shaker.persistence.BetslipDbHelper_Factory;
import at.fensadex.shaker.presenter.AuthPresenter;
import at.fensadex.shaker.presenter.BaseBetslipPresenter_MembersInjector;
import at.fensadex.shaker.presenter.BaseTipPickerPresenter_MembersInjector;
import at.fensadex.shaker.presenter.DepotPresenter;
import at.fensadex.shaker.presenter.DownloadApkPresenter;
import at.fensadex.shaker.presenter.DownloadApkPresenter_Factory;
import at.fensadex.shaker.presenter.DownloadApkPresenter_MembersInjector;
import at.fensadex.shaker.presenter.EighteenBarPresenter;
import at.fensadex.shaker.presenter.EuroNormalBetslipPresenter;
import at.fensadex.shaker.presenter.EuroNormalBetslipPresenter_Factory;
import at.fensadex.shaker.presenter.EuroNormalTipPickerPresenter;
import at.fensadex.shaker.presenter.EuroNormalTipPickerPresenter_Factory;
import at.fensadex.shaker.presenter.EuroSystemBetslipPresenter;
import at.fensadex.shaker.presenter.EuroSystemBetslipPresenter_Factory;
import at.fensadex.shaker.presenter.EuroSystemTipOverviewPresenter;
import at.fensadex.shaker.presenter.EuroSystemTipOverviewPresenter_Factory;
import at.fensadex.shaker.presenter.EuroSystemTipPickerPresenter;
import at.fensadex.shaker.presenter.EuroSystemTipPickerPresenter_Factory;
import at.fensadex.shaker.presenter.GameChoicePresenter;
import at.fensadex.shaker.presenter.JSONPagePresenter;
import at.fensadex.shaker.presenter.LottoNormalBetslipPresenter;
import at.fensadex.shaker.presenter.LottoNormalBetslipPresenter_Factory;
import at.fensadex.shaker.presenter.LottoNormalTipPickerPresenter;
import at.fensadex.shaker.presenter.LottoNormalTipPickerPresenter_Factory;
import at.fensadex.shaker.presenter.LottoSystemBetslipPresenter;
import at.fensadex.shaker.presenter.LottoSystemBetslipPresenter_Factory;
import at.fensadex.shaker.presenter.LottoSystemTipOverviewPresenter;
import at.fensadex.shaker.presenter.LottoSystemTipOverviewPresenter_Factory;
import at.fensadex.shaker.presenter.LottoSystemTipPickerPresenter;
import at.fensadex.shaker.presenter.LottoSystemTipPickerPresenter_Factory;
import at.fensadex.shaker.presenter.MainPresenter;
import at.fensadex.shaker.presenter.ProductCategoriesPresenter;
import at.fensadex.shaker.presenter.PushPresenter;
import at.fensadex.shaker.presenter.SystemTipOverviewPresenter_MembersInjector;
import at.fensadex.shaker.presenter.WebActivityPresenter;
import at.fensadex.shaker.ui.activity.DepotActivity;
import at.fensadex.shaker.ui.activity.DepotActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.DownloadApkActivity;
import at.fensadex.shaker.ui.activity.DynamicJSONPageActivity;
import at.fensadex.shaker.ui.activity.EuroNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.EuroNormalTipPickerActivity;
import at.fensadex.shaker.ui.activity.EuroNormalTipPickerActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.EuroSystemBetslipActivity;
import at.fensadex.shaker.ui.activity.EuroSystemBetslipActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.EuroSystemTipOverviewActivity;
import at.fensadex.shaker.ui.activity.EuroSystemTipOverviewActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.EuroSystemTipPickerActivity;
import at.fensadex.shaker.ui.activity.EuroSystemTipPickerActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity;
import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity;
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.JsonPageActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.LoginActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.LottoNormalTipPickerActivity;
import at.fensadex.shaker.ui.activity.LottoNormalTipPickerActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.LottoSystemBetslipActivity;
import at.fensadex.shaker.ui.activity.LottoSystemBetslipActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.LottoSystemTipOverviewActivity;
import at.fensadex.shaker.ui.activity.LottoSystemTipOverviewActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.LottoSystemTipPickerActitvity;
import at.fensadex.shaker.ui.activity.LottoSystemTipPickerActitvity_MembersInjector;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.ProductCategoriesActivity;
import at.fensadex.shaker.ui.activity.PushAboActivity;
import at.fensadex.shaker.ui.activity.ShakerActivity;
import at.fensadex.shaker.ui.activity.ShakerActivity_MembersInjector;
import at.fensadex.shaker.ui.activity.WebActivity;
import at.fensadex.shaker.ui.activity.WebActivity_MembersInjector;
import at.fensadex.shaker.ui.fragment.EighteenBarFragment;
import at.fensadex.shaker.ui.fragment.EighteenBarFragment_MembersInjector;
import at.fensadex.shaker.util.PushServiceManager;
import at.fensadex.shaker.util.UrlSchemeHandler;
import at.fensadex.shaker.util.UrlSchemeHandler_Factory;

import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Service;
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Service;
import com.peldelio.lotterysupportlibrary.lotterydataservice.LotteryDataService;
import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;
import com.peldelio.lotterysupportlibrary.shakerappservice.AppService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Scoped objects are cached per component instance, so two components built from separate builders
 * share none of them; callers that want one user model or one scheduler pair across the app must
 * keep and reuse a single component.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Memoized through DoubleCheck, so every activity and presenter that asks for the main-thread
   * scheduler receives the same Scheduler object.
   */
  private Provider<Scheduler> providesMainSchedulerProvider;

  /**
   * Memoized like the main scheduler; the same IO Scheduler object goes to every ShakerActivity
   * subclass and presenter that takes one.
   */
  private Provider<Scheduler> providesIOSchedulerProvider;

  /**
   * Wraps the Context handed to the Builder so factories can depend on it as a Provider; get()
   * always returns that same object.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped; the AnalyticsModel is created on the first injection that needs it and reused for all
   * later ones.
   */
  private Provider<AnalyticsModel> analyticsModelProvider;

  /**
   * Scoped platform service, read by UserModelImpl and by every AppConfig this component builds.
   */
  private Provider<PlatformService> providePlatformServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() asks AndroidModule again; it only feeds the scoped
   * UserModelImpl, which reads it once per component.
   */
  private AndroidModule_ProvideInstallationIdFactory provideInstallationIdProvider;

  /**
   * Unscoped PackageInfo source for UserModelImpl; the getter methods below bypass it and call the
   * module directly.
   */
  private AndroidModule_ProvidePackageInfoFactory providePackageInfoProvider;

  /**
   * Scoped SharedPreferences that backs AppConfig, PushModel, GamesDataProvider, PushAboActivity
   * and every EncryptedSharedPreferences wrapper, so all of them read and write one preferences
   * object.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Unscoped: each get() yields a new EncryptedSharedPreferences, all wrapping the one scoped
   * SharedPreferences.
   */
  private EncryptedSharedPreferences_Factory encryptedSharedPreferencesProvider;

  /**
   * Scoped user model, injected into every ShakerActivity subclass and into several presenters,
   * and also handed to the GCP model and URL scheme handler factories.
   */
  private Provider<UserModelImpl> userModelImplProvider;

  /**
   * Kept so the getter methods can call AndroidModule's provider methods directly rather than
   * through the factory fields.
   */
  private AndroidModule androidModule;

  /**
   * The same Context as contextProvider, held plainly for the direct module calls and for
   * constructing EncryptedSharedPreferences.
   */
  private Context context;

  /**
   * Scoped AppService shared by the banner, product category and JSON page models.
   */
  private Provider<AppService> providesAppServiceProvider;

  private Provider<BannerModel> bannerModelProvider;

  private Provider<GCP2Service> provideGCP2ServiceProvider;

  private Provider<GCP3Service> provideGCP3ServiceProvider;

  /**
   * Scoped GCP model built from both GCP service versions plus the user model; shared by
   * GamesDataProvider and by every betslip presenter.
   */
  private Provider<GCPModelImpl> gCPModelImplProvider;

  private Provider<LotteryDataService> provideLotteryDataServiceProvider;

  private Provider<DataServiceModel> dataServiceModelProvider;

  /**
   * Scoped games data source combining the GCP model, the data service model and the shared
   * preferences; reused by the main, game choice, tip picker, tip overview and betslip presenters.
   */
  private Provider<GamesDataProvider> gamesDataProvider;

  private Provider<PushServiceManager> providesPushServiceManagerProvider;

  private Provider<PushModel> pushModelProvider;

  /**
   * Scoped URL scheme handler; only MainActivity receives it.
   */
  private Provider<UrlSchemeHandler> urlSchemeHandlerProvider;

  private Provider<ProductCategorieModel> productCategorieModelProvider;

  private Provider<JSONPageModel> jSONPageModelProvider;

  /**
   * Scoped database helper; each BetslipModel is new but all of them wrap this one helper.
   */
  private Provider<BetslipDbHelper> betslipDbHelperProvider;

  private Provider<ResourceModel> resourceModelProvider;

  /**
   * Kept so getters can ask ApiModule for the cookie jar and the download progress interceptor on
   * each call.
   */
  private ApiModule apiModule;

  /**
   * Scoped install service; every InstallModelImpl built here wraps this one instance.
   */
  private Provider<InstallService> provideInstallServiceProvider;

  /**
   * Only Builder.build reaches this, and only after it has made sure a Context is set and both
   * modules exist.
   */
  private DaggerBaseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts construction; the caller must set a Context on the returned builder before calling
   * build.
   */
  public static BaseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Calls AndroidModule directly instead of provideInstallationIdProvider, so each MainPresenter
   * causes a fresh installation id lookup; nothing is cached here.
   */
  private String getNamedString() {
    return AndroidModule_ProvideInstallationIdFactory.proxyProvideInstallationId(androidModule, context);
  }

  /**
   * Returns a new wrapper on every call, distinct from the one UserModelImpl received, though both
   * wrap the same scoped SharedPreferences.
   */
  private EncryptedSharedPreferences getEncryptedSharedPreferences() {
    return new EncryptedSharedPreferences(context, providesSharedPreferencesProvider.get());
  }

  /**
   * Asks the module for PackageInfo on every call; the result is not cached by this component.
   */
  private PackageInfo getPackageInfo() {
    return AndroidModule_ProvidePackageInfoFactory.proxyProvidePackageInfo(androidModule, context);
  }

  /**
   * Assembles a new AppConfig per call from the shared preferences, the scoped platform service
   * and a freshly fetched PackageInfo; the main, depot and download presenters, LoginActivity and
   * EighteenBarFragment each get their own.
   */
  private AppConfig getAppConfig() {
    return new AppConfig(providesSharedPreferencesProvider.get(), providePlatformServiceProvider.get(), getPackageInfo());
  }

  /**
   * Argument order is IO scheduler, then main scheduler; both are Scheduler, so swapping them
   * would still compile but would move work to the wrong thread. The encrypted preferences,
   * AppConfig and PackageInfo are new per presenter, while the banner, games, push and user models
   * are shared.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get(), getNamedString(), bannerModelProvider.get(), gamesDataProvider.get(), getEncryptedSharedPreferences(), pushModelProvider.get(), userModelImplProvider.get(), getAppConfig(), getPackageInfo());
  }

  /**
   * New presenter per injection over the shared product category model and user model; schedulers
   * in IO, main order.
   */
  private ProductCategoriesPresenter getProductCategoriesPresenter() {
    return new ProductCategoriesPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get(), productCategorieModelProvider.get(), userModelImplProvider.get());
  }

  /**
   * Both DynamicJSONPageActivity and JsonPageActivity use this; each gets its own presenter, but
   * both read from the same scoped JSONPageModel.
   */
  private JSONPagePresenter getJSONPagePresenter() {
    return new JSONPagePresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get(), jSONPageModelProvider.get());
  }

  /**
   * New presenter per PushAboActivity, backed by the scoped PushModel.
   */
  private PushPresenter getPushPresenter() {
    return new PushPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get(), pushModelProvider.get());
  }

  /**
   * One BetslipModel per betslip presenter; they do not share model state but all persist through
   * the single BetslipDbHelper.
   */
  private BetslipModel getBetslipModel() {
    return new BetslipModel(betslipDbHelperProvider.get());
  }

  /**
   * Two steps: the factory constructs the presenter with only the two schedulers, then the inject
   * helper sets its remaining fields. Those fields are therefore not yet set while the constructor
   * runs.
   */
  private LottoNormalBetslipPresenter getLottoNormalBetslipPresenter() {
    return injectLottoNormalBetslipPresenter(LottoNormalBetslipPresenter_Factory.newLottoNormalBetslipPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  /**
   * Same construct-then-inject sequence as the Lotto normal betslip presenter, with the same five
   * injected fields.
   */
  private EuroNormalBetslipPresenter getEuroNormalBetslipPresenter() {
    return injectEuroNormalBetslipPresenter(EuroNormalBetslipPresenter_Factory.newEuroNormalBetslipPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  /**
   * Shared by the Lotto and Euro game choice activities; each call yields a separate presenter
   * over the scoped GamesDataProvider.
   */
  private GameChoicePresenter getGameChoicePresenter() {
    return new GameChoicePresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get(), gamesDataProvider.get());
  }

  /**
   * Constructed with the schedulers, then only the games data provider is injected.
   */
  private LottoSystemTipOverviewPresenter getLottoSystemTipOverviewPresenter() {
    return injectLottoSystemTipOverviewPresenter(LottoSystemTipOverviewPresenter_Factory.newLottoSystemTipOverviewPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  private EuroSystemTipOverviewPresenter getEuroSystemTipOverviewPresenter() {
    return injectEuroSystemTipOverviewPresenter(EuroSystemTipOverviewPresenter_Factory.newEuroSystemTipOverviewPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  /**
   * Constructed with the schedulers, then given the five betslip fields by the inject helper.
   */
  private LottoSystemBetslipPresenter getLottoSystemBetslipPresenter() {
    return injectLottoSystemBetslipPresenter(LottoSystemBetslipPresenter_Factory.newLottoSystemBetslipPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  private EuroSystemBetslipPresenter getEuroSystemBetslipPresenter() {
    return injectEuroSystemBetslipPresenter(EuroSystemBetslipPresenter_Factory.newEuroSystemBetslipPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  /**
   * Here the main scheduler comes before the IO scheduler, the reverse of most presenters in this
   * class; keep that order when editing since the types cannot catch a swap.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(userModelImplProvider.get(), providesMainSchedulerProvider.get(), providesIOSchedulerProvider.get(), getEncryptedSharedPreferences());
  }

  /**
   * Tip picker presenters receive the games data provider and resource model after construction;
   * nothing else is injected.
   */
  private LottoNormalTipPickerPresenter getLottoNormalTipPickerPresenter() {
    return injectLottoNormalTipPickerPresenter(LottoNormalTipPickerPresenter_Factory.newLottoNormalTipPickerPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  private EuroNormalTipPickerPresenter getEuroNormalTipPickerPresenter() {
    return injectEuroNormalTipPickerPresenter(EuroNormalTipPickerPresenter_Factory.newEuroNormalTipPickerPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  private LottoSystemTipPickerPresenter getLottoSystemTipPickerPresenter() {
    return injectLottoSystemTipPickerPresenter(LottoSystemTipPickerPresenter_Factory.newLottoSystemTipPickerPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  private EuroSystemTipPickerPresenter getEuroSystemTipPickerPresenter() {
    return injectEuroSystemTipPickerPresenter(EuroSystemTipPickerPresenter_Factory.newEuroSystemTipPickerPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  /**
   * Gets a fresh AppConfig alongside the shared user model, with schedulers in IO, main order.
   */
  private DepotPresenter getDepotPresenter() {
    return new DepotPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get(), userModelImplProvider.get(), getAppConfig());
  }

  /**
   * The cookie jar comes straight from ApiModule on each call rather than from a memoized
   * provider, so whether presenters share a jar depends on what ApiModule returns.
   */
  private WebActivityPresenter getWebActivityPresenter() {
    return new WebActivityPresenter(userModelImplProvider.get(), ApiModule_ProvideCookieJarFactory.proxyProvideCookieJar(apiModule));
  }

  /**
   * Argument order is user model, IO scheduler, main scheduler.
   */
  private EighteenBarPresenter getEighteenBarPresenter() {
    return new EighteenBarPresenter(userModelImplProvider.get(), providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get());
  }

  /**
   * New model per call; every instance wraps the scoped InstallService.
   */
  private InstallModelImpl getInstallModelImpl() {
    return new InstallModelImpl(provideInstallServiceProvider.get());
  }

  /**
   * Constructed with the schedulers, then given an install model, AppConfig and progress
   * interceptor by injectDownloadApkPresenter.
   */
  private DownloadApkPresenter getDownloadApkPresenter() {
    return injectDownloadApkPresenter(DownloadApkPresenter_Factory.newDownloadApkPresenter(providesIOSchedulerProvider.get(), providesMainSchedulerProvider.get()));
  }

  /**
   * The unchecked warning comes from the raw Provider casts, which let a Provider of UserModelImpl
   * or GCPModelImpl satisfy factory parameters declared with a different type argument.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters throughout: each create call captures the Provider objects passed to it, so a
    // field must be assigned before any later line uses it as an argument. Moving a line above one
    // of its dependencies would capture null and fail on the first get(). DoubleCheck makes the
    // first get() build the object and later calls return the cached one.
    this.providesMainSchedulerProvider = DoubleCheck.provider(AndroidModule_ProvidesMainSchedulerFactory.create(builder.androidModule));
    this.providesIOSchedulerProvider = DoubleCheck.provider(AndroidModule_ProvidesIOSchedulerFactory.create(builder.androidModule));
    // The Builder has already rejected a missing Context, so this provider never wraps null.
    this.contextProvider = InstanceFactory.create(builder.context);
    this.analyticsModelProvider = DoubleCheck.provider(AnalyticsModel_Factory.create(contextProvider));
    this.providePlatformServiceProvider = DoubleCheck.provider(ApiModule_ProvidePlatformServiceFactory.create(builder.apiModule));
    // Left unscoped, so each get() reaches the module again.
    this.provideInstallationIdProvider = AndroidModule_ProvideInstallationIdFactory.create(builder.androidModule, contextProvider);
    this.providePackageInfoProvider = AndroidModule_ProvidePackageInfoFactory.create(builder.androidModule, contextProvider);
    // Scoped, so the wrapper providers and models below all receive one SharedPreferences object.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvidesSharedPreferencesFactory.create(builder.androidModule, contextProvider));
    this.encryptedSharedPreferencesProvider = EncryptedSharedPreferences_Factory.create(contextProvider, providesSharedPreferencesProvider);
    // Needs six providers assigned above: context, platform service, installation id, IO
    // scheduler, package info and encrypted preferences.
    this.userModelImplProvider = DoubleCheck.provider(UserModelImpl_Factory.create(contextProvider, providePlatformServiceProvider, provideInstallationIdProvider, providesIOSchedulerProvider, providePackageInfoProvider, encryptedSharedPreferencesProvider));
    // These two plain fields serve only the getter methods; they just need to be set before the
    // first inject call, which initialize guarantees.
    this.androidModule = builder.androidModule;
    this.context = builder.context;
    this.providesAppServiceProvider = DoubleCheck.provider(ApiModule_ProvidesAppServiceFactory.create(builder.apiModule));
    this.bannerModelProvider = DoubleCheck.provider(BannerModel_Factory.create(providesAppServiceProvider));
    this.provideGCP2ServiceProvider = DoubleCheck.provider(ApiModule_ProvideGCP2ServiceFactory.create(builder.apiModule));
    this.provideGCP3ServiceProvider = DoubleCheck.provider(ApiModule_ProvideGCP3ServiceFactory.create(builder.apiModule));
    // Depends on userModelImplProvider, so it must stay after that assignment.
    this.gCPModelImplProvider = DoubleCheck.provider(GCPModelImpl_Factory.create(provideGCP2ServiceProvider, provideGCP3ServiceProvider, (Provider) userModelImplProvider));
    this.provideLotteryDataServiceProvider = DoubleCheck.provider(ApiModule_ProvideLotteryDataServiceFactory.create(builder.apiModule));
    this.dataServiceModelProvider = DoubleCheck.provider(DataServiceModel_Factory.create(provideLotteryDataServiceProvider));
    // Must follow the GCP model, data service model and shared preferences providers it captures.
    this.gamesDataProvider = DoubleCheck.provider(GamesDataProvider_Factory.create((Provider) gCPModelImplProvider, dataServiceModelProvider, providesSharedPreferencesProvider));
    this.providesPushServiceManagerProvider = DoubleCheck.provider(AndroidModule_ProvidesPushServiceManagerFactory.create(builder.androidModule));
    // PushModel and PushAboActivity end up sharing the same SharedPreferences instance.
    this.pushModelProvider = DoubleCheck.provider(PushModel_Factory.create(providesSharedPreferencesProvider, providesPushServiceManagerProvider));
    // Raw cast as with the GCP model; the handler shares the scoped user model.
    this.urlSchemeHandlerProvider = DoubleCheck.provider(UrlSchemeHandler_Factory.create((Provider) userModelImplProvider));
    this.productCategorieModelProvider = DoubleCheck.provider(ProductCategorieModel_Factory.create(providesAppServiceProvider));
    this.jSONPageModelProvider = DoubleCheck.provider(JSONPageModel_Factory.create(providesAppServiceProvider));
    // Scoped so every BetslipModel created later talks to one database helper.
    this.betslipDbHelperProvider = DoubleCheck.provider(BetslipDbHelper_Factory.create(contextProvider));
    this.resourceModelProvider = DoubleCheck.provider(ResourceModel_Factory.create(contextProvider));
    // Stored for the cookie jar and download interceptor calls made outside the provider chain.
    this.apiModule = builder.apiModule;
    this.provideInstallServiceProvider = DoubleCheck.provider(ApiModule_ProvideInstallServiceFactory.create(builder.apiModule));
  }

  /**
   * Each public inject overload forwards to a private helper; the helper's returned instance is
   * discarded here.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(ProductCategoriesActivity productCategoriesActivity) {
    injectProductCategoriesActivity(productCategoriesActivity);
  }

  @Override
  public void inject(DynamicJSONPageActivity dynamicJSONPageActivity) {
    injectDynamicJSONPageActivity(dynamicJSONPageActivity);
  }

  @Override
  public void inject(JsonPageActivity jsonPageActivity) {
    injectJsonPageActivity(jsonPageActivity);
  }

  @Override
  public void inject(PushAboActivity pushAboActivity) {
    injectPushAboActivity(pushAboActivity);
  }

  @Override
  public void inject(LottoNormalBetslipActivity lottoNormalBetslipActivity) {
    injectLottoNormalBetslipActivity(lottoNormalBetslipActivity);
  }

  @Override
  public void inject(EuroNormalBetslipActivity euroNormalBetslipActivity) {
    injectEuroNormalBetslipActivity(euroNormalBetslipActivity);
  }

  @Override
  public void inject(GameChoiceLottoActivity gameChoiceLottoActivity) {
    injectGameChoiceLottoActivity(gameChoiceLottoActivity);
  }

  @Override
  public void inject(GameChoiceEuroActivity gameChoiceEuroActivity) {
    injectGameChoiceEuroActivity(gameChoiceEuroActivity);
  }

  @Override
  public void inject(LottoSystemTipOverviewActivity lottoSystemTipOverviewActivity) {
    injectLottoSystemTipOverviewActivity(lottoSystemTipOverviewActivity);
  }

  @Override
  public void inject(EuroSystemTipOverviewActivity euroSystemTipOverviewActivity) {
    injectEuroSystemTipOverviewActivity(euroSystemTipOverviewActivity);
  }

  @Override
  public void inject(LottoSystemBetslipActivity lottoSystemBetslipActivity) {
    injectLottoSystemBetslipActivity(lottoSystemBetslipActivity);
  }

  @Override
  public void inject(EuroSystemBetslipActivity euroSystemBetslipActivity) {
    injectEuroSystemBetslipActivity(euroSystemBetslipActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LottoNormalTipPickerActivity lottoNormalTipPickerActivity) {
    injectLottoNormalTipPickerActivity(lottoNormalTipPickerActivity);
  }

  @Override
  public void inject(EuroNormalTipPickerActivity euroNormalTipPickerActivity) {
    injectEuroNormalTipPickerActivity(euroNormalTipPickerActivity);
  }

  @Override
  public void inject(LottoSystemTipPickerActitvity lottoSystemTipPickerActitvity) {
    injectLottoSystemTipPickerActitvity(lottoSystemTipPickerActitvity);
  }

  @Override
  public void inject(EuroSystemTipPickerActivity euroSystemTipPickerActivity) {
    injectEuroSystemTipPickerActivity(euroSystemTipPickerActivity);
  }

  @Override
  public void inject(DepotActivity depotActivity) {
    injectDepotActivity(depotActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  /**
   * Fragments use this overload too; unlike the activities, they receive no ShakerActivity fields.
   */
  @Override
  public void inject(EighteenBarFragment eighteenBarFragment) {
    injectEighteenBarFragment(eighteenBarFragment);
  }

  /**
   * Injecting a plain ShakerActivity sets only its four base fields.
   */
  @Override
  public void inject(ShakerActivity shakerActivity) {
    injectShakerActivity(shakerActivity);
  }

  @Override
  public void inject(DownloadApkActivity downloadApkActivity) {
    injectDownloadApkActivity(downloadApkActivity);
  }

  /**
   * Every activity path starts with ShakerActivity's four fields: both schedulers, the analytics
   * model and the user model, all scoped instances. MainActivity then gets a new MainPresenter and
   * the scoped URL scheme handler.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    at.fensadex.shaker.ui.activity.MainActivity_MembersInjector.injectUrlHandler(instance, urlSchemeHandlerProvider.get());
    return instance;
  }

  /**
   * After the shared base fields, the activity receives its own ProductCategoriesPresenter.
   */
  private ProductCategoriesActivity injectProductCategoriesActivity(ProductCategoriesActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.ProductCategoriesActivity_MembersInjector.injectPresenter(instance, getProductCategoriesPresenter());
    return instance;
  }

  /**
   * Receives a new JSONPagePresenter over the shared JSONPageModel.
   */
  private DynamicJSONPageActivity injectDynamicJSONPageActivity(DynamicJSONPageActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.DynamicJSONPageActivity_MembersInjector.injectPresenter(instance, getJSONPagePresenter());
    return instance;
  }

  /**
   * Same presenter type and source as DynamicJSONPageActivity, but a separate instance.
   */
  private JsonPageActivity injectJsonPageActivity(JsonPageActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.JsonPageActivity_MembersInjector.injectPresenter(instance, getJSONPagePresenter());
    return instance;
  }

  /**
   * Besides its presenter, this activity gets the scoped SharedPreferences directly, the same
   * object PushModel writes to.
   */
  private PushAboActivity injectPushAboActivity(PushAboActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.PushAboActivity_MembersInjector.injectSharedPrefs(instance, providesSharedPreferencesProvider.get());
    at.fensadex.shaker.ui.activity.PushAboActivity_MembersInjector.injectPresenter(instance, getPushPresenter());
    return instance;
  }

  /**
   * Sets the five betslip fields: a new BetslipModel, then the shared games data provider,
   * resource model, user model and GCP model.
   */
  private LottoNormalBetslipPresenter injectLottoNormalBetslipPresenter(LottoNormalBetslipPresenter instance) {
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, getBetslipModel());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gCPModelImplProvider.get());
    return instance;
  }

  /**
   * Base fields first, then a fully injected Lotto normal betslip presenter.
   */
  private LottoNormalBetslipActivity injectLottoNormalBetslipActivity(LottoNormalBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity_MembersInjector.injectPresenter(instance, getLottoNormalBetslipPresenter());
    return instance;
  }

  /**
   * Same five fields as the Lotto normal betslip presenter.
   */
  private EuroNormalBetslipPresenter injectEuroNormalBetslipPresenter(EuroNormalBetslipPresenter instance) {
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, getBetslipModel());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gCPModelImplProvider.get());
    return instance;
  }

  private EuroNormalBetslipActivity injectEuroNormalBetslipActivity(EuroNormalBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.EuroNormalBetslipActivity_MembersInjector.injectPresenter(instance, getEuroNormalBetslipPresenter());
    return instance;
  }

  /**
   * Lotto and Euro game choice activities receive identically built presenters; only the target
   * activity type differs.
   */
  private GameChoiceLottoActivity injectGameChoiceLottoActivity(GameChoiceLottoActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    GameChoiceLottoActivity_MembersInjector.injectPresenter(instance, getGameChoicePresenter());
    return instance;
  }

  private GameChoiceEuroActivity injectGameChoiceEuroActivity(GameChoiceEuroActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    GameChoiceEuroActivity_MembersInjector.injectPresenter(instance, getGameChoicePresenter());
    return instance;
  }

  /**
   * System tip overview presenters get only the games data provider after construction.
   */
  private LottoSystemTipOverviewPresenter injectLottoSystemTipOverviewPresenter(LottoSystemTipOverviewPresenter instance) {
    SystemTipOverviewPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    return instance;
  }

  private LottoSystemTipOverviewActivity injectLottoSystemTipOverviewActivity(LottoSystemTipOverviewActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    LottoSystemTipOverviewActivity_MembersInjector.injectPresenter(instance, getLottoSystemTipOverviewPresenter());
    return instance;
  }

  private EuroSystemTipOverviewPresenter injectEuroSystemTipOverviewPresenter(EuroSystemTipOverviewPresenter instance) {
    SystemTipOverviewPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    return instance;
  }

  private EuroSystemTipOverviewActivity injectEuroSystemTipOverviewActivity(EuroSystemTipOverviewActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    EuroSystemTipOverviewActivity_MembersInjector.injectPresenter(instance, getEuroSystemTipOverviewPresenter());
    return instance;
  }

  /**
   * Same five betslip fields as the normal betslip presenters.
   */
  private LottoSystemBetslipPresenter injectLottoSystemBetslipPresenter(LottoSystemBetslipPresenter instance) {
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, getBetslipModel());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gCPModelImplProvider.get());
    return instance;
  }

  private LottoSystemBetslipActivity injectLottoSystemBetslipActivity(LottoSystemBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    LottoSystemBetslipActivity_MembersInjector.injectPresenter(instance, getLottoSystemBetslipPresenter());
    return instance;
  }

  private EuroSystemBetslipPresenter injectEuroSystemBetslipPresenter(EuroSystemBetslipPresenter instance) {
    BaseBetslipPresenter_MembersInjector.injectBetslipModel(instance, getBetslipModel());
    BaseBetslipPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseBetslipPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    BaseBetslipPresenter_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    BaseBetslipPresenter_MembersInjector.injectGcpModel(instance, gCPModelImplProvider.get());
    return instance;
  }

  private EuroSystemBetslipActivity injectEuroSystemBetslipActivity(EuroSystemBetslipActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    EuroSystemBetslipActivity_MembersInjector.injectPresenter(instance, getEuroSystemBetslipPresenter());
    return instance;
  }

  /**
   * Besides the AuthPresenter, the activity gets its own AppConfig instance, separate from any
   * other built by this component.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    LoginActivity_MembersInjector.injectPresenter(instance, getAuthPresenter());
    LoginActivity_MembersInjector.injectAppConfig(instance, getAppConfig());
    return instance;
  }

  /**
   * Sets only the games data provider and resource model; the schedulers came through the
   * constructor.
   */
  private LottoNormalTipPickerPresenter injectLottoNormalTipPickerPresenter(LottoNormalTipPickerPresenter instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  private LottoNormalTipPickerActivity injectLottoNormalTipPickerActivity(LottoNormalTipPickerActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    LottoNormalTipPickerActivity_MembersInjector.injectPresenter(instance, getLottoNormalTipPickerPresenter());
    return instance;
  }

  private EuroNormalTipPickerPresenter injectEuroNormalTipPickerPresenter(EuroNormalTipPickerPresenter instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  private EuroNormalTipPickerActivity injectEuroNormalTipPickerActivity(EuroNormalTipPickerActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    EuroNormalTipPickerActivity_MembersInjector.injectPresenter(instance, getEuroNormalTipPickerPresenter());
    return instance;
  }

  private LottoSystemTipPickerPresenter injectLottoSystemTipPickerPresenter(LottoSystemTipPickerPresenter instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  /**
   * The activity type name is used as declared, including its spelling.
   */
  private LottoSystemTipPickerActitvity injectLottoSystemTipPickerActitvity(LottoSystemTipPickerActitvity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    LottoSystemTipPickerActitvity_MembersInjector.injectPresenter(instance, getLottoSystemTipPickerPresenter());
    return instance;
  }

  private EuroSystemTipPickerPresenter injectEuroSystemTipPickerPresenter(EuroSystemTipPickerPresenter instance) {
    BaseTipPickerPresenter_MembersInjector.injectGameDataProvider(instance, gamesDataProvider.get());
    BaseTipPickerPresenter_MembersInjector.injectResourceModel(instance, resourceModelProvider.get());
    return instance;
  }

  private EuroSystemTipPickerActivity injectEuroSystemTipPickerActivity(EuroSystemTipPickerActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    EuroSystemTipPickerActivity_MembersInjector.injectPresenter(instance, getEuroSystemTipPickerPresenter());
    return instance;
  }

  /**
   * Receives a DepotPresenter that holds its own AppConfig.
   */
  private DepotActivity injectDepotActivity(DepotActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    DepotActivity_MembersInjector.injectPresenter(instance, getDepotPresenter());
    return instance;
  }

  /**
   * Receives a WebActivityPresenter carrying the cookie jar ApiModule returned for this call.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    WebActivity_MembersInjector.injectPresenter(instance, getWebActivityPresenter());
    return instance;
  }

  /**
   * Gets a presenter and a new AppConfig only; the ShakerActivity fields do not apply to this
   * fragment.
   */
  private EighteenBarFragment injectEighteenBarFragment(EighteenBarFragment instance) {
    EighteenBarFragment_MembersInjector.injectPresenter(instance, getEighteenBarPresenter());
    EighteenBarFragment_MembersInjector.injectAppConfig(instance, getAppConfig());
    return instance;
  }

  private ShakerActivity injectShakerActivity(ShakerActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    return instance;
  }

  /**
   * The install model and AppConfig are new per presenter, and the download progress interceptor
   * is requested from ApiModule on each call rather than taken from a scoped provider.
   */
  private DownloadApkPresenter injectDownloadApkPresenter(DownloadApkPresenter instance) {
    DownloadApkPresenter_MembersInjector.injectInstallModel(instance, getInstallModelImpl());
    DownloadApkPresenter_MembersInjector.injectAppConfig(instance, getAppConfig());
    DownloadApkPresenter_MembersInjector.injectDownloadProgressInterceptor(instance, ApiModule_ProvideDownloadProgressInterceptorFactory.proxyProvideDownloadProgressInterceptor(apiModule));
    return instance;
  }

  /**
   * Base fields first, then the download presenter with its three injected fields.
   */
  private DownloadApkActivity injectDownloadApkActivity(DownloadApkActivity instance) {
    ShakerActivity_MembersInjector.injectMainScheduler(instance, providesMainSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectIoScheduler(instance, providesIOSchedulerProvider.get());
    ShakerActivity_MembersInjector.injectAnalyticsModel(instance, analyticsModelProvider.get());
    ShakerActivity_MembersInjector.injectUserModel(instance, userModelImplProvider.get());
    at.fensadex.shaker.ui.activity.DownloadApkActivity_MembersInjector.injectPresenter(instance, getDownloadApkPresenter());
    return instance;
  }

  /**
   * Collects inputs for one component; only the Context can be set from outside, and build can be
   * called more than once to create independent components.
   */
  private static final class Builder implements BaseComponent.Builder {
    private AndroidModule androidModule;

    private ApiModule apiModule;

    private Context context;

    @Override
    public BaseComponent build() {
      // No setter for either module exists on this Builder, so both are always default instances
      // created here.
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // A Context is required, so build fails immediately with IllegalStateException instead of
      // producing a component whose Context-based providers would later fail.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(this);
    }

    @Override
    public Builder context(Context context) {
      // Rejects null right away with a NullPointerException, so a null Context never reaches
      // build; calling this again replaces the earlier Context.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
