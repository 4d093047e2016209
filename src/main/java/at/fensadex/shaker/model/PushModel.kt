/*
 * Stores the user's push notification choices for Lotto and EuroMillions in SharedPreferences and
 * forwards each change, and the installation token, to PushServiceManager. The getters fall back
 * to the PUSH_*_ALL constants when nothing is saved. The setters commit synchronously before
 * notifying the manager, using the same key in both places.
 */
package at.fensadex.shaker.model

import android.content.SharedPreferences

import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.util.PushServiceManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushModel @Inject constructor(private val sharedPrefs: SharedPreferences, private val pushManager: PushServiceManager)
{

    fun getCurrentLottoChecked(): Int = sharedPrefs.getInt("lotto", ShakerConstants.PUSH_LOTTO_ALL)
    fun getCurrentEuroChecked(): Int = sharedPrefs.getInt("euroMillions", ShakerConstants.PUSH_EURO_ALL)

    fun setLottoPushType(value: Int)
    {
        sharedPrefs.edit().putInt("lotto", value).commit()
        pushManager.updateValue("lotto", value.toString())
    }

    fun setEuroPushType(value: Int)
    {
        sharedPrefs.edit().putInt("euroMillions", value).commit()
        pushManager.updateValue("euroMillions", value.toString())
    }

    fun setInstallationToken(value: String)
    {
        pushManager.updateValue("installationToken", value)
    }
}
