package com.peldelio.lotterysupportlibrary.gcpv2service

import android.util.Xml

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator

import java.io.StringWriter

import org.joda.time.DateTime
import org.xmlpull.v1.XmlSerializer

/**
 * Object class used to generate the XML Move Request which can be send to the Server for creating a new Move.
 *
 * XML Outtput Example for a Normal Euromillionen Tip:
 * ```
 * <GCPRequest version="1" requestId="1234">
 * <LotterySellEuromillion>
 * <Ticket draws="14" jokerPicks="1">
 * <Jokers>
 * <JokerPick no="1" numbers="0,6,0,9,7,3,0">
 * </Jokers>
 * <Picks>
 * <Pick type="normal" no="1" selections="3,7,17,20,44" stars="3,4">
 * <Pick type="normal" no="2" selections="3,7,17,20,42" stars="3,4">
 * </Picks>
 * </Ticket>
 * </LotterySellEuromillion>
* </GCPRequest>
 * ```
 *
 * XML Ouput Example for a System Euromillionen Move:
 *
 * ```
 * <GCPRequest version="1" requestId="1234">
 *     <LotterySellEuromillion>
 *     <Ticket draws="14" jokerPicks="1" emNumbers="3" emStars="2">
 *         <Jokers>
 *         <JokerPick no="1" numbers="0,6,0,9,7,3,0">
 *         </Jokers>
 *         <Picks>
 *         <Pick type="system" no="1" selections="17,20,21" stars="3,4">
 *         </Picks>
 *     </Ticket>
 *     </LotterySellEuromillion>
 * </GCPRequest>
 *
 * ```
 *
 */
object GCP2Writer {

    /**
     * These attribute and tag names form the XML of the move request, so renaming one changes what
     * the server receives.
     */
    private const val ATTR_VERSION = "version"
    private const val ATTR_NUMBERS = "numbers"
    private const val ATTR_DRAWS = "draws"
    private const val ATTR_STARS = "stars"
    private const val ATTR_REQUEST_ID = "requestId"
    private const val ATTR_PICK_TYPE = "type"
    private const val ATTR_NUMBER = "no"
    private const val ATTR_EM_NUMBERS = "emNumbers"
    private const val ATTR_SELECTIONS = "selections"
    private const val ATTR_EM_STARS = "emStars"
    private const val ATTR_JOKERPICKS = "jokerPicks"

    private const val TAG_GCPREQUEST = "GCPRequest"
    private const val TAG_LOTTERY_SELL_EUROMILLION = "LotterySellEuromillion"
    private const val TAG_TICKET = "Ticket"
    private const val TAG_JOKERS = "Jokers"
    private const val TAG_JOKERPICK = "JokerPick"
    private const val TAG_PICKS = "Picks"
    private const val TAG_PICK = "Pick"
    private const val ENCODING = "UTF-8" //the encoding as string used in XML
    private const val PICK_TYPE_NORMAL = "normal"
    private const val PICK_TYPE_SYSTEM = "system"

