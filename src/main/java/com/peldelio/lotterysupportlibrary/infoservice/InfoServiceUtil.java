package com.peldelio.lotterysupportlibrary.infoservice;

import com.peldelio.lotterysupportlibrary.infoservice.entities.Draw;
import com.peldelio.lotterysupportlibrary.infoservice.entities.Game;
import com.peldelio.lotterysupportlibrary.infoservice.entities.LotteryJackpot;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Utility class for infoService
 */
public class InfoServiceUtil {

    /**
     * Returns the deadline of the specified game
     */
    public static DateTime getGameDeadLine( Game game ) {
        // Uses the first draw in list order, not the earliest. Returns null for a null game, no
        // draws, or a null first draw.
        return game != null && game.getDraws() != null && !game.getDraws().isEmpty() && game.getDraws().get(0) != null ? game.getDraws().get(0).getPayinEndTime() : null;
    }

    /**
     * Returns the first not expired lotteryJackpot
     *
     * @param game containing details
     */
    public static LotteryJackpot getLotteryJackpot( Game game ) {
        // game must not be null. Returns the first jackpot of the first open draw, in list order,
        // that has a non-empty jackpot list; otherwise null.
        LotteryJackpot result = null;
        if (game.getDraws() != null) {
            for (
                    Draw d : game.getDraws()
                    ) {
                if (d != null && d.getPayinEndTime().isAfterNow() && d.getJackpots() != null && d.getJackpots().getLotteryJackpots() != null && d.getJackpots().getLotteryJackpots().size() > 0) {
                    result = d.getJackpots().getLotteryJackpots().get(0);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Removes all non-relevant draws
     */
    public static void removePastJackpots( Game game ) {
        if (game != null && game.getDraws() != null) {
            // Leaves exactly one draw: the first, unless an open draw with jackpots replaces it,
            // one with an earlier payin end, or any one once the kept draw has closed. An empty list
            // becomes [null].
            Draw toUseD = null;
            for (int i = 0; i < game.getDraws().size(); i++) {
                Draw d = game.getDraws().get(i);
                if (toUseD == null) {
                    toUseD = d;
                }
                if (d.getPayinEndTime().isAfterNow() && (!toUseD.getPayinEndTime().isAfterNow() || d.getPayinEndTime().isBefore(toUseD.getPayinEndTime())) && d.getJackpots() != null && d.getJackpots().getLotteryJackpots() != null) {
                    toUseD = d;
                }
            }
            ArrayList<Draw> draws = new ArrayList<>();
            draws.add(toUseD);
            game.setDraws(draws);
        }
    }
}
