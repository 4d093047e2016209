/*
 * Turns the info service XML into a list of Game objects by recursive descent over an
 * XmlPullParser. Each read method must be called with the parser on its element's start tag and
 * checks this with require. It reads that tag's attributes first, then loops over child events,
 * handing each known child to the matching read method and every other child to skip. Because
 * child readers and skip consume whole subtrees, each loop ends on the element's own end tag,
 * which is where the method leaves the parser for its caller. Only the path InfoService, Lottery,
 * Games, Game, Draw and below is built; any other branch is skipped.
 */
package com.peldelio.lotterysupportlibrary.infoservice;

import com.peldelio.lotterysupportlibrary.infoservice.entities.BetResult;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Draw;
import com.peldelio.lotterysupportlibrary.infoservice.entities.DrawNumber;
import com.peldelio.lotterysupportlibrary.infoservice.entities.DrawResult;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Fixture;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Fixtures;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Game;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Jackpots;
import com.peldelio.lotterysupportlibrary.infoservice.entities.LotteryJackpot;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Odds;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Rank;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Team;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Tendency;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the xml of the info service
 */
public final class InfoServiceParser {
    /**
     * Passed as the namespace to every require and attribute lookup, so tags and attributes are
     * matched by local name with no namespace check.
     */
    private static final String ns = null;

    private static final String TAG_INFOSERVICE = "InfoService";
    private static final String TAG_LOTTERY = "Lottery";
    private static final String TAG_GAMES = "Games";
    private static final String TAG_GAME = "Game";
    private static final String TAG_DRAWRESULT = "DrawResult";
    private static final String TAG_BETRESULT = "BetResult";
    private static final String TAG_NUMBER = "Number";
    private static final String TAG_DRAW = "Draw";
    private static final String TAG_ODDS = "Odds";
    private static final String TAG_JACKPOTS = "Jackpots";
    private static final String TAG_LOTTERYJACKPOTS = "LotteryJackpot";
    private static final String TAG_FIXTURES = "Fixtures";
    private static final String TAG_FIXTURE = "Fixture";
    /**
     * Names are compared with String.equals, so case matters: these two child elements are
     * lowercase in the XML while the others start with a capital.
     */
    private static final String TAG_TENDENCY = "tendency";
    private static final String TAG_TEAM = "team";
    private static final String TAG_RANK = "Rank";

    // attributes
    private static final String ATTR_NAME = "name";
    private static final String ATTR_TYPE = "type";
    private static final String ATTR_NUMBER = "number";

    private static final String ATTR_DESC = "description";

    private static final String ATTR_TUPLE = "tuple";
    private static final String ATTR_RANK = "rank";
    private static final String ATTR_FORECAST = "forecast";
    private static final String ATTR_CURRENCY = "currency";
    private static final String ATTR_EXPONENT = "exp";
    private static final String ATTR_STARTTIME = "startTime";
    private static final String ATTR_SEQUENCE = "sequence";
    private static final String ATTR_RESULT = "result";
    private static final String ATTR_HOME = "home";
    private static final String ATTR_GUEST = "guest";
    private static final String ATTR_TIE = "tie";
    private static final String ATTR_SCORE = "score";
    private static final String ATTR_COUNT = "count";
    private static final String ATTR_ENDDATE = "endDate";
    private static final String ATTR_STARTDATE = "startDate";

    private static final String TAG = InfoServiceParser.class.getSimpleName();

    /**
     * Joda formatters are immutable and thread-safe, so this one static instance parses every date
     * attribute; a value not matching the pattern makes parseDateTime throw
     * IllegalArgumentException.
     */
    private final static DateTimeFormatter formatter = DateTimeFormat.forPattern( "YYYY-MM-dd'T'HH:mm:ssZ" );

