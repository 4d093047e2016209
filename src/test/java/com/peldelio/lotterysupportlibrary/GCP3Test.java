/*
 * Runs the Lotto parts of the library on fixed XML. GCP3Parser reads a namespaced normal-game init
 * response, and extractGameRule turns it into a GameRule. GCP3Writer builds the normal-move
 * request from draws, Joker and LottoPlus flags, Joker strings and tips. GCP3Parser then reads a
 * move response's pop-up message. The xml helper here turns each text into the byte stream the
 * parsers take, and GCP2Test imports it for its own inputs.
 */
package com.peldelio.lotterysupportlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peldelio.lotterysupportlibrary.common.GameRule;
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Parser;
import com.peldelio.lotterysupportlibrary.gcpv3service.GCP3Writer;
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.GCPMoveResponse;
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoTip;
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.Message;
import com.peldelio.lotterysupportlibrary.util.gcp.GameRuleUnifierKt;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Lotto (GCP3): init response to GameRule, move request, move response. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // library only: not the app's start-up
public class GCP3Test {

    /**
     * getBytes uses the platform default charset. The inputs are plain ASCII, with markup escaped
     * as entities, so any common default gives the same bytes.
     */
    static ByteArrayInputStream xml(String s) {
        return new ByteArrayInputStream(s.getBytes());
    }

    @Test
    public void lottoInitGivesGameRule() throws Exception {
        // Repeated TipsCountOptions elements become the list of pick options. Each gameName group
        // of nested Prices elements gives one price per draw entry.
        GameRule rule = GameRuleUnifierKt.extractGameRule(GCP3Parser.parseLottoNormalInitResponse(xml(
                "<ns9:LottoNormalInitResponse xmlns:ns9=\"LottoResponses\">"
                + "<Draw><DrawNo>12</DrawNo><DrawDate>2099-01-04T18:47:00+01:00</DrawDate>"
                + "<DrawOpeningTime>2098-12-31T20:00:00+01:00</DrawOpeningTime>"
                + "<DrawClosingTime>2099-01-04T18:30:00+01:00</DrawClosingTime></Draw>"
                + "<DefaultValues><DrawsCount>1</DrawsCount><TipsCountOptions>1</TipsCountOptions>"
                + "<TipsCountOptions>6</TipsCountOptions><MaxTipsCount>12</MaxTipsCount><MaxDrawsCount>2</MaxDrawsCount>"
                + "<MaxJokersCount>2</MaxJokersCount><JokersCount>1</JokersCount><PlayLottoPlus>true</PlayLottoPlus></DefaultValues>"
                + "<Prices gameName=\"lotto\"><Prices price=\"120\" draw=\"1\"/><Prices price=\"120\" draw=\"2\"/></Prices>"
                + "<Prices gameName=\"joker\"><Prices price=\"150\" draw=\"1\"/><Prices price=\"150\" draw=\"2\"/></Prices>"
                // an element of another kind among the prices is passed over
                + "<Prices gameName=\"lottoplus\"><Info/><Prices price=\"50\" draw=\"1\"/><Prices price=\"50\" draw=\"2\"/></Prices>"
                + "</ns9:LottoNormalInitResponse>")));

        assertEquals("LOTTO", rule.getGame());
        assertEquals("Normal", rule.getSubGame());
        // MaxTipsCount 12 sets the maximum picks; here the XML carries it, unlike the EuroMillions
        // response.
        assertEquals(12, rule.getMaxPicksCount());
        assertEquals(2, rule.getMaxDrawsCount());
        // DrawsCount 1 in DefaultValues is the initial draw count; MaxDrawsCount 2 is the upper
        // bound.
        assertEquals(1, rule.getInitialDrawsCount());
        assertEquals(2, rule.getMaxJokerCount());
        assertTrue(rule.getLottoPlusEnabled());
        assertEquals(Arrays.asList(1, 6), rule.getPicksCountOptions());
        // Cents once more: 120, 150 and 50 per draw become 1.2, 1.5 and 0.5, with two entries each
        // for the two draws.
        assertEquals(Arrays.asList(1.2, 1.2), rule.getGamePrices());
        assertEquals(Arrays.asList(1.5, 1.5), rule.getJokerPrices());
        assertEquals(Arrays.asList(0.5, 0.5), rule.getLottoPlusPrices());
        // The closing date comes from DrawClosingTime, not DrawDate: 18:30 at +01:00 is 17:30 UTC.
        assertTrue(rule.getCurrentDrawClosingDate().isEqual(DateTime.parse("2099-01-04T17:30:00Z")));
        // 2 tips and 1 Joker over 2 draws with LottoPlus: 2*2*1.2 + 2*2*0.5 + 2*1.5
        assertEquals(9.8, rule.price(2, 1, 2, true), 1e-9);
    }

    @Test
    public void lottoMoveRequest() {
        // Two draws, Joker on, LottoPlus off, one Joker string and one six-number tip; each tip
        // number is written as its own NumberPicks element.
        String move = GCP3Writer.INSTANCE.generateLottoNormalMoveXML(2, true, false,
                Collections.singletonList("1,2,3,4,5,6"), Collections.singletonList(new LottoTip(Arrays.asList(3, 9, 17, 22, 38, 45))));

        // matches needs the whole string, so the XML declaration must open the text; requestId is
        // only checked to be all digits.
        assertTrue(move, move.matches("<\\?xml.*\\?><ns5:LottoNormalMove gameFrontend=\"lotto_html\" requestId=\"\\d+\" xmlns:ns5=\"LottoRequests\">.*"));
        assertTrue(move, move.contains("<DrawsCount>2</DrawsCount><JokerActive>true</JokerActive><Jokers>1,2,3,4,5,6</Jokers>"
                + "<LottoPlus>false</LottoPlus><Tips><NumberPicks>3</NumberPicks><NumberPicks>9</NumberPicks>"));
        // Together with the check above, the first two picks and the last one appear in the order
        // given, and nothing follows the root's closing tag.
        assertTrue(move, move.endsWith("<NumberPicks>45</NumberPicks></Tips></ns5:LottoNormalMove>"));
    }

    @Test
    public void lottoMoveResponseWithPopUp() throws Exception {
        // Here the key and messageType attributes sit on PopUpMessages itself, and the empty
        // TickerMessages element comes before it.
        GCPMoveResponse response = GCP3Parser.parseMoveResponse(xml(
                "<MoveResponse><Messages><TickerMessages/><PopUpMessages messageType=\"ERROR\" key=\"GCP_NO_FUNDS\">"
                + "Ihr &lt;b&gt;Guthaben&lt;/b&gt; reicht nicht aus.</PopUpMessages></Messages></MoveResponse>"));

        Message message = response.getMessages().getPopUpMessages().get(0);
        assertEquals("GCP_NO_FUNDS", message.getKey());
        assertEquals("ERROR", message.getType());
        // The escaped bold tags are stripped, leaving only the words.
        assertEquals("Ihr Guthaben reicht nicht aus.", message.getText());
    }
}
