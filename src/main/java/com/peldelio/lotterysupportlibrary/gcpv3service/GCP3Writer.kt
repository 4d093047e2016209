/*
 * Builds the XML bodies for a normal lotto move and a system lotto move as strings, each call
 * using a fresh Android XmlSerializer over a StringWriter. Both public methods write a root
 * element in the LottoRequests namespace with a frontend label and a time-based request id. They
 * then write draws count, joker flag, jokers and LottoPlus flag in that order, followed by either
 * plain tips or one system tip. The private helpers write the unprefixed children, and nothing is
 * shared between calls.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service

import android.util.Xml
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import org.joda.time.DateTime
import org.xmlpull.v1.XmlSerializer
import java.io.StringWriter

object GCP3Writer {
    /**
     * setPrefix binds this namespace to ns5 for the root only, giving output like
     * <ns5:LottoNormalMove xmlns:ns5="LottoRequests" ...>.
     */
    private const val NAMESPACE = "LottoRequests"
    private const val PREFIX = "ns5"
    private const val ENCODING = "UTF-8"

    private const val ATTR_GAME_FRONTEND    = "gameFrontend"
    private const val ATTR_REQUEST_ID       = "requestId"
    private const val TAG_LOTTO_NORMAL_MOVE = "LottoNormalMove"
    private const val TAG_LOTTO_SYSTEM_MOVE = "LottoSystemMove"
    private const val TAG_JOKER_ACTIVE      = "JokerActive"
    private const val TAG_JOKER             = "Jokers"
    private const val TAG_LOTTOPLUS         = "LottoPlus"
    private const val TAG_DRAWS_COUNT       = "DrawsCount"
    private const val TAG_TIP_NUMBER        = "NumberPicks"
    private const val TAG_SYSTEM_TIP        = "SystemTip"
    private const val TAG_POWERNUMBER_PICK  = "PowerNumberPicks"
    private const val TAG_LUCKYNUMBER_PICK  = "LuckyNumberPicks"

    private const val TAG_TIP = "Tips"

    /**
     * Serializes a normal move and ends with one Tips element per entry of lottoTips.
     */
    fun generateLottoNormalMoveXML(
        drawsCount: Int,
        jokerActive: Boolean,
        lottoPlusActive: Boolean,
        jokers: List<String>,
        lottoTips: List<LottoTip>,
    ): String {
        val xmlSerializer = Xml.newSerializer()
        val stringWriter = StringWriter()

        xmlSerializer.setOutput(stringWriter)
        // The binding must come after setOutput and before the root startTag so that the root is
        // written with ns5.
        xmlSerializer.setPrefix(PREFIX, NAMESPACE)

        // The true argument marks the XML declaration as standalone.
        xmlSerializer.startDocument(ENCODING, true)

        xmlSerializer.startTag(NAMESPACE, TAG_LOTTO_NORMAL_MOVE)

        xmlSerializer.attribute(null, ATTR_GAME_FRONTEND, "lotto_html")
        // The id is epoch milliseconds integer-divided by 100, so 12,345 ms gives "123". Calls
        // within the same tenth of a second therefore get equal ids.
        xmlSerializer.attribute(null, ATTR_REQUEST_ID, (DateTime.now().millis / 100).toString())

        // Draws Count
        startTag(xmlSerializer, TAG_DRAWS_COUNT)
        xmlSerializer.text(drawsCount.toString())
        endTag(xmlSerializer, TAG_DRAWS_COUNT)

        // Activate Joker?
        startTag(xmlSerializer, TAG_JOKER_ACTIVE)
        xmlSerializer.text(jokerActive.toString())
        endTag(xmlSerializer, TAG_JOKER_ACTIVE)

        // When jokers are on, each string in jokers becomes its own Jokers element. When they are
        // off, the jokers argument is ignored and the elements come from
        // generateRandomJokerTips(1).
        if (jokerActive) {
            for (joker in jokers) {
                startTag(xmlSerializer, TAG_JOKER)
                xmlSerializer.text(joker)
                endTag(xmlSerializer, TAG_JOKER)
            }
        } else {
            val selectedJokersTmp = QuickTipGenerator.generateRandomJokerTips(1)

            for (joker in selectedJokersTmp) {
                startTag(xmlSerializer, TAG_JOKER)
                xmlSerializer.text(joker)
                endTag(xmlSerializer, TAG_JOKER)
            }
        }

        // Activate Lotto Plus ?
        startTag(xmlSerializer, TAG_LOTTOPLUS)
        xmlSerializer.text(lottoPlusActive.toString())
        endTag(xmlSerializer, TAG_LOTTOPLUS)

        // Tips
        for (tip in lottoTips) {
            // Each tip's numbers become NumberPicks children in list order, and an empty lottoTips
            // writes no Tips element.
            startTag(xmlSerializer, TAG_TIP)

            for (currentNumberPick in tip.numberPicks) {
                startTag(xmlSerializer, TAG_TIP_NUMBER)
                xmlSerializer.text(currentNumberPick.toString())
                endTag(xmlSerializer, TAG_TIP_NUMBER)
            }

            endTag(xmlSerializer, TAG_TIP)
        }

        // endDocument closes anything still open and flushes, so the writer is read only after it.
        xmlSerializer.endTag(NAMESPACE, TAG_LOTTO_NORMAL_MOVE)
        xmlSerializer.endDocument()

        return stringWriter.toString()
    }

    /**
     * Uses the same header and flag children as the normal move but with the lottosystem_html
     * label, and replaces the tips with a single SystemTip element.
     */
    fun generateLottoSystemMoveXML(
        drawsCount: Int,
        jokerActive: Boolean,
        lottoPlusActive: Boolean,
        jokers: List<String>,
        systemTip: SystemTip
    ): String {
        val xmlSerializer = Xml.newSerializer()
        val stringWriter = StringWriter()

        xmlSerializer.setOutput(stringWriter)
        xmlSerializer.setPrefix(PREFIX, NAMESPACE)

        xmlSerializer.startDocument(ENCODING, true)

        xmlSerializer.startTag(NAMESPACE, TAG_LOTTO_SYSTEM_MOVE)

        xmlSerializer.attribute(null, ATTR_GAME_FRONTEND, "lottosystem_html")
        xmlSerializer.attribute(null, ATTR_REQUEST_ID, (DateTime.now().millis / 100).toString())

        // Draws Count
        startTag(xmlSerializer, TAG_DRAWS_COUNT)
        xmlSerializer.text(drawsCount.toString())
        endTag(xmlSerializer, TAG_DRAWS_COUNT)

        // Activate Joker?
        startTag(xmlSerializer, TAG_JOKER_ACTIVE)
        xmlSerializer.text(jokerActive.toString())
        endTag(xmlSerializer, TAG_JOKER_ACTIVE)

        if (jokerActive) {
            for (joker in jokers) {
                startTag(xmlSerializer, TAG_JOKER)
                xmlSerializer.text(joker)
                endTag(xmlSerializer, TAG_JOKER)
            }
        } else {
            val selectedJokersTmp = QuickTipGenerator.generateRandomJokerTips(1)

            for (joker in selectedJokersTmp) {
                startTag(xmlSerializer, TAG_JOKER)
                xmlSerializer.text(joker)
                endTag(xmlSerializer, TAG_JOKER)
            }
        }

        // Activate Lotto Plus ?
        startTag(xmlSerializer, TAG_LOTTOPLUS)
        xmlSerializer.text(lottoPlusActive.toString())
        endTag(xmlSerializer, TAG_LOTTOPLUS)

        // System Tip
        startTag(xmlSerializer, TAG_SYSTEM_TIP)

        // Power Number Picks
        systemTip.firstSectionsNumbers?.let {
            // firstSectionsNumbers become PowerNumberPicks and secondSectionsNumbers become
            // LuckyNumberPicks. A null list is skipped, so if both are null an empty SystemTip is
            // written.
            for (currentPowerNumber in it) {
                startTag(xmlSerializer, TAG_POWERNUMBER_PICK)
                xmlSerializer.text(currentPowerNumber.toString())
                endTag(xmlSerializer, TAG_POWERNUMBER_PICK)
            }
        }

        // Lucky Number Picks
        systemTip.secondSectionsNumbers?.let {
            for (currentLuckyNumber in it) {
                startTag(xmlSerializer, TAG_LUCKYNUMBER_PICK)
                xmlSerializer.text(currentLuckyNumber.toString())
                endTag(xmlSerializer, TAG_LUCKYNUMBER_PICK)
            }
        }

        endTag(xmlSerializer, TAG_SYSTEM_TIP)

        xmlSerializer.endTag(NAMESPACE, TAG_LOTTO_SYSTEM_MOVE)
        xmlSerializer.endDocument()

        return stringWriter.toString()
    }

    /**
     * Both helpers pass a null namespace, so child tags carry no prefix, and each startTag must be
     * paired with an endTag in nesting order.
     */
    private fun startTag(xmlSerializer: XmlSerializer, tag: String) {
        xmlSerializer.startTag(null, tag)
    }

    private fun endTag(xmlSerializer: XmlSerializer, tag: String) {
        xmlSerializer.endTag(null, tag)
    }
}