    /**
     * Entry point: the caller must already have moved the parser onto the InfoService start tag,
     * otherwise require throws XmlPullParserException. Returns an empty list when no Lottery child
     * is present.
     */
    public static List<Game> readInfoService( XmlPullParser parser ) throws IOException, XmlPullParserException {
        List<Game> games = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, ns, TAG_INFOSERVICE);
        // next() walks the direct children; text and whitespace events fall through to continue,
        // and since each child is fully consumed, the first END_TAG seen here closes InfoService
        // itself.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_LOTTERY)) {
                // Assigned rather than merged, so with several Lottery elements only the games of
                // the last one are returned.
                games = readLottery(parser);
            } else {
                skip(parser);
            }
        }

        // @TODO: Implement other further parsers

        return games;
    }

    /**
     * Same loop one level down: only the Games child is read, a later Games replaces an earlier
     * one, and no Games child yields an empty list.
     */
    private static List<Game> readLottery( XmlPullParser parser ) throws IOException, XmlPullParserException {
        List<Game> games = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, ns, TAG_LOTTERY);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_GAMES)) {
                games = readGames(parser);
            } else {
                skip(parser);
            }
        }

        // @TODO: Implement other parsers
        return games;
    }

    private static List<Game> readGames( XmlPullParser parser ) throws IOException, XmlPullParserException {
        List<Game> games = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, ns, TAG_GAMES);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_GAME)) {
                // Games are added in document order; the list stays empty when no Game child
                // exists.
                games.add(readGame(parser));
            } else {
                skip(parser);
            }
        }
        return games;
    }

    /**
     * Name and type come from the start tag and are null when the attribute is absent; the game
     * always gets a draw list, possibly empty, holding each Draw child in order.
     */
    private static Game readGame( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_GAME);
        String gameName = parser.getAttributeValue(ns, ATTR_NAME);
        String gameType = parser.getAttributeValue(ns, ATTR_TYPE);
        Game game = new Game();
        game.setName(gameName);
        game.setType(gameType);
        List<Draw> draws = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_DRAW)) {
                draws.add(readDraw(parser));
            } else {
                skip(parser);
            }
        }
        game.setDraws(draws);
        return game;
    }

    /**
     * All attributes are read before the child loop, since after next() the parser is no longer on
     * the start tag. Number and description may be null, while the three times go through the
     * formatter. Each known child sets one field, so a repeated child overwrites the earlier value
     * and an absent one leaves the field unset.
     */
    private static Draw readDraw( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_DRAW);
        Draw draw = new Draw();
        draw.setDrawNumber(parser.getAttributeValue(ns, ATTR_NUMBER));
        draw.setDrawTime(formatter.parseDateTime(parser.getAttributeValue(ns, "drawTime")));
        draw.setPayinStartTime(formatter.parseDateTime(parser.getAttributeValue(ns, "payinStartTime")));
        draw.setPayinEndTime(formatter.parseDateTime(parser.getAttributeValue(ns, "payinEndTime")));
        draw.setDescription(parser.getAttributeValue(ns, "drawDescription"));

        // optional!
        if (parser.getAttributeValue(ns, "substituteDrawTime") != null) {
            draw.setSubstituteDrawTime(formatter.parseDateTime(parser.getAttributeValue(ns, "substituteDrawTime")));
        }

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_DRAWRESULT)) {
                draw.setDrawResult(readDrawResult(parser));
            } else if (name.equals(TAG_ODDS)) {
                draw.setOdds(readOdds(parser));
            } else if (name.equals(TAG_FIXTURES)) {
                draw.setFixtures(readFixtures(parser));
            } else if (name.equals(TAG_JACKPOTS)) {
                draw.setJackpots(readJackpots(parser));
            } else {
                skip(parser);
            }
        }
        return draw;
    }

    /**
     * Wraps each LotteryJackpot child, in document order, in a Jackpots holder; other children are
     * skipped.
     */
    private static Jackpots readJackpots( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_JACKPOTS);
        Jackpots jackpots = new Jackpots();
        List<LotteryJackpot> jackpotsList = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_LOTTERYJACKPOTS)) {
                jackpotsList.add(readLotteryJackpot(parser));
            } else {
                skip(parser);
            }
        }
        jackpots.setLotteryJackpots(jackpotsList);
        return jackpots;
    }

    /**
     * Tuple, rank and exp must be integer strings, or parseInt throws NumberFormatException, as it
     * also does for an absent attribute. Boolean.parseBoolean gives true only for "true" in any
     * letter case, so an absent or other forecast value reads as false.
     */
    private static LotteryJackpot readLotteryJackpot( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_LOTTERYJACKPOTS);
        LotteryJackpot lotteryJackpot = new LotteryJackpot();
        lotteryJackpot.setDescription(parser.getAttributeValue(ns, ATTR_DESC));
        lotteryJackpot.setTuple(Integer.parseInt(parser.getAttributeValue(ns, ATTR_TUPLE)));
        lotteryJackpot.setRank(Integer.parseInt(parser.getAttributeValue(ns, ATTR_RANK)));
        lotteryJackpot.setForecast(Boolean.parseBoolean(parser.getAttributeValue(ns, ATTR_FORECAST)));
        lotteryJackpot.setCurrency(parser.getAttributeValue(ns, ATTR_CURRENCY));
        lotteryJackpot.setExponent(Integer.parseInt(parser.getAttributeValue(ns, ATTR_EXPONENT)));
        // The amount is the text content, read last because readText moves off the start tag; an
        // empty element yields "" and Long.parseLong throws NumberFormatException. readText leaves
        // the parser on this element's end tag, as the caller's loop expects.
        lotteryJackpot.setAmount(Long.parseLong(readText(parser)));
        return lotteryJackpot;
    }

    /**
     * Start and end dates are attributes parsed with the shared formatter; each Fixture child is
     * collected in order.
     */
    private static Fixtures readFixtures( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_FIXTURES);
        Fixtures fixtures = new Fixtures();
        fixtures.setStartDate(formatter.parseDateTime(parser.getAttributeValue(ns, ATTR_STARTDATE)));
        fixtures.setEndDate(formatter.parseDateTime(parser.getAttributeValue(ns, ATTR_ENDDATE)));
        List<Fixture> fixturesList = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (TAG_FIXTURE.equals(name)) {
                fixturesList.add(readFixture(parser));
            } else {
                skip(parser);
            }
        }
        fixtures.setFixtures(fixturesList);
        return fixtures;
    }

    /**
     * Start time and sequence are parsed from attributes; result is kept as raw text and may be
     * null. Team children accumulate in order, and a tendency child sets the single tendency
     * field.
     */
    private static Fixture readFixture( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_FIXTURE);
        Fixture fixture = new Fixture();
        fixture.setStartTime(formatter.parseDateTime(parser.getAttributeValue(ns, ATTR_STARTTIME)));
        fixture.setSequence(Integer.parseInt(parser.getAttributeValue(ns, ATTR_SEQUENCE)));
        fixture.setResult(parser.getAttributeValue(ns, ATTR_RESULT));
        List<Team> teams = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_TEAM)) {
                teams.add(readTeam(parser));
            } else if (name.equals(TAG_TENDENCY)) {
                // readTendency reads only attributes and leaves the parser on the tendency start
                // tag, so skip must consume it through its end tag; without it the loop would take
                // that END_TAG as the end of the fixture and return early.
                fixture.setTendency(readTendency(parser));
                // we've got this... we can skip next tag, which is always END_TAG
                skip(parser);
            } else {
                skip(parser);
            }
        }
        fixture.setTeams(teams);
        return fixture;
    }

    /**
     * Type and score are attributes; the name is the element's text, "" when the element is empty.
     */
    private static Team readTeam( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_TEAM);
        Team team = new Team();
        team.setType(parser.getAttributeValue(ns, ATTR_TYPE));
        // attributes are only available while positioned on the start tag
        String scoreStr = parser.getAttributeValue(ns, ATTR_SCORE);
        team.setName(readText(parser));
        // Score is optional: when the attribute is absent setScore is never called and the team
        // keeps its default.
        if (scoreStr != null) {
            team.setScore(Integer.parseInt(scoreStr));
        }
        return team;
    }

    /**
     * Reads the three integer attributes without advancing the parser, which stays on this start
     * tag, so the caller must then consume the element itself.
     */
    private static Tendency readTendency( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_TENDENCY);
        Tendency tendency = new Tendency();
        tendency.setTie(Integer.parseInt(parser.getAttributeValue(ns, ATTR_TIE)));
        tendency.setHome(Integer.parseInt(parser.getAttributeValue(ns, ATTR_HOME)));
        tendency.setGuest(Integer.parseInt(parser.getAttributeValue(ns, ATTR_GUEST)));
        return tendency;
    }

    /**
     * Collects each Rank child in document order; an Odds element with no Rank children gives an
     * empty list.
     */
    private static Odds readOdds( XmlPullParser parser ) throws IOException, XmlPullParserException {
        Odds odds = new Odds();
        List<Rank> ranks = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, ns, TAG_ODDS);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_RANK)) {
                ranks.add(readRank(parser));
            } else {
                skip(parser);
            }
        }
        odds.setRanks(ranks);
        return odds;
    }

    /**
     * Number, count and exp must be integer attributes; the amount is the text content parsed as a
     * long, so a Rank with text 1500 gives amount 1500, and an empty element throws
     * NumberFormatException.
     */
    private static Rank readRank( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_RANK);
        Rank rank = new Rank();
        rank.setNumber(Integer.parseInt(parser.getAttributeValue(ns, ATTR_NUMBER)));
        rank.setDescription(parser.getAttributeValue(ns, ATTR_DESC));
        rank.setCount(Integer.parseInt(parser.getAttributeValue(ns, ATTR_COUNT)));
        rank.setCurrency(parser.getAttributeValue(ns, ATTR_CURRENCY));
        rank.setExponent(Integer.parseInt(parser.getAttributeValue(ns, ATTR_EXPONENT)));
        rank.setAmount(Long.parseLong(readText(parser)));
        return rank;
    }

    /**
     * Number and BetResult children go into separate lists whatever order they appear in, each
     * list keeping document order; both lists are set even when empty.
     */
    private static DrawResult readDrawResult( XmlPullParser parser ) throws IOException, XmlPullParserException {
        DrawResult drawResult = new DrawResult();
        List<DrawNumber> numbers = new ArrayList<>();
        List<BetResult> betResults = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, ns, TAG_DRAWRESULT);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // that's the order that it should appear anyways.
            if (name.equals(TAG_NUMBER)) {
                numbers.add(readNumber(parser));
            } else if (name.equals(TAG_BETRESULT)) {
                betResults.add(readBetResult(parser));
            } else {
                skip(parser);
            }
        }
        drawResult.setDrawNumbers(numbers);
        drawResult.setBetResults(betResults);
        return drawResult;
    }

    private static DrawNumber readNumber( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_NUMBER);
        DrawNumber number = new DrawNumber();
        number.setType(parser.getAttributeValue(ns, ATTR_TYPE));
        // Integer.parseInt accepts no surrounding whitespace, so the text must be bare digits:
        // "07" gives 7, while " 7" or an empty element throws NumberFormatException.
        number.setNumber(Integer.parseInt(readText(parser)));
        return number;
    }

    /**
     * Sequence must be an integer attribute; the symbol is the text content kept as a string, ""
     * for an empty element.
     */
    private static BetResult readBetResult( XmlPullParser parser ) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, TAG_BETRESULT);
        BetResult result = new BetResult();
        result.setType(parser.getAttributeValue(ns, ATTR_TYPE));
        String seqStr = parser.getAttributeValue(ns, ATTR_SEQUENCE);
        result.setSequence(Integer.parseInt(seqStr));
        result.setSymbol(readText(parser));
        return result;
    }

    /**
     * Returns the element's text and leaves the parser on its end tag. For a Rank with text 1500,
     * next() gives TEXT "1500" and nextTag() moves to the closing Rank tag. For an empty element
     * next() already returns END_TAG, so "" is returned with the parser in that same place.
     */
    private static String readText( XmlPullParser parser ) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    /**
     * Consumes the current element and all its descendants, ending on its matching end tag. depth
     * counts open elements: from <a><b/></a> positioned on <a>, <b/> reports START_TAG (2) then
     * END_TAG (1), and </a> brings it to 0. Text and other events leave depth unchanged.
     */
    private static void skip( XmlPullParser parser ) throws XmlPullParserException, IOException {
        // Must start on a start tag, since depth begins at 1 for that open element.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }


}
