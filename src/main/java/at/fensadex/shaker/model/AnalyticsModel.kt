/*
 * Injected singleton exposing fixed screen-name labels as companion constants, plus
 * setCurrentScreen, which takes the current Activity and one label value.
 */
package at.fensadex.shaker.model

import android.app.Activity
import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsModel @Inject
constructor(context: Context) {

    fun setCurrentScreen(activity: Activity, value: String){
    }

    // Labels are not unique: SPIELAUSWAHL_LOTTO and TIPOVERVIEW_NORMAL_LOTTO are both "Lotto", and
    // SYSTEMAUSWAHL_EURO equals TIPOVERVIEW_SYSTEM_EURO, so a value alone cannot tell those
    // screens apart.
    companion object {

        val DEPOT = "Depot"
        val EUROBONSCANNER = "EuroBon Scan"
        val GAMEWEBVIEW = "WebGame"
        val WEBVIEWCONTROLLER = "Web"
        val SCANHILFE = "Scan Hilfe"
        val LOGIN = "Login"
        val SUPPORT = "Support"
        val IMPRESSUM = "Impressum"
        val SYSTEMAUSWAHL_LOTTO = "Lotto - System"
        val SYSTEMAUSWAHL_EURO = "EuroMillionen - System"
        val SPIELAUSWAHL_LOTTO = "Lotto"
        val SPIELAUSWAHL_EURO = "EuroMillionen"
        val SPIELAUSWAHL_BRIEFLOS = "Brieflos"
        val SPIELAUSWAHL_RUBBEL = "Rubbellos"
        val HOME = "Home"
        val TIPOVERVIEW_NORMAL_LOTTO = "Lotto"
        val TIPOVERVIEW_NORMAL_EURO = "EuroMillionen"
        val TIPOVERVIEW_SYSTEM_LOTTO = "Lotto - System"
        val TIPOVERVIEW_SYSTEM_EURO = "EuroMillionen - System"
        val PUSH = "Mein Push-Abo"
        val EDIT_TIP = "Tipp editieren"
    }
}
