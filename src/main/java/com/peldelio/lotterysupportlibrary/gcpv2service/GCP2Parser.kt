/*
 * Turns the server's XML responses into entity objects using Android's pull parser. Each public
 * entry point opens a parser on the stream, checks the root element and walks its children. It
 * hands each known start tag to a private helper and sends unknown ones to skip. Every helper
 * starts with the parser on its own start tag and returns with it on the matching end tag, so the
 * caller's next() moves to the following sibling; breaking that rule throws every loop above it
 * out of step. The detail parsers build a response without messages, and the entry points rebuild
 * it with the Messages parsed from the sibling element.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service

import android.os.Build
import android.text.Html
import android.util.Xml
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.Default
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.DrawInfo
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.GCPMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.GameSystem
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionSystemResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.Message
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.Messages
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.PickPrice
import org.joda.time.DateTime
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic

/**
 * Parse the servers xml response.
 */
object GCP2Parser {

    // namespaces
    private val NS: String? = null

    // tags
    private const val TAG_GCP_RESPONSE = "GCPResponse"
    /**
     * Element names are compared case-sensitively with parser.name, so a tag whose case differs
     * falls through to skip and is dropped.
     */
    private const val TAG_LOTTERYINITEUROMILLIONRESPONSE = "LotteryInitEuromillionResponse"
    private const val TAG_LOTTERYINITEUROMILLIONSYSTEMRESPONSE = "LotteryInitEuromillionSystemResponse"
    private const val TAG_USERNAME = "UserName"
    private const val TAG_DRAW_CLOSING_TIME = "DrawClosingTime"
    private const val TAG_DRAW_OPENING_TIME = "DrawOpeningTime"
    private const val TAG_JOKERROUNDS = "JokerRounds"
    private const val TAG_DRAWNUMBER = "DrawNo"

    private const val TAG_DEFAULT = "Default"
    private const val TAG_DRAW_INFO = "DrawInfo"
    private const val TAG_PICKPRICE = "PickPrice"
    private const val TAG_MESSAGES = "Messages"
    private const val TAG_MESSAGE = "Message"
    private const val TAG_POPUP_MESSAGES = "PopUpMessages"
    private const val TAG_TICKER_MESSAGES = "TickerMessages"
    private const val TAG_GAMESYSTEM = "GameSystem"
    private const val TAG_EUROMILLIONSYSTEMS = "EuromillionSystems"

    // attr
    private const val ATTR_MESSAGE_TYPE = "type"
    /**
     * Attribute names are looked up through getAttributeValue with the null namespace.
     */
    private const val ATTR_MESSAGE_KEY = "key"
    private const val ATTR_MESSAGE_CAUSE = "cause"

