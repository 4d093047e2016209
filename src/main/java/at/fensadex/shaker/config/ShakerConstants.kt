package at.fensadex.shaker.config

@Suppress("PropertyName")
object ShakerConstants {

    object GameConstants {
        /**
         * Pair of lowest and highest tip number; declared var, so it can be reassigned at runtime.
         */
        @JvmStatic var EURO_TIP_RANGE = Pair(1, 50)
        @JvmStatic var LOTTO_TIP_RANGE = Pair(1, 45)
    }

    object RequestCodes {
        /**
         * Request codes must stay distinct so activity results can be told apart.
         */
        @JvmStatic var TIP_PICKER = 0
        @JvmStatic var PERMISSION = 1
        @JvmStatic var SHAKER = 2
    }

    object BundleKeys {
        /**
         * Keys shared by sender and receiver of extras; changing a value breaks the other side.
         */
        const val BETSLIP_ACTION = "betslipAction"
        const val DOWNLOAD_TYPE = "downloadType"
        const val SELECTED_TIP_POS = "selectedTipPos"
        const val TIPS = "tips"
        const val TIP_SYSTEM = "system"
    }


    /**
     * Login request and result codes; keep them apart from the RequestCodes values 0 to 2.
     */
    const val LOGIN_URI_REQUEST = 3523
    const val LOGIN_URI_RESPONSE_OK = 3524
    const val LOGIN_URI_RESPONSE_FAIL = 3525

    const val EXTRA_PRODUCT_NAME = "input.product.name"

    /**intent key for retrieving selected url*/
    const val EXTRA_URI = "login.uri"

    /**intent key for retrieving selected file path*/
    const val EXTRA_JSONPAGEPATH = "jsonpageactivity.extra.jsonpagepath"


    /**
     * Euro and lotto push levels reuse the numbers 0 to 2, so always pair a value with its game.
     */
    const val PUSH_EURO_NONE = 0
    const val PUSH_EURO_EUROPOT = 1
    const val PUSH_EURO_ALL = 2

    const val PUSH_LOTTO_NONE = 0
    const val PUSH_LOTTO_JACKPOT = 1
    const val PUSH_LOTTO_ALL = 2

    /**SharedPrefs key for the euro millions radio group**/
    const val SHARED_PUSH_EURO_STRING = "push.euro.checked"
    /**SharedPrefs key for the lotto all rounder radio group**/
    const val SHARED_PUSH_LOTTO_STRING = "push.lotto.checked"

    const val PUSH_KEY_INSTALLATIONTOKEN = "installationToken"
    const val PUSH_KEY_EUROMILLIONS = "euroMillions"
    const val PUSH_KEY_LOTTO = "lotto"

}
