/*
 * Runs one hand-written info-service document through the converter the service's Retrofit client
 * would use. The games that come back are checked directly and through InfoServiceUtil's deadline
 * and jackpot lookups. The document holds a Lotto draw with result, odds and jackpot, and a Toto
 * draw with one fixture. The Lottery element under Other adds no game, since exactly two come
 * back. A second test builds draws in code and checks that removePastJackpots drops one whose
 * pay-in has ended.
 */
package com.peldelio.lotterysupportlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peldelio.lotterysupportlibrary.infoservice.InfoServiceUtil;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Draw;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Fixture;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Game;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Jackpots;
import com.peldelio.lotterysupportlibrary.infoservice.entities.LotteryJackpot;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Rank;
import com.peldelio.lotterysupportlibrary.infoservice.retrofit2.InfoServiceConverterFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An info-service document through the service's converter, InfoServiceParser and InfoServiceUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // library only: not the app's start-up
public class InfoServiceParserTest {

    @Test
    @SuppressWarnings("unchecked")
    public void parsesGamesDrawsResultsOddsJackpotsAndFixtures() throws Exception {
        // Both draws share the draw and pay-in start times; each adds its own payinEndTime, which
        // is where the deadline is read from.
        String times = " drawTime=\"2099-01-04T18:47:00+0100\" payinStartTime=\"2098-12-31T20:00:00+0100\"";
        String doc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><InfoService><Other><Lottery/></Other><Lottery><Games>"
                + "<Game name=\"Lotto\" type=\"LOTTERY\">"
                + "<Draw number=\"1\" drawDescription=\"Lotto\"" + times + " payinEndTime=\"2099-01-04T18:30:00+0100\">"
                + "<DrawResult><Number type=\"main\">7</Number><Number type=\"bonus\">33</Number></DrawResult>"
                + "<Odds><Rank number=\"1\" description=\"6er\" count=\"2\" currency=\"EUR\" exp=\"-2\">150000000</Rank></Odds>"
                + "<Jackpots><LotteryJackpot description=\"Doppeljackpot\" tuple=\"2\" rank=\"1\" forecast=\"true\" currency=\"EUR\" exp=\"0\">"
                + "3000000</LotteryJackpot></Jackpots></Draw></Game>"
                + "<Game name=\"Toto\" type=\"BET\"><Draw number=\"2\"" + times + " payinEndTime=\"2099-01-03T15:00:00+0100\">"
                + "<Fixtures startDate=\"2099-01-02T15:00:00+0100\" endDate=\"2099-01-03T17:00:00+0100\">"
                + "<Fixture startTime=\"2099-01-02T15:00:00+0100\" sequence=\"1\" result=\"2:1\">"
                + "<team type=\"home\" score=\"2\">Rapid</team><team type=\"guest\" score=\"1\">Austria</team>"
                + "<tendency tie=\"30\" home=\"50\" guest=\"20\"/></Fixture></Fixtures></Draw></Game>"
                + "</Games></Lottery></InfoService>";

        // The raw List type, null annotations and null Retrofit are enough for this converter. The
        // unchecked cast supplies the element type, and ResponseBody.create takes a null media
        // type.
        List<Game> games = (List<Game>) InfoServiceConverterFactory.create().responseBodyConverter(List.class, null, null)
                .convert(ResponseBody.create(null, doc));

        assertEquals(2, games.size());
        Game lotto = games.get(0);
        assertEquals("Lotto", lotto.getName());
        // payinEndTime uses a +0100 offset with no colon: 18:30 local is 17:30 UTC.
        assertTrue(InfoServiceUtil.getGameDeadLine(lotto).isEqual(DateTime.parse("2099-01-04T17:30:00Z")));
        Draw draw = lotto.getDraws().get(0);
        // Index 1 is the second Number element, the bonus one; its text 33 is read as an int.
        assertEquals(33, draw.getDrawResult().getDrawNumbers().get(1).getNumber());
        assertEquals("bonus", draw.getDrawResult().getDrawNumbers().get(1).getType());
        Rank rank = draw.getOdds().getRanks().get(0);
        assertEquals(2, rank.getCount());
        // Amount and exponent stay apart: 150000000 with exp -2 stands for 150000000 × 10^-2 =
        // 1500000.
        assertEquals(150000000L, rank.getAmount());
        assertEquals(-2, rank.getExponent());
        // The lookup finds the jackpot in the game's only draw; its text 3000000 with exp 0 is the
        // amount, and tuple 2 comes from the attribute.
        LotteryJackpot jackpot = InfoServiceUtil.getLotteryJackpot(lotto);
        assertEquals("Doppeljackpot", jackpot.getDescription());
        assertEquals(3000000L, jackpot.getAmount());
        assertEquals(2, jackpot.getTuple());

        // The Fixtures element wraps a list that is also called fixtures, which is why the getter
        // appears twice.
        Fixture fixture = games.get(1).getDraws().get(0).getFixtures().getFixtures().get(0);
        assertEquals("2:1", fixture.getResult());
        // Teams keep document order, so index 1 is the guest team with score 1.
        assertEquals("Austria", fixture.getTeams().get(1).getName());
        assertEquals(1, fixture.getTeams().get(1).getScore());
        assertEquals(50, fixture.getTendency().getHome());
    }

    @Test
    public void removePastJackpotsKeepsTheOpenDrawAfterAClosedOne() {
        Draw closed = new Draw(), open = new Draw();
        // Times relative to now put the closed draw in the past and the open one ahead on any day
        // the test runs.
        closed.setPayinEndTime(DateTime.now().minusDays(1));
        open.setPayinEndTime(DateTime.now().plusDays(2));
        open.setJackpots(new Jackpots());
        open.getJackpots().setLotteryJackpots(Collections.singletonList(new LotteryJackpot()));
        Game game = new Game();
        // Arrays.asList gives a fixed-size list, so removePastJackpots can only pass if it sets a
        // new list instead of removing from this one.
        game.setDraws(Arrays.asList(closed, open));

        // The game is changed in place: the draw whose pay-in ended is dropped even though it
        // comes first, and the open draw with its jackpot stays as the only one.
        InfoServiceUtil.removePastJackpots(game);
        assertEquals(Collections.singletonList(open), game.getDraws());
    }
}