    /**
     * Parse the given [InputStream]. Use this method, to get the lottery message.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun parseLotteryInitEuromillionResponse(inputStream: InputStream): LotteryInitEuromillionResponse {
        // Both holders stay null until their child element is seen; the two elements may appear in
        // either order inside the root.
        var message: LotteryInitEuromillionResponse? = null
        var messages: Messages? = null
        // use closes the stream whether parsing finishes or throws.
        inputStream.use { input ->
            val parser = Xml.newPullParser()
            // With namespace processing off, prefixed names stay in parser.name as written, and
            // the null namespace passed to require matches any namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(input, null)
            // nextTag moves past the XML declaration and whitespace to the root start tag, and
            // require then throws unless that tag is GCPResponse.
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, TAG_GCP_RESPONSE)
            // Visits only the root's direct children: nested elements are consumed by the helpers
            // or by skip, so the first END_TAG seen here belongs to the root.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    TAG_LOTTERYINITEUROMILLIONRESPONSE -> message = parseLotteryInitEuromillionResponseDetail(parser)
                    TAG_MESSAGES -> messages = parseMessages(parser)
                    else -> skip(parser)
                }
            }
        }
        // A response without the detail element, without Messages, or with any checked field
        // missing ends in a NullPointerException here rather than a partial result. The parsed
        // detail only supplies fields; a new instance is built so that it carries the messages.
        message!!.run {
            return LotteryInitEuromillionResponse(
                    messages!!,
                    userName,
                    drawClosingTime!!,
                    drawOpeningTime!!,
                    default!!,
                    drawInfo!!,
                    pickPrices,
                    jokerRounds
            )
        }
    }

    /**
     * Parse the given [InputStream]. Use this method, to get the lottery message.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun parseLotteryInitEuromillionSystemResponse(inputStream: InputStream): LotteryInitEuromillionSystemResponse {
        // Same flow as the plain lottery parser, with the game system list carried through as
        // well.
        var message: LotteryInitEuromillionSystemResponse? = null
        var messages: Messages? = null
        inputStream.use { input ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(input, null)
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, TAG_GCP_RESPONSE)
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    TAG_LOTTERYINITEUROMILLIONSYSTEMRESPONSE -> message = parseLotteryInitEuromillionSystemResponseDetail(parser)
                    TAG_MESSAGES -> messages = parseMessages(parser)
                    else -> skip(parser)
                }
            }
        }
        message!!.run {
            return LotteryInitEuromillionSystemResponse(
                    messages!!,
                    userName,
                    drawClosingTime!!,
                    drawOpeningTime!!,
                    default!!,
                    drawInfo!!,
                    pickPrices,
                    jokerRounds,
                    gameSystems
            )
        }
    }

    /**
     * Parse the given [InputStream]. Use this method, to get the move message.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun parseMoveResponse(inputStream: InputStream): GCPMoveResponse {
        var messages: Messages? = null

        // Unlike the other entry points, the root tag name is not checked, so any root element is
        // accepted.
        inputStream.use {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            parser.nextTag()
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                val name = parser.name
                when (name) {
                    TAG_MESSAGES -> messages = parseMessages(parser)
                    else -> skip(parser)
                }
            }
        }
        // messages stays null when the response has no Messages child.
        return GCPMoveResponse(messages)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseLotteryInitEuromillionResponseDetail(parser: XmlPullParser): LotteryInitEuromillionResponse {

        // Nullable fields stay null if their element is absent; jokerRounds falls back to 0 and
        // pickPrices to an empty list.
        var username: String? = null
        var drawClosingTime: DateTime? = null
        var drawOpeningTime: DateTime? = null
        var default: Default? = null
        var drawInfo: DrawInfo? = null
        var pickPrices: MutableList<PickPrice> = ArrayList()
        var jokerRounds: Int = 0

        // The parser must already sit on this element's start tag, as set up by the caller's when
        // branch.
        parser.require(XmlPullParser.START_TAG, TAG_LOTTERYINITEUROMILLIONRESPONSE)
        while (parser.next() != XmlPullParser.END_TAG) {
            // start tag
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                TAG_USERNAME -> username = parseStringElement(parser, TAG_USERNAME)
                TAG_DRAW_CLOSING_TIME -> drawClosingTime = parseDateTimeElement(parser, TAG_DRAW_CLOSING_TIME)
                TAG_DRAW_OPENING_TIME -> drawOpeningTime = parseDateTimeElement(parser, TAG_DRAW_OPENING_TIME)
                TAG_JOKERROUNDS -> jokerRounds = parseIntElement(parser, TAG_JOKERROUNDS)
                TAG_DEFAULT -> default = parseDefault(parser)
                TAG_DRAW_INFO -> drawInfo = parseDrawInfo(parser)
                // PickPrice may repeat, and each occurrence is appended in document order.
                TAG_PICKPRICE -> pickPrices.add(parsePickPrice(parser))
                else -> skip(parser)
            }
        }

        // Messages are left null because they sit outside this element; the entry point supplies
        // them.
        return LotteryInitEuromillionResponse(null, username, drawClosingTime!!, drawOpeningTime!!, default!!, drawInfo!!, pickPrices, jokerRounds)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseLotteryInitEuromillionSystemResponseDetail(parser: XmlPullParser): LotteryInitEuromillionSystemResponse {

        var username: String? = null
        var drawClosingTime: DateTime? = null
        var drawOpeningTime: DateTime? = null
        var default: Default? = null
        var drawInfo: DrawInfo? = null
        var pickPrices: MutableList<PickPrice> = ArrayList()
        var gameSystems: MutableList<GameSystem> = ArrayList()
        var jokerRounds: Int = 0

        parser.require(XmlPullParser.START_TAG, TAG_LOTTERYINITEUROMILLIONSYSTEMRESPONSE)
        while (parser.next() != XmlPullParser.END_TAG) {
            // start tag
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                TAG_USERNAME -> username = parseStringElement(parser, TAG_USERNAME)
                TAG_DRAW_CLOSING_TIME -> drawClosingTime = parseDateTimeElement(parser, TAG_DRAW_CLOSING_TIME)
                TAG_DRAW_OPENING_TIME -> drawOpeningTime = parseDateTimeElement(parser, TAG_DRAW_OPENING_TIME)
                TAG_JOKERROUNDS -> jokerRounds = parseIntElement(parser, TAG_JOKERROUNDS)
                TAG_DEFAULT -> default = parseDefault(parser)
                TAG_DRAW_INFO -> drawInfo = parseDrawInfo(parser)
                TAG_PICKPRICE -> pickPrices.add(parsePickPrice(parser))
                // A second EuromillionSystems element would replace the list from the first rather
                // than extend it.
                TAG_EUROMILLIONSYSTEMS -> gameSystems = parseEuromillionSysstems(parser)
                else -> skip(parser)
            }
        }

        // Same null checks as the plain detail parser; a missing time, Default or DrawInfo throws
        // here.
        return LotteryInitEuromillionSystemResponse(null, username, drawClosingTime!!, drawOpeningTime!!, default!!, drawInfo!!, pickPrices, jokerRounds, gameSystems)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseEuromillionSysstems(parser: XmlPullParser): java.util.ArrayList<GameSystem> {
        // Stays empty if the element has no GameSystem children.
        var systems = java.util.ArrayList<GameSystem>()

        parser.require(XmlPullParser.START_TAG, TAG_EUROMILLIONSYSTEMS)
        while (parser.next() != XmlPullParser.END_TAG) {
            // start tag
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            when (name) {
                TAG_GAMESYSTEM -> systems.add(parseGameSystem(parser))
                else -> skip(parser)
            }
        }
        // The loop can only exit on this element's end tag, so this check confirms the helper ends
        // where its caller expects.
        parser.require(XmlPullParser.END_TAG, TAG_EUROMILLIONSYSTEMS)

        return systems
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseGameSystem(parser: XmlPullParser): GameSystem {
        parser.require(XmlPullParser.START_TAG, TAG_GAMESYSTEM)
        // The element's whole text is read as one string and split into two numbers by position.
        var systemName = parseStringElement(parser, TAG_GAMESYSTEM)
        var system: GameSystem

        // Texts longer than three characters take two leading digits and others take one, so "105"
        // yields 1 and 5, and "1002" yields 10 and 2. Null text, empty text or a non-digit
        // character throws.
        if (systemName!!.length > 3) {
            system = GameSystem(systemName.substring(0, 2).toInt(), systemName.substring(2, systemName.length).toInt())
        } else {
            system = GameSystem(systemName.substring(0, 1).toInt(), systemName.substring(1, systemName.length).toInt())
        }

        return system
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseMessages(parser: XmlPullParser): Messages {

        // Both lists start null; only the pop-up list is filled below, so the other field stays
        // null.
        val messages = Messages(null, null)

        // Starts as an empty list so popUpMessages is set to a list even without a PopUpMessages
        // child.
        var popupMessages: MutableList<Message> = ArrayList()

        parser.require(XmlPullParser.START_TAG, TAG_MESSAGES)

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            val name = parser.name
            when (name) {
                // Every other child, TickerMessages included, goes to skip and is discarded.
                TAG_POPUP_MESSAGES -> popupMessages = parseMessageWrapper(parser, TAG_POPUP_MESSAGES)
                else -> skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, TAG_MESSAGES)

        messages.popUpMessages = popupMessages
        return messages
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseMessageWrapper(parser: XmlPullParser, tagName: String?): MutableList<Message> {
        val messages: MutableList<Message> = ArrayList()

        // tagName lets the same loop serve any wrapper whose children are Message elements.
        parser.require(XmlPullParser.START_TAG, tagName)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            val name = parser.name
            when (name) {
                TAG_MESSAGE -> messages.add(parseMessage(parser, TAG_MESSAGE))
                else -> skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, tagName)
        return messages
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseMessage(parser: XmlPullParser, tagName: String?): Message {
        val message = Message()
        parser.require(XmlPullParser.START_TAG, tagName)

        // Attributes can only be read while the parser is on the start tag, so they are taken
        // before next() moves on.
        message.type = getAttributeValue(parser, ATTR_MESSAGE_TYPE)
        message.key = getAttributeValue(parser, ATTR_MESSAGE_KEY)

        // An empty element leaves text at whatever Message() sets. Only one TEXT event is read, so
        // a nested tag inside the message makes nextTag or the following require throw.
        if (parser.next() == XmlPullParser.TEXT) {
            // Markup in the text is turned into plain text by stripHtml.
            message.text = stripHtml(parser.text)
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, tagName)
        return message
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parsePickPrice(parser: XmlPullParser): PickPrice {
        parser.require(XmlPullParser.START_TAG, TAG_PICKPRICE)
        // attr
        val name = getAttributeValue(parser, "gameName")
        // draw and price must be plain decimal integers, otherwise toInt throws
        // NumberFormatException.
        val draws = getAttributeValue(parser, "draw").toInt()
        val price = getAttributeValue(parser, "price").toInt()

        // PickPrice is expected to be empty: nextTag moves to its end tag and throws on any text
        // or child element in between.
        parser.nextTag()
        parser.require(XmlPullParser.END_TAG, TAG_PICKPRICE)
        return PickPrice(name, draws, price)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseDrawInfo(parser: XmlPullParser): DrawInfo {
        parser.require(XmlPullParser.START_TAG, TAG_DRAW_INFO)
        // drawNo stays 0 if DrawNo is absent, while both times are required and checked with !!
        // below.
        var drawNo = 0
        var drawClosingTime: DateTime? = null
        var drawOpeningTime: DateTime? = null

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                TAG_DRAWNUMBER -> drawNo = parseIntElement(parser, TAG_DRAWNUMBER)
                TAG_DRAW_CLOSING_TIME -> drawClosingTime = parseDateTimeElement(parser, TAG_DRAW_CLOSING_TIME)
                TAG_DRAW_OPENING_TIME -> drawOpeningTime = parseDateTimeElement(parser, TAG_DRAW_OPENING_TIME)
                else -> skip(parser)
            }
        }
        return DrawInfo(drawNo, drawClosingTime!!, drawOpeningTime!!)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseDefault(parser: XmlPullParser): Default {
        parser.require(XmlPullParser.START_TAG, TAG_DEFAULT)
        // All attributes are read as strings first and converted to integers when Default is
        // built.
        val picks = getAttributeValue(parser, "picks")
        val maxDraws = getAttributeValue(parser, "maxDraws")
        val jokerPicks = getAttributeValue(parser, "jokerPicks")
        val maxJokerPicks = getAttributeValue(parser, "maxJokerPicks")
        val draws = getAttributeValue(parser, "draws")
        // Space-separated list, so "1 2 5" becomes [1, 2, 5]. A doubled or trailing space leaves
        // an empty piece, and toInt throws on it.
        val possibleNumberOfBets = getAttributeValue(parser, "possibleNumberOfBets")
                .split(" ")
                .map { it.toInt() }
        val possibleNumberOfQuickBets = getAttributeValue(parser, "possibleNumberOfQuickBets")
                .split(" ")
                .map { it.toInt() }
        // Like PickPrice, Default carries only attributes, and nextTag throws on any content.
        parser.nextTag()
        parser.require(XmlPullParser.END_TAG, TAG_DEFAULT)
        return Default(
                picks.toInt(),
                maxDraws.toInt(),
                jokerPicks.toInt(),
                maxJokerPicks.toInt(),
                draws.toInt(),
                possibleNumberOfBets,
                possibleNumberOfQuickBets
        )
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseDateTimeElement(parser: XmlPullParser, tagName: String?): DateTime? {
        parser.require(XmlPullParser.START_TAG, tagName)
        var dateTime: DateTime? = null
        if (parser.next() == XmlPullParser.TEXT) {
            // Joda's DateTime.parse reads ISO 8601 text such as a date and time with an offset;
            // other formats throw IllegalArgumentException.
            dateTime = DateTime.parse(parser.text)
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, tagName)
        return dateTime
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseStringElement(parser: XmlPullParser, tagName: String?): String? {
        parser.require(XmlPullParser.START_TAG, tagName)
        var text: String? = null
        if (parser.next() == XmlPullParser.TEXT) {
            // The text is returned as is, surrounding whitespace included.
            text = parser.text
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, NS, tagName)
        return text
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseIntElement(parser: XmlPullParser, tagName: String?): Int {
        parser.require(XmlPullParser.START_TAG, tagName)
        var int: Int = 0
        if (parser.next() == XmlPullParser.TEXT) {
            // The text is not trimmed, so whitespace around the number makes toInt throw
            // NumberFormatException.
            int = parser.text.toInt()
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, tagName)
        return int
    }

    /**
     * Skip all nested tags.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        // Must start on a start tag so that the depth count begins at that element.
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException();
        }
        // Counts open elements: for <a><b/></a> starting on a, depth goes 1, then 2 at b, 1 at b's
        // end and 0 at a's end. This leaves the parser on a's end tag, as the callers' loops
        // expect.
        var depth = 1;
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * Same as XmlPullParser.require(int type, String namespace, String name),
     * without a namespace.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun XmlPullParser.require(type: Int, name: String?) {
        // Passing the null NS makes require check only the event type and the name.
        require(type, NS, name)
    }

    /**
     * Returns the given attribute value of the parsers current tag.
     */
    private fun getAttributeValue(parser: XmlPullParser, attrName: String): String {
        // The null namespace matches the attribute by its name alone.
        return parser.getAttributeValue(NS, attrName)
    }

    /**
     * Strip out html. API 24 compatibility.
     */
    private fun stripHtml(s: String): String {
        // API compatibility
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and up take the mode flag; older versions use the single-argument overload.
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            return Html.fromHtml(s).toString()
        }
    }
}
