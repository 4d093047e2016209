/*
 * Full-screen libGDX host for the LottoShaker ball animation, which returns one random quick tip
 * to the calling activity. onCreate reads the game from the intent extra, generates a tip and
 * gives the shaker its numbers as a flat Int array. The shaker calls back through resetBalls for a
 * fresh tip and through onGameFinish when it is done. currentTip always holds the most recently
 * generated tip, and that tip is sent back as JSON under "tips" with RESULT_OK.
 */
package at.fensadex.shaker.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import at.talterio.lottoshaker.LottoShaker
import at.fensadex.shaker.util.Utility

import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import com.fasterxml.jackson.core.type.TypeReference

import timber.log.Timber

class ShakingActivity : AndroidApplication(), LottoShaker.LottoShakerCallback {

    companion object {
        /**
         * Key of the intent extra whose value must be "LOTTO" or "EUROMILLIONS".
         */
        var EXTRA_GAME = "shaking.game"
    }

    private var currentTip: Tip? = null
    private lateinit var gameMode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = AndroidApplicationConfiguration()

        var tip: Array<Int>? = null
        intent?.let {
            // Any other value, including a missing extra, throws IllegalArgumentException and
            // aborts creation.
            when (it.getStringExtra(EXTRA_GAME)) {
                "LOTTO" -> {
                    gameMode = "LOTTO"
                    tip = generaterLottoTip()
                }
                "EUROMILLIONS" -> {
                    gameMode = "EUROMILLIONS"
                    tip = generateEuromillionTip()
                }
                else -> {
                    throw IllegalArgumentException("Game must be specified!")
                }
            }
        }


        // The callback is registered before initialize starts the libGDX application, so the
        // shaker can report back from its first frame.
        val shaker = LottoShaker(tip)
        shaker.setLottoShakerCallback(this)
        initialize(shaker, config)
    }

    override fun onGameFinish() {
        Timber.d("onGameFinish()")
        setResults()
    }

    /**
     * Each call generates a new tip and overwrites currentTip, so the returned result matches the
     * latest balls.
     */
    override fun resetBalls(): Array<Int> {
        return when (gameMode) {
            "LOTTO" -> {
                generaterLottoTip()
            }
            "EUROMILLIONS" -> {
                generateEuromillionTip()
            }
            else -> {
                throw IllegalArgumentException("Game must be specified!")
            }
        }
    }

    private fun generaterLottoTip(): Array<Int> {
        val tip = QuickTipGenerator.generateRandomLottoTip()
        currentTip = tip

        return tip.tips.toTypedArray()
    }

    private fun generateEuromillionTip(): Array<Int> {
        val tip = QuickTipGenerator.generateRandomEuromillionTip()
        currentTip = tip
        val balls = ArrayList<Int>()
        balls.addAll(tip.tips)
        // Stars are appended after the main numbers in one array, so the shaker receives a single
        // flat list of balls.
        balls.addAll(tip.stars)

        return balls.toTypedArray()
    }

    /**
     * The tip is wrapped in a one-element list and serialized with a type reference matching the
     * game, so Jackson writes the concrete tip type. If currentTip is null, no result is set and
     * the activity stays open.
     */
    private fun setResults() {
        currentTip?.let {
            Timber.d("setResult: $currentTip")

            val intent = Intent()

            when (gameMode) {
                "LOTTO" -> {
                    intent.putExtra("tips", Utility.jsonSerialize(arrayListOf(it),
                            object : TypeReference<ArrayList<LottoNormalTip>>() {}))
                }
                "EUROMILLIONS" -> {
                    intent.putExtra("tips", Utility.jsonSerialize(arrayListOf(it),
                            object : TypeReference<ArrayList<EuroNormalTip>>() {}))
                }
                else -> {
                    intent.putExtra("tips", Utility.jsonSerialize(arrayListOf(it)))
                }
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }


    }
}