    /**
     * Generates the XML String for a Normal Euromillion Move.
     * An example move looks like that...
     *
     * ```
     * <GCPRequest version="1" requestId="1234">
     * <LotterySellEuromillion>
     * <Ticket draws="14" jokerPicks="1">
     * <Jokers>
     * <JokerPick no="1" numbers="0,6,0,9,7,3,0">
     * </Jokers>
     * <Picks>
     * <Pick type="normal" no="1" selections="3,7,17,20,44" stars="3,4">
     * <Pick type="normal" no="2" selections="3,7,17,20,42" stars="3,4">
     * </Picks>
     * </Ticket>
     * </LotterySellEuromillion>
    * </GCPRequest>
     * ```
     * @param drawsCount the Count of Draws to play the tip for
     * @param jokers The Jokers for the tip. If empty, a random joker is generated.
     * @param tips The Tips represented as SystemTips to be put into XML
     * @return generated XML String to be send in the move request
     */
    fun generateEuromillionNormalMoveXML(
        drawsCount: Int,
        jokers: List<String>,
        tips: List<SystemTip>,
    ): String {
        // Each call gets its own serializer and writer, so calls share no state.
        val serializer: XmlSerializer = Xml.newSerializer()
        val writer = StringWriter()
        serializer.setOutput(writer)
        // Writes the XML declaration with UTF-8 and standalone. It must come before the first tag.
        serializer.startDocument(ENCODING, true)
        serializer.startTag(null, TAG_GCPREQUEST)
        serializer.attribute(null, ATTR_VERSION, 1.toString())
        // requestId is epoch milliseconds divided by 100, e.g. 1700000000123 ms gives 17000000001.
        // Two calls within the same 100 ms get the same id.
        serializer.attribute(
            null,
            ATTR_REQUEST_ID,
            (DateTime.now().millis / 100).toString()
        ) //use the tenths of a second since Jan 1st 1970
        serializer.startTag(null, TAG_LOTTERY_SELL_EUROMILLION)
        // Ticket attributes must be set before any child tag starts, because XmlSerializer rejects
        // attribute() once content follows a tag.
        serializer.startTag(null, TAG_TICKET)
        serializer.attribute(null, ATTR_DRAWS, drawsCount.toString())
        serializer.attribute(null, ATTR_JOKERPICKS, jokers.size.toString())

        //check if we have any jokers
        serializer.startTag(null, TAG_JOKERS)
        // An empty list still yields a joker: exactly one random joker is generated and written as
        // no="1".
        if (jokers.isNotEmpty()) {
            jokers.forEachIndexed { i, v ->
                serializer.startTag(null, TAG_JOKERPICK)
                serializer.attribute(null, ATTR_NUMBER, (i + 1).toString())
                // Joker strings are written verbatim, and their format is not checked here.
                serializer.attribute(null, ATTR_NUMBERS, v) //this attribute is already a string so don't need to call toString()
                serializer.endTag(null, TAG_JOKERPICK)
            }
        } else {
            QuickTipGenerator.generateRandomJokerTips(1).forEachIndexed { i, v ->
                serializer.startTag(null, TAG_JOKERPICK)
                serializer.attribute(null, ATTR_NUMBER, (i + 1).toString())
                serializer.attribute(null, ATTR_NUMBERS, v) //this attribute is already a string so don't need to call toString()
                serializer.endTag(null, TAG_JOKERPICK)
            }
        }
        serializer.endTag(null, TAG_JOKERS)

        //NORMAL Tips
        serializer.startTag(null, TAG_PICKS)
        // Pick numbers are 1-based list positions, so tips[0] becomes no="1".
        tips.forEachIndexed { i,tip ->
            val numbers = tip.firstSectionsNumbers
            val stars = tip.secondSectionsNumbers

            serializer.startTag(null, TAG_PICK)
            serializer.attribute(null, ATTR_PICK_TYPE, PICK_TYPE_NORMAL)
            serializer.attribute(null, ATTR_NUMBER, (i + 1).toString())

            //check fur null values for numbers/stars
            numbers?.joinToString(",")?.let {
                // Numbers are joined with commas and no spaces, in stored order, e.g.
                // [3,7,17,20,44] gives "3,7,17,20,44". Call sort() beforehand for ascending order.
                serializer.attribute(null, ATTR_SELECTIONS, it)
            }
            stars?.joinToString(",")?.let {
                serializer.attribute(null, ATTR_STARS, it)
            }
            serializer.endTag(null, TAG_PICK)
        }
        serializer.endTag(null, TAG_PICKS)

        // End tags must close in reverse order of their start tags: Ticket, then
        // LotterySellEuromillion, then GCPRequest.
        serializer.endTag(null, TAG_TICKET)
        serializer.endTag(null, TAG_LOTTERY_SELL_EUROMILLION)
        serializer.endTag(null, TAG_GCPREQUEST)
        // endDocument closes any still-open tags and flushes the serializer, so reading the writer
        // before it can miss output.
        serializer.endDocument()
        return writer.toString()
    }


