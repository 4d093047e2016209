/*
 * Runs the main screen. attach starts a customer data subscription that keeps the view's logged-in
 * state current. initStartScreen loads banners and lottery game data together, merges them into
 * one dashboard list and checks the app config for a forced update. Work runs on the io scheduler
 * and results come back on the main scheduler. The view reaches callbacks only through the
 * nullable view field, so results that arrive after detach are dropped.
 */
package at.fensadex.shaker.presenter

import android.content.pm.PackageInfo

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.MainContract
import at.fensadex.shaker.model.AppConfig
import at.fensadex.shaker.model.BannerModel
import at.fensadex.shaker.model.EncryptedSharedPreferences
import at.fensadex.shaker.model.GamesDataProvider
import at.fensadex.shaker.model.PushModel
import at.fensadex.shaker.model.UserModel
import at.fensadex.shaker.ui.adapter.DashboardAdapter

import com.peldelio.lotterysupportlibrary.appservice.entities.Banner
import com.peldelio.lotterysupportlibrary.lotterydataservice.fullDescription
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceResponse
import com.peldelio.lotterysupportlibrary.lotterydataservice.extensions.isOpen

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import timber.log.Timber

import java.util.Collections

import javax.inject.Inject
import javax.inject.Named

/**
 * All collaborators are injected. The two schedulers differ only by their names, and
 * installationId is passed on to the push model.
 */
