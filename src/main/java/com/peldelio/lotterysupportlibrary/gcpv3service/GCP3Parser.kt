/*
 * Turns XML response streams into entity objects with pull parsers. Each public entry point opens
 * the stream, moves to the root element and walks its direct children, handing known child tags to
 * private helpers and skipping the rest. Every helper starts on its element's start tag and must
 * stop on that element's matching end tag, so the caller's next call to next() continues among the
 * siblings. Scalar helpers read one text node and return null, 0 or false for an empty element.
 * Each stream is closed by use when parsing ends, including when it fails.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service

import android.os.Build
import android.text.Html
import android.util.Xml

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.DefaultValues
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.DrawInfo
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.GCPMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoNormalInitResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.Message
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.Messages
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.PickPrice
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.PickPrices

import java.io.IOException
import java.io.InputStream

import org.joda.time.DateTime
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object GCP3Parser {
    private const val TAG_LOTTO_NORMAL_INITRESPONSE = "ns9:LottoNormalInitResponse"
    private const val TAG_LOTTO_SYSTEM_INITRESPONSE = "ns9:LottoSystemInitResponse"
    private const val TAG_MOVERESPONSE = "MoveResponse"
    private const val TAG_ERRORRESPONSE = "ErrorResponse"
    private const val TAG_DEFAULTVALUES = "DefaultValues"
    private const val TAG_TIPSCOUNTOPTIONS = "TipsCountOptions"
    private const val TAG_MAX_DRAWS_COUNT = "MaxDrawsCount"
    private const val TAG_MAX_JOKERS_COUNT = "MaxJokersCount"
    private const val TAG_JOKERS_COUNT = "JokersCount"
    private const val TAG_MAX_TIPS_COUNT = "MaxTipsCount"
    private const val TAG_PLAY_LOTTO_PLUS = "PlayLottoPlus"
    private const val TAG_PRICES = "Prices"
    private const val TAG_DRAW_OPENING_TIME = "DrawOpeningTime"
    private const val TAG_DRAW_CLOSING_TIME = "DrawClosingTime"
    private const val TAG_DRAW = "Draw"
    private const val TAG_DRAW_DATE = "DrawDate"
    private const val TAG_DRAW_NUMBER = "DrawNo"
    private const val TAG_SYSTEMS = "Systems"
    private const val TAG_POWER_NUMBER = "PowerNumber"
    private const val TAG_LUCKY_NUMBER = "LuckyNumber"
    private const val TAG_TIPS_COUNT = "TipsCount"
    private const val TAG_DRAWS_COUNT = "DrawsCount"
    private const val TAG_MESSAGES = "Messages"
    private const val TAG_POPUP_MESSAGES = "PopUpMessages"
    private const val TAG_TICKER_MESSAGES = "TickerMessages"
    private const val ATTR_PRICE = "price"
    private const val ATTR_DRAW: String = "draw"
    private const val ATTR_GAME_NAME = "gameName"
    private const val ATTR_MESSAGE_CAUSE = "cause"
    private const val ATTR_MESSAGE_TYPE = "messageType"
    private const val ATTR_MESSAGE_KEY = "key"

    /**
     * Reads a normal-lotto init response. Each Prices child adds one PickPrices to the list, so
     * several are kept in document order. A repeated Draw, Messages or DefaultValues child
     * replaces the earlier one. Messages may be absent and then stays null.
     */
    @Suppress("ComplexMethod")
    @JvmStatic
    @Throws(IOException::class)
    fun parseLottoNormalInitResponse(inputStream: InputStream): LottoNormalInitResponse {
        var drawInfo: DrawInfo? = null
        var pickPrices: MutableList<PickPrices> = mutableListOf()
        var messages: Messages? = null
        var defaultValues: DefaultValues? = null
        inputStream.use {
            var parser = XmlPullParserFactory.newInstance().apply {
                isNamespaceAware = true
            }.newPullParser()
            parser.setInput(it, null)
            // Moves to the root start tag without checking its name; the loop below walks the
            // root's children.
            parser.nextTag()
            // Text and whitespace events fall through to continue. The first END_TAG seen here is
            // the root's own end tag, because every branch consumes its child up to the child's
            // end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                @Suppress("FALLTHROUGH")
                when (parser.name) {
                    TAG_PRICES -> pickPrices += parsePickPrice(parser)
                    TAG_DRAW -> drawInfo = parseDrawInfo(parser)
                    TAG_MESSAGES -> messages = parseMessages(parser)
                    TAG_DEFAULTVALUES -> defaultValues = parseDefaultValues(parser)
                    else -> skip(parser)
                }
            }
        }
        // If no Draw or no DefaultValues element was found, the !! operators throw
        // NullPointerException instead of returning a partial response.
        return LottoNormalInitResponse(messages, drawInfo!!, pickPrices, defaultValues!!)
    }

    /**
     * Works like parseLottoNormalInitResponse, and also collects every Systems child, in order,
     * into the systems list.
     */
    @Suppress("ComplexMethod")
    @JvmStatic
    @Throws(IOException::class)
    fun parseLottoSystemInitResponse(inputStream: InputStream): LottoSystemInitResponse {
        var systems = mutableListOf<System>()
        var drawInfo: DrawInfo? = null
        var pickPrices: MutableList<PickPrices> = mutableListOf()
        var messages: Messages? = null
        var defaultValues: DefaultValues? = null
        inputStream.use { inputStream ->
            var parser = XmlPullParserFactory.newInstance().apply {
                isNamespaceAware = true
            }.newPullParser()
            parser.setInput(inputStream, null)
            parser.nextTag()
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                @Suppress("FALLTHROUGH")
                when (parser.name) {
                    TAG_PRICES -> pickPrices += parsePickPrice(parser)
                    TAG_MESSAGES -> messages = parseMessages(parser)
                    TAG_SYSTEMS -> systems += parseSystem(parser)
                    TAG_DRAW -> drawInfo = parseDrawInfo(parser)
                    TAG_DEFAULTVALUES -> defaultValues = parseDefaultValues(parser)
                    else -> skip(parser)
                }
            }
        }
        // The same !! rule applies here: a missing Draw or DefaultValues throws.
        return LottoSystemInitResponse(messages, drawInfo!!, pickPrices, defaultValues!!, systems)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseMoveResponse(inputStream: InputStream): GCPMoveResponse {
        // move response doesn't use namespaces in its xml
        var messages: Messages? = null

        inputStream.use { inputStream ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            parser.nextTag()

            // If an XmlPullParserException escapes the normal loop, the catch branch goes on only
            // when the parser was left on an ErrorResponse start tag. Otherwise require throws a
            // new XmlPullParserException out of this method.
            try {
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }

                    when (parser.name) {
                        TAG_MESSAGES -> messages = parseMessages(parser)
                        else -> skip(parser)
                    }
                }
            } catch (e: XmlPullParserException) {
                parser.require(XmlPullParser.START_TAG, null, TAG_ERRORRESPONSE)
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }

                    when (parser.name) {
                        TAG_MESSAGES -> messages = parseMessages(parser)
                        else -> skip(parser)
                    }
                }
                parser.require(XmlPullParser.END_TAG, null, TAG_ERRORRESPONSE)
            }

        }
        // messages is null when neither path met a Messages element.
        return GCPMoveResponse(messages)

    }

    /**
     * Reads one Draw element. DrawNo falls back to 0 when it is missing or empty. The three date
     * elements are required: a missing or empty one is null and makes the !! at the end throw.
     */
    private fun parseDrawInfo(parser: XmlPullParser): DrawInfo {
        var drawOpeningTime: DateTime? = null
        var drawDate: DateTime? = null
        var drawClosingTime: DateTime? = null
        var drawNumber = 0
        parser.require(XmlPullParser.START_TAG, null, TAG_DRAW)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                TAG_DRAW_OPENING_TIME -> drawOpeningTime = parseDateTimeElement(parser, TAG_DRAW_OPENING_TIME)
                TAG_DRAW_DATE -> drawDate = parseDateTimeElement(parser, TAG_DRAW_DATE)
                TAG_DRAW_CLOSING_TIME -> drawClosingTime = parseDateTimeElement(parser, TAG_DRAW_CLOSING_TIME)
                TAG_DRAW_NUMBER -> drawNumber = parseIntElement(parser, TAG_DRAW_NUMBER)
                else -> skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, null, TAG_DRAW)

        return DrawInfo(drawDate!!, drawOpeningTime!!, drawClosingTime!!, drawNumber)
    }

    /**
     * Reads one Systems element into a System. Each of the three counts stays 0 when its child is
     * missing or empty.
     */
    private fun parseSystem(parser: XmlPullParser): System {
        parser.require(XmlPullParser.START_TAG, null, TAG_SYSTEMS)
        var powerNumber = 0
        var luckyNumber = 0
        var tipsCount = 0

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                TAG_POWER_NUMBER -> powerNumber = parseIntElement(parser, TAG_POWER_NUMBER)
                TAG_LUCKY_NUMBER -> luckyNumber = parseIntElement(parser, TAG_LUCKY_NUMBER)
                TAG_TIPS_COUNT -> tipsCount = parseIntElement(parser, TAG_TIPS_COUNT)
                else -> skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, null, TAG_SYSTEMS)
        return System(powerNumber, luckyNumber, tipsCount)
    }

    /**
     * Reads the DefaultValues element. Each TipsCountOptions child appends one int, so two
     * children with the texts 6 and 8 give the list [6, 8]. The other children set single values,
     * and a repeated child overwrites the earlier value.
     */
    private fun parseDefaultValues(parser: XmlPullParser): DefaultValues {
        parser.require(XmlPullParser.START_TAG, null, TAG_DEFAULTVALUES)
        var maxJokersCount: Int = 0
        var tipsCountOptions: MutableList<Int> = mutableListOf<Int>()
        // no element of the response fills this list
        var jokersCountOptions: MutableList<Int> = mutableListOf<Int>()
        // Stays 12 unless a MaxTipsCount element replaces it.
        var defaultTipsCount: Int = 12
        var defaultDrawsCount: Int = 0
        var jokersCount = 0
        var maxDrawsCount = 0
        var playLottoPlus = false
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                TAG_DRAWS_COUNT -> defaultDrawsCount = parseIntElement(parser, TAG_DRAWS_COUNT)
                TAG_TIPSCOUNTOPTIONS ->
                    tipsCountOptions += parseIntElement(parser, TAG_TIPSCOUNTOPTIONS)
                TAG_MAX_TIPS_COUNT -> defaultTipsCount = parseIntElement(parser, TAG_MAX_TIPS_COUNT)
                TAG_MAX_DRAWS_COUNT -> maxDrawsCount = parseIntElement(parser, TAG_MAX_DRAWS_COUNT)
                TAG_MAX_JOKERS_COUNT -> maxJokersCount = parseIntElement(parser, TAG_MAX_JOKERS_COUNT)
                TAG_JOKERS_COUNT -> jokersCount = parseIntElement(parser, TAG_JOKERS_COUNT)
                TAG_PLAY_LOTTO_PLUS -> playLottoPlus = parseBoolenElement(parser, TAG_PLAY_LOTTO_PLUS)
                else -> skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, null, TAG_DEFAULTVALUES)
        // The arguments are passed by position, so their order must match the DefaultValues
        // constructor parameters.
        return DefaultValues(maxJokersCount, jokersCountOptions, defaultTipsCount,
                defaultDrawsCount, tipsCountOptions, jokersCount, maxDrawsCount, playLottoPlus)
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun parsePickPrice(parser: XmlPullParser): PickPrices {
        parser.require(XmlPullParser.START_TAG, null, TAG_PRICES)

        val gameName = parser.getAttributeValue(ATTR_GAME_NAME)
        val pricesList = ArrayList<PickPrice>()

        // Depth counts open elements from the outer Prices element, so the loop ends on its end
        // tag. For example, <Prices gameName><Prices price draw/></Prices> goes 1 → 2 → 1 → 0.
        // skip reads up to the skipped element's end tag, so its level is taken back there.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> {
                    depth++
                    when (parser.name) {
                        TAG_PRICES -> {
                            // Both attributes go through toInt, which throws NumberFormatException
                            // on non-numeric text. For example, price="250" draw="2" yields
                            // PickPrice(250, 2).
                            val price = parser.getAttributeValue(ATTR_PRICE).toInt()
                            val drawCount = parser.getAttributeValue(ATTR_DRAW).toInt()
                            pricesList += PickPrice(price, drawCount)
                        }
                        else -> {
                            skip(parser)
                            depth--
                        }
                    }
                }
            }
        }
        // When depth reaches 0 the parser is on the outer Prices end tag, which this check
        // confirms.
        parser.require(XmlPullParser.END_TAG, null, TAG_PRICES)
        return PickPrices(gameName, pricesList)
    }

    /**
     * Only PopUpMessages children are read; TickerMessages and any other children are skipped.
     * popUpMessages is assigned after the loop, so it is an empty list, not null, when there are
     * no pop-ups.
     */
    private fun parseMessages(parser: XmlPullParser): Messages {
        var messages = Messages(null, null)
        var popUpMessages = mutableListOf<Message>()
        parser.require(XmlPullParser.START_TAG, null, TAG_MESSAGES)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                TAG_POPUP_MESSAGES -> popUpMessages += parseMessage(parser, TAG_POPUP_MESSAGES)
                else -> skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, null, TAG_MESSAGES)
        messages.popUpMessages = popUpMessages
        return messages
    }

    /**
     * A missing messageType or key attribute throws through the extension. The body must be a
     * single text node, so any markup in it has to be escaped; a nested element makes the end-tag
     * check fail. An empty element leaves text unset.
     */
    private fun parseMessage(parser: XmlPullParser, tag: String): Message {
        var message = Message()
        parser.require(XmlPullParser.START_TAG, null, tag)
        message.type = parser.getAttributeValue(ATTR_MESSAGE_TYPE)
        message.key = parser.getAttributeValue(ATTR_MESSAGE_KEY)
        if (parser.next() == XmlPullParser.TEXT) {
            val html: String = parser.text
            message.text = stripHtml(html)
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, null, tag)
        return message
    }

    /**
     * Parses the text with Joda's ISO parser, which throws IllegalArgumentException on malformed
     * input. An empty element returns null.
     */
    private fun parseDateTimeElement(parser: XmlPullParser, tag: String): DateTime? {
        parser.require(XmlPullParser.START_TAG, null, tag)
        var value: DateTime? = null
        if (parser.next() == XmlPullParser.TEXT) {
            value = DateTime.parse(parser.text)
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, null, tag)
        return value
    }

    private fun parseStringElement(parser: XmlPullParser, tag: String): String? {
        parser.require(XmlPullParser.START_TAG, null, tag)
        var value: String? = null
        if (parser.next() == XmlPullParser.TEXT) {
            value = parser.text
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, null, tag)
        return value
    }

    /**
     * toInt accepts no surrounding whitespace, so a text of " 5" throws NumberFormatException. An
     * empty element gives 0.
     */
    private fun parseIntElement(parser: XmlPullParser, tag: String): Int {
        parser.require(XmlPullParser.START_TAG, null, tag)
        val value: Int
        if (parser.next() == XmlPullParser.TEXT) {
            value = parser.text.toInt()
            parser.nextTag()
        } else value = 0
        parser.require(XmlPullParser.END_TAG, null, tag)
        return value
    }

    /**
     * toBoolean returns true only for "true" in any letter case. Any other text, such as "1" or
     * "yes", gives false, as does an empty element.
     */
    private fun parseBoolenElement(parser: XmlPullParser, tag: String): Boolean {
        parser.require(XmlPullParser.START_TAG, null, tag)
        val value: Boolean
        if (parser.next() == XmlPullParser.TEXT) {
            value = parser.text.toBoolean()
            parser.nextTag()
        } else value = false
        parser.require(XmlPullParser.END_TAG, null, tag)
        return value
    }

    /**
     * Consumes an unwanted element and all its descendants, stopping on the element's own end tag.
     * For <a><b/></a> the depth goes 1 → 2 → 1 → 0 and stops at </a>. Calling it off a start tag
     * throws IllegalStateException.
     */
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }

        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    // attribute without namespace, must be present
    private fun XmlPullParser.getAttributeValue(name: String): String = getAttributeValue(null, name)

    /**
     * Converts HTML text to plain text: API 24 and later use the legacy-mode flag, and older
     * versions use the one-argument overload. In both cases toString on the resulting Spanned
     * drops the markup.
     */
    @Suppress("DEPRECATION")
    private fun stripHtml(html: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(html).toString()
        }
    }
}