    /**
     * Generates the XML String for a System Euromillion Move.
     * An example move looks like that...
     *
     * ```
     * <GCPRequest version="1" requestId="1234">
     *     <LotterySellEuromillion>
     *     <Ticket draws="14" jokerPicks="1" emNumbers="3" emStars="2">
     *         <Jokers>
     *         <JokerPick no="1" numbers="0,6,0,9,7,3,0">
     *         </Jokers>
     *         <Picks>
     *         <Pick type="system" no="1" selections="17,20,21" stars="3,4">
     *         </Picks>
     *     </Ticket>
     *     </LotterySellEuromillion>
     * </GCPRequest>
     *
     * ```
     * @param drawsCount The Count of Draws to play the tip for.
     * @param jokers The Jokers for the tip. If empty, a random joker is generated.
     * @param systemTip The Tips represented as SystemTip to be put into XML.
     * @return generated XML String to be send in System move request.
     */
    fun generateEuromillionSystemMoveXML(
        drawsCount: Int,
        jokers: List<String>,
        systemTip: SystemTip,
    ): String {
        val serializer: XmlSerializer = Xml.newSerializer()
        val writer = StringWriter()
        serializer.setOutput(writer)
        serializer.startDocument(ENCODING, true)
        serializer.startTag(null, TAG_GCPREQUEST)
        serializer.attribute(null, ATTR_VERSION, 1.toString())
        serializer.attribute(
            null,
            ATTR_REQUEST_ID,
            (DateTime.now().millis / 100).toString()
        ) //use the tenths of a second since Jan 1st 1970
        serializer.startTag(null, TAG_LOTTERY_SELL_EUROMILLION)
        serializer.startTag(null, TAG_TICKET)
        serializer.attribute(null, ATTR_DRAWS, drawsCount.toString())
        serializer.attribute(null, ATTR_JOKERPICKS, jokers.size.toString())
        // emNumbers and emStars are the list sizes, e.g. 3 numbers and 2 stars give emNumbers="3"
        // emStars="2".
        serializer.attribute(null, ATTR_EM_NUMBERS, systemTip.firstSectionsNumbers.size.toString())
        serializer.attribute(null, ATTR_EM_STARS, systemTip.secondSectionsNumbers.size.toString())

        //check if we have any jokers
        serializer.startTag(null, TAG_JOKERS)
        // Same joker rule as the normal move: an empty list produces one random joker.
        if (jokers.isNotEmpty()) {
            jokers.forEachIndexed { index, value ->
                serializer.startTag(null, TAG_JOKERPICK)
                serializer.attribute(null, ATTR_NUMBER, (index + 1).toString())
                serializer.attribute(null, ATTR_NUMBERS, value) //this attribute is already a string so don't need to call toString()
                serializer.endTag(null, TAG_JOKERPICK)
            }
        } else {
            QuickTipGenerator.generateRandomJokerTips(1).forEachIndexed { index, value ->
                serializer.startTag(null, TAG_JOKERPICK)
                serializer.attribute(null, ATTR_NUMBER, (index + 1).toString())
                serializer.attribute(null, ATTR_NUMBERS, value) //this attribute is already a string so don't need to call toString()
                serializer.endTag(null, TAG_JOKERPICK)
            }
        }
        serializer.endTag(null, TAG_JOKERS)

        //SYSTEM TIPS (holding all data for system move)
        serializer.startTag(null, TAG_PICKS)
        serializer.startTag(null, TAG_PICK)
        serializer.attribute(null, ATTR_PICK_TYPE, PICK_TYPE_SYSTEM)
        // The whole system is one pick, so no is fixed at 1 and Picks holds exactly one Pick.
        serializer.attribute(null, ATTR_NUMBER, 1.toString()) //does always have a No. with 1 since there is only 1 distinc pick possible

        //numbers/stars (selections = numbers, stars = Stars)
        systemTip.firstSectionsNumbers.joinToString(",").let{
            serializer.attribute(null, ATTR_SELECTIONS, it)
        }
        systemTip.secondSectionsNumbers.joinToString(",").let{
            serializer.attribute(null, ATTR_STARS, it)
        }
        serializer.endTag(null, TAG_PICK)
        serializer.endTag(null, TAG_PICKS)

        serializer.endTag(null, TAG_TICKET)
        serializer.endTag(null, TAG_LOTTERY_SELL_EUROMILLION)
        serializer.endTag(null, TAG_GCPREQUEST)
        serializer.endDocument()
        return writer.toString()
    }

    //helper for reducing space (can only be used on attributes, since ns is missing)
    private fun XmlSerializer.attribute(attr: String, value: String){
        this.attribute(null,attr,value)
    }

    //helper for reducing space
    private fun XmlSerializer.startTag(name: String){
        this.startTag(null, name)
    }

    //helper for reducing space
    private fun XmlSerializer.endTag(name: String){
        this.endTag(null, name)
    }

}
