/*
 * Declares the app-wide Dagger graph that joins the Android, API and binding modules and injects
 * fields into the listed activities and one fragment. A Context must be passed to the builder
 * before build(), because the preference, installation id and package info providers need it. Each
 * inject call fills the @Inject members of the object given. Bindings marked @Singleton are
 * created once per component instance, so objects share them only when the same component injects
 * them.
 */
package at.fensadex.shaker.di

import android.content.Context
import at.fensadex.shaker.ui.activity.DepotActivity
import at.fensadex.shaker.ui.activity.DownloadApkActivity
import at.fensadex.shaker.ui.activity.DynamicJSONPageActivity
import at.fensadex.shaker.ui.activity.EuroNormalBetslipActivity
import at.fensadex.shaker.ui.activity.EuroNormalTipPickerActivity
import at.fensadex.shaker.ui.activity.EuroSystemBetslipActivity
import at.fensadex.shaker.ui.activity.EuroSystemTipOverviewActivity
import at.fensadex.shaker.ui.activity.EuroSystemTipPickerActivity
import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity
import at.fensadex.shaker.ui.activity.JsonPageActivity
import at.fensadex.shaker.ui.activity.LoginActivity
import at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity
import at.fensadex.shaker.ui.activity.LottoNormalTipPickerActivity
import at.fensadex.shaker.ui.activity.LottoSystemBetslipActivity
import at.fensadex.shaker.ui.activity.LottoSystemTipOverviewActivity
import at.fensadex.shaker.ui.activity.LottoSystemTipPickerActitvity
import at.fensadex.shaker.ui.activity.MainActivity
import at.fensadex.shaker.ui.activity.ProductCategoriesActivity
import at.fensadex.shaker.ui.activity.PushAboActivity
import at.fensadex.shaker.ui.activity.ShakerActivity
import at.fensadex.shaker.ui.activity.WebActivity
import at.fensadex.shaker.ui.fragment.EighteenBarFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidModule::class, ApiModule::class, BindingModule::class])
interface BaseComponent {

    /**
     * The generated builder requires context() before build(); the bound Context is what the
     * Context parameters in AndroidModule receive.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder
        fun build(): BaseComponent
    }

    /**
     * Dagger picks the inject overload by the static type passed; a subclass passed as its parent
     * type gets only the parent's fields injected.
     */
    fun inject(loginActivity: LoginActivity)

    fun inject(mainActivity: MainActivity)

    fun inject(jsonPageActivity: JsonPageActivity)

    fun inject(pushAboActivity: PushAboActivity)

    fun inject(shakerActivity: ShakerActivity)

    fun inject(webActivity: WebActivity)

    fun inject(productCategoriesActivity: ProductCategoriesActivity)

    fun inject(eighteenBarFragment: EighteenBarFragment)

    fun inject(lottoTipPickerActivity: LottoNormalTipPickerActivity)

    fun inject(lottoBetslipActivity: LottoNormalBetslipActivity)

    fun inject(lottoSystemTipOverviewActivity: LottoSystemTipOverviewActivity)

    fun inject(lottoSystemTipPickerActivity: LottoSystemTipPickerActitvity)

    fun inject(lottoSystemBetslipActivity: LottoSystemBetslipActivity)

    fun inject(euroTipPickerActivity: EuroNormalTipPickerActivity)

    fun inject(euroBetslipActivity: EuroNormalBetslipActivity)

    fun inject(euroSystemBetslipActivity: EuroSystemBetslipActivity)

    fun inject(euroSystemTipOverviewActivity: EuroSystemTipOverviewActivity)

    fun inject(euroSystemTipPickerActivity: EuroSystemTipPickerActivity)

    fun inject(gameChoiceEuroActivity: GameChoiceEuroActivity)

    fun inject(gameChoiceLottoActivity: GameChoiceLottoActivity)

    fun inject(downloadActivity: DownloadApkActivity)

    fun inject(depotActivity: DepotActivity)

    fun inject(jSONPageActivity: DynamicJSONPageActivity)
}
