/*
 * Runs the EuroMillions parts of the lottery support library on fixed XML. GCP2Parser parses an
 * init response, and extractGameRule turns it into a GameRule whose counts, prices and closing
 * date are checked. GCP2Writer builds sell-request XML from Joker strings and SystemTips, covering
 * a normal ticket and a system ticket. GCP2Parser also reads a move response and yields its pop-up
 * message. Each XML text goes in as a byte stream through GCP3Test.xml.
 */
package com.peldelio.lotterysupportlibrary;

import static com.peldelio.lotterysupportlibrary.GCP3Test.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peldelio.lotterysupportlibrary.common.GameRule;
import com.peldelio.lotterysupportlibrary.common.SystemTip;
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Parser;
import com.peldelio.lotterysupportlibrary.gcpv2service.GCP2Writer;
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.Message;
import com.peldelio.lotterysupportlibrary.util.gcp.GameRuleUnifierKt;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** EuroMillions (GCP2): init response to GameRule, move requests, move response. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // library only: not the app's start-up
public class GCP2Test {

    @Test
    public void euromillionsInitGivesGameRule() throws Exception {
        // The draw times lie far in the future, so the draw still counts as open on any day the
        // test runs.
        GameRule rule = GameRuleUnifierKt.extractGameRule(GCP2Parser.parseLotteryInitEuromillionResponse(xml(
                "<GCPResponse><Messages/><LotteryInitEuromillionResponse>"
                + "<DrawClosingTime>2099-01-05T19:30:00+01:00</DrawClosingTime>"
                + "<DrawOpeningTime>2099-01-02T21:00:00+01:00</DrawOpeningTime><JokerRounds>2</JokerRounds>"
                + "<Default picks=\"1\" maxDraws=\"10\" jokerPicks=\"0\" maxJokerPicks=\"3\" draws=\"1\""
                + " possibleNumberOfBets=\"1 2 3\" possibleNumberOfQuickBets=\"1 2 5\"/>"
                + "<DrawInfo><DrawNo>3</DrawNo><DrawClosingTime>2099-01-05T19:30:00+01:00</DrawClosingTime>"
                + "<DrawOpeningTime>2099-01-02T21:00:00+01:00</DrawOpeningTime></DrawInfo>"
                + "<PickPrice gameName=\"euromillionen\" draw=\"1\" price=\"250\"/><PickPrice gameName=\"joker\" draw=\"1\" price=\"150\"/>"
                + "<PickPrice gameName=\"joker\" draw=\"2\" price=\"150\"/>"
                + "</LotteryInitEuromillionResponse></GCPResponse>")));

        assertEquals("EUROMILLIONS", rule.getGame());
        // No attribute in the XML carries 5, so the maximum pick count comes from the rule
        // extraction for this game rather than from the response.
        assertEquals(5, rule.getMaxPicksCount());
        assertEquals(10, rule.getMaxDrawsCount());
        // maxJokerPicks 3 and jokerPicks 0 become the maximum and the initial Joker counts.
        assertEquals(3, rule.getMaxJokerCount());
        assertEquals(0, rule.getInitialJokersCount());
        assertFalse(rule.getLottoPlusEnabled());
        // The pick options come from possibleNumberOfQuickBets (1 2 5), not from
        // possibleNumberOfBets (1 2 3).
        assertEquals(Arrays.asList(1, 2, 5), rule.getPicksCountOptions());
        // Prices arrive in cents, so 250 becomes 2.5. Only the euromillionen entry counts as a
        // game price, and the two joker entries give the two Joker prices of 1.5.
        assertEquals(Collections.singletonList(2.5), rule.getGamePrices());
        assertEquals(Arrays.asList(1.5, 1.5), rule.getJokerPrices());
        // 19:30 at +01:00 is 18:30 UTC; isEqual compares instants, so the zone of the parsed value
        // does not matter.
        assertTrue(rule.getCurrentDrawClosingDate().isEqual(DateTime.parse("2099-01-05T18:30:00Z")));
        // JokerRounds 2: one draw charges two Joker prices, 2*2.5 + 1*1.5*2
        assertEquals(8.0, rule.price(2, 1, 1, false), 1e-9);
    }

    @Test
    public void euromillionsMoveRequests() {
        // Four draws, one Joker string and one SystemTip of five numbers with two stars make one
        // normal pick. The ticket's jokerPicks matches the number of Joker strings passed, here 1.
        String normal = GCP2Writer.INSTANCE.generateEuromillionNormalMoveXML(4, Collections.singletonList("0,6,0,9,7,3"),
                Collections.singletonList(new SystemTip(Arrays.asList(3, 7, 17, 20, 44), Arrays.asList(3, 4))));
        // The requestId value varies, so only the text up to it is compared.
        assertTrue(normal, normal.contains("<GCPRequest version=\"1\" requestId=\""));
        assertTrue(normal, normal.contains("<LotterySellEuromillion><Ticket draws=\"4\" jokerPicks=\"1\"><Jokers>"
                + "<JokerPick no=\"1\" numbers=\"0,6,0,9,7,3\" /></Jokers><Picks>"
                + "<Pick type=\"normal\" no=\"1\" selections=\"3,7,17,20,44\" stars=\"3,4\" /></Picks></Ticket>"));

        String system = GCP2Writer.INSTANCE.generateEuromillionSystemMoveXML(1, Collections.<String>emptyList(),
                new SystemTip(Arrays.asList(1, 2, 3, 4, 5, 6), Arrays.asList(1, 2, 3)));
        // With an empty Joker list jokerPicks is 0. A system ticket also carries its counts,
        // emNumbers 6 and emStars 3, read off the SystemTip's six numbers and three stars.
        assertTrue(system, system.contains("<Ticket draws=\"1\" jokerPicks=\"0\" emNumbers=\"6\" emStars=\"3\">"));
        // no Joker played: the writer still sends one random Joker
        assertTrue(system, system.matches("(?s).*<Jokers><JokerPick no=\"1\" numbers=\"\\d(,\\d){5}\" /></Jokers>.*"));
        assertTrue(system, system.contains("<Pick type=\"system\" no=\"1\" selections=\"1,2,3,4,5,6\" stars=\"1,2,3\" />"));
    }

    @Test
    public void euromillionsMoveResponseWithPopUp() throws Exception {
        // The message text comes with its markup escaped inside the XML; the parser returns the
        // words with the tags removed.
        Message message = GCP2Parser.parseMoveResponse(xml(
                "<GCPResponse><Messages><PopUpMessages><Message type=\"INFO\" key=\"GCP_LOTTERY_TICKET_SUBMITTED\">"
                + "Ihr Tipp wurde &lt;i&gt;abgegeben&lt;/i&gt;.</Message></PopUpMessages></Messages></GCPResponse>"))
                .getMessages().getPopUpMessages().get(0);

        assertEquals("GCP_LOTTERY_TICKET_SUBMITTED", message.getKey());
        assertEquals("INFO", message.getType());
        assertEquals("Ihr Tipp wurde abgegeben.", message.getText());
    }
}