class MainPresenter @Inject constructor(
        @Named("ioScheduler") private val ioScheduler: Scheduler,
        @Named("mainScheduler") private val mainScheduler: Scheduler,
        @Named("installationId") private val installationId: String,
        private val bannerModel: BannerModel,
        private val gamesDataProvider: GamesDataProvider,
        private val sharedPreferences: EncryptedSharedPreferences,
        private val pushModel: PushModel,
        private val userModel: UserModel,
        private val appConfig: AppConfig,
        private val packageInfo: PackageInfo
) : MainContract.Presenter {

    /**
     * Kept so that detach can end the subscription that attach starts.
     */
    private var customerDataDisposable: Disposable? = null
    /**
     * Set in attach and cleared in detach. Presenter callbacks use view?., so nothing reaches a
     * detached view through this field.
     */
    private var view: MainContract.View? = null

    override fun onCreate() {
        tryAutoLogin()
    }

    override fun attach(view: MainContract.View) {
        Timber.v("attach")
        this.view = view
        // Each emission marks the user as logged in exactly when the emitted wrapper holds a
        // non-null value.
        customerDataDisposable = userModel.getCustomerDataObservable()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    Timber.v("CustomderData Updated")
                    view.setLoggedIn(it.value != null)
                }

        // Asks the model to refresh customer data, and any result arrives through the subscription
        // above.
        userModel.updateCustomerData()
    }

    override fun detach(view: MainContract.View) {
        Timber.v("detach")
        this.view = null
        // Only the customer data subscription is disposed here. The dashboard, config, login and
        // logout streams are not held, so they can still finish, but they find a null view field.
        customerDataDisposable?.dispose()
    }

    override fun initStartScreen() {
        // The indicator is turned off only by the dashboard load, in onNext or onError. The forced
        // update check runs alongside it and never touches the indicator.
        view?.showLoadingIndicator(true)
        getDashboardData()
        checkForFocedUpdate()
    }

    private fun getDashboardData() {
        val bannerObservable = bannerModel.getBanners("shaker")
        // Asks for the four named games. Joker and LottoPlus are the names that createBannerByGame
        // later looks up in this response.
        val gamesDataObservable = gamesDataProvider.getGamesData(LotteryDataServiceRequest("w2dPartner",
                1,
                arrayListOf("Lotto", "Euromillionen", "Joker", "LottoPlus")))

        // combineLatest emits only after both sources have emitted once, and again whenever either
        // source emits later. So onNext can run more than once, and each run rebuilds and replaces
        // the whole list. An error from either source ends the stream in onError.
        Observable.combineLatest(bannerObservable, gamesDataObservable, BiFunction { bannerResponse: List<Banner>, gamesResponse: LotteryDataServiceResponse ->
            return@BiFunction Pair(bannerResponse, gamesResponse)
        }).subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(object : Observer<Pair<List<Banner>, LotteryDataServiceResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        Timber.v("getDashboardData:onSubscribe")
                    }

                    override fun onComplete() {
                        Timber.v("getDashboardData:onComplete")
                    }

                    // Hides the indicator and hands the message, which may be null, to the view.
                    // The trace printed after run is still logged when no view is attached.
                    override fun onError(e: Throwable) {
                        Timber.v("getDashboardData:onError ${e.message}")
                        view?.run {
                            showLoadingIndicator(false)
                            onError(e.message)
                            e.printStackTrace()
                        }
                        e.printStackTrace()
                    }

                    override fun onNext(dataPair: Pair<List<Banner>, LotteryDataServiceResponse>) {
                        Timber.v("getDashboardData:onNext")
                        val bannerItems = try {
                            createAdapterBannerItems(dataPair.first)
                        } catch (e: IllegalArgumentException) {
                            // An unknown product fails the dashboard as any other error does
                            return onError(e)
                        }
                        view?.run {
                            showLoadingIndicator(false)
                            // Extra items come only from the games response. A null result,
                            // meaning no matching game, no open draw or no jackpot above zero,
                            // adds nothing.
                            val jokerBanner = createBannerByGame(dataPair.second, "Joker")
                            if (jokerBanner != null)
                                // Joker goes in right after the first banner, or first when there
                                // is none. LottoPlus is added at the same index afterwards, so the
                                // order becomes: first banner, LottoPlus, Joker, then the rest.
                                bannerItems.add(minOf(1, bannerItems.size), jokerBanner)

                            val lottoPlusBanner = createBannerByGame(dataPair.second, "LottoPlus")
                            if (lottoPlusBanner != null)
                                bannerItems.add(minOf(1, bannerItems.size), lottoPlusBanner)
                            // The view gets the sorted banners with any extra items inserted near
                            // the front.
                            setBanners(bannerItems)
                        }
                    }
                })
    }

    /**
     * Maps each banner to a BannerItem with a tag, a placeholder drawable, the banner's image URL
     * and a number. The list is then sorted. An empty banner list gives an empty result.
     */
    private fun createAdapterBannerItems(bannerList: List<Banner>)
            : ArrayList<DashboardAdapter.DashboardItem> {
        val results = ArrayList<DashboardAdapter.DashboardItem>()
        // Only the four listed products map to items. Any other product throws
        // IllegalArgumentException, which onNext hands to onError, so no banners are set at all.
        val sortedBanner = bannerList
                .map { banner ->
                    when (banner.product) {
                        "rubbellos" -> DashboardAdapter.BannerItem(
                                "SCRATCHOFFTICKET",
                                R.drawable.rubbellos_placeholder,
                                banner.image.imageUrl,
                                3)
                        "brieflos" -> DashboardAdapter.BannerItem(
                                "BREAKOPENTICKET",
                                R.drawable.brieflos_placeholder,
                                banner.image.imageUrl,
                                4)
                        "lotto" -> DashboardAdapter.BannerItem(
                                "LOTTO",
                                R.drawable.lotto_placeholder,
                                banner.image.imageUrl,
                                1)
                        "euromillionen" -> DashboardAdapter.BannerItem(
                                "EUROMILLIONS",
                                R.drawable.euromillionen_placeholder,
                                banner.image.imageUrl,
                                2)
                        else -> throw IllegalArgumentException("Illegal BannerItem Product: ${banner.product}")
                    }
                }
        results.addAll(sortedBanner)
        // Sorts by the natural ordering of DashboardItem, so the order does not depend on the
        // order the banners arrived in.
        Collections.sort(results)
        return results
    }

    /**
     * Finds the first game whose name equals the argument or its upper-case form, for example
     * Joker or JOKER. From that game it keeps the open draws, picks the one with the earliest
     * payin end time, then takes that draw's first jackpot with an amount above zero and formats
     * it with fullDescription. A null or empty result at any step yields null.
     */
    private fun createBannerByGame(serviceResponse: LotteryDataServiceResponse,
                                   game: String): DashboardAdapter.ExtraItem? {
        val description = serviceResponse.games?.let {
            it.filter ({
                it.name == game ||
                it.name == game.toUpperCase()
            }).firstOrNull()
        }?.let { matchedGame ->
            matchedGame.draws
             ?.filter { it.isOpen() }
             ?.sortedWith(Comparator { o1, o2 -> o1.payinEndTime.millis.compareTo(o2.payinEndTime.millis) })
             ?.firstOrNull()?.jackpots?.jackpots
             ?.filter { it.amount > 0 }
             ?.firstOrNull()?.fullDescription(matchedGame)
        }
        // Only Joker and LottoPlus map to an item with their own icon and colours. Any other game
        // name returns null even when a description was found.
        return when {
            description == null -> null
            game == "Joker" -> DashboardAdapter.ExtraItem(description, R.drawable.joker, R.color.white, R.color.jokermain)
            game == "LottoPlus" -> DashboardAdapter.ExtraItem(description, R.drawable.lotto_plus, R.color.lottomain, R.color.lottoPlusYellow)
            else -> null
        }
    }

    private fun checkForFocedUpdate() {
        appConfig.checkForceUpdateRequired()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ response ->
                    Timber.d("Sucess: updating Appconfig")
                    // The fetched parameters are stored before the version check, even when no
                    // update is needed.
                    appConfig.update(response.mobileAppParameters)

                    response.mobileApp?.let {
                        for (appVersion in it.mobileAppVersions) {
                            val currentVersion = packageInfo.versionName
                            val availableVersion = appVersion.versionNumber
                            // The version names are compared part by part as numbers, so 1.10 is
                            // above 1.9. A priority of "1" marks a forced update. The loop stops at
                            // the first match, so the dialog is shown at most once per response.
                            if (isOlderVersion(currentVersion, availableVersion) && appVersion.updatePriority == "1") {
                                view?.showForceUpdateDialog()
                                break
                            }
                        }
                    }
                }, { error ->
                    Timber.d("Error: updating appconfig:  ${error.message}")
                    error.printStackTrace()
                })
    }

    /**
     * Splits both names on dots and reads only each part's leading digits. A part with no leading
     * digits, or a part that is missing, counts as 0. Example: current 1.9 against available 1.10
     * gives 9 minus 10 at index 1, which is below zero, so the result is true. 2.0 against 2 pads
     * the shorter name with 0, finds no difference and returns false, because equal versions are
     * not older.
     */
    private fun isOlderVersion(current: String, available: String): Boolean {
        val currentParts = current.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val availableParts = available.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(currentParts.size, availableParts.size)) {
            val difference = currentParts.getOrElse(i) { 0 } - availableParts.getOrElse(i) { 0 }
            if (difference != 0) return difference < 0
        }
        return false
    }

    /**
     * True when any game is named JOKER or Joker. Unlike createBannerByGame, it does not look at
     * draws or jackpots.
     */
    private fun isJokerAvailable(response: LotteryDataServiceResponse): Boolean {
        var isAvailable = false
        response.games?.let {
            it.forEach {
                if (it.name == "JOKER" || it.name == "Joker") {
                    isAvailable = true
                }
            }
        }

        return isAvailable
    }

    /**
     * Reads the stored username and the decrypted password. An IllegalStateException from
     * decryption counts as having no password, which skips the login.
     */
    private fun tryAutoLogin() {
        val username = sharedPreferences.getString("w2d_user", "")
        val password: String? = try {
            sharedPreferences.getDecrypted("w2d_pass")
        } catch (_: IllegalStateException) {
            null
        }

        // An empty username, which is the default when the key is absent, also skips the login.
        if (username.isNotEmpty() && password != null) {
            Timber.v("try autologin")
            // Both scheduling steps use the io scheduler because the callbacks never touch the
            // view, and the outcome is only logged.
            userModel.login(username, password, true)
                    .subscribeOn(ioScheduler)
                    .observeOn(ioScheduler)
                    .subscribe({
                        Timber.v("autologin success")
                    }, {
                        Timber.d("autologin failed")
                    })
        }
    }

    override fun logout() {
        userModel.logout()
                .subscribeOn(ioScheduler)
                .subscribe({
                    Timber.d("Logout Success")
                }, {
                    Timber.d("Logout failed: ${it.message}")
                })

        // The view is set to logged out at once, without waiting for the model. A failed logout is
        // only logged and does not reverse this.
        view?.setLoggedIn(false)
    }

    /**
     * Sets each push type to its ALL value only when no preference exists for that key, so choices
     * the user already made are kept. The installation token is sent on every call.
     */
    override fun setupPushSettings() {
        if (!sharedPreferences.contains("euroMillions")) {
            pushModel.setEuroPushType(ShakerConstants.PUSH_EURO_ALL)
        }
        if (!sharedPreferences.contains("lotto")) {
            pushModel.setLottoPushType(ShakerConstants.PUSH_LOTTO_ALL)
        }

        pushModel.setInstallationToken(installationId)
    }
}
