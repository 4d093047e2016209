/*
 * Wraps the injected Context so callers can load strings and plural strings by resource ID.
 */
package at.fensadex.shaker.model

import android.content.Context
import android.support.annotation.PluralsRes
import android.support.annotation.StringRes

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceModel @Inject constructor(private val context: Context)
{
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)

    /**
     * A quantity of 0 loads the separate zeroQuantityResId string. Any other count selects the
     * plural form and is also passed as the format argument, so 3 yields the form for 3 with 3
     * filled in.
     */
    fun getQuantitiyString(@PluralsRes resId: Int, @StringRes zeroQuantityResId: Int, quantitiy: Int): String
    {
        return when(quantitiy)
        {
            0 -> context.getString(zeroQuantityResId)
            else -> context.resources.getQuantityString(resId, quantitiy, quantitiy)
        }
    }
}
