/*
 * Checks QuickTipGenerator.INSTANCE against each game's rules over repeated random draws: the
 * count, the range from 1 to max and the absence of repeats in lotto, Euromillion and system tips,
 * and the digit pattern of Joker tips.
 */
package com.peldelio.lotterysupportlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.System;
import com.peldelio.lotterysupportlibrary.common.SystemTip;
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** Quick tips: count, range and no repeats, over many draws. */
public class QuickTipGeneratorTest {

    private static final QuickTipGenerator generator = QuickTipGenerator.INSTANCE;

    private static void check(List<Integer> numbers, int count, int max) {
        // Combined with the size check below, a list of count entries whose set also has count
        // entries holds no repeats; the list's text becomes the failure message.
        assertEquals(numbers.toString(), count, new HashSet<>(numbers).size());
        assertEquals(count, numbers.size());
        for (int n : numbers) {
            assertTrue(numbers.toString(), n >= 1 && n <= max);
        }
    }

    @Test
    public void tipsFollowTheGameRules() {
        // The tips are random, so a rule broken only now and then needs many draws to show.
        for (int i = 0; i < 500; i++) {
            check(generator.generateRandomLottoTip().getTips(), 6, 45);
            EuroNormalTip euro = generator.generateRandomEuromillionTip();
            check(euro.getTips(), 5, 50);
            check(euro.getStars(), 2, 12);
            SystemTip system = generator.generateRandomEuroSystemTip(new System(7, 3, 63, null));
            check(system.getFirstSectionsNumbers(), 7, 50);
            check(system.getSecondSectionsNumbers(), 3, 12);
        }
    }

    @Test
    public void jokerTips() {
        List<String> jokers = generator.generateRandomJokerTips(3);
        assertEquals(3, jokers.size());
        for (String joker : jokers) {
            // Six single digits joined by commas, such as 4,0,9,1,1,7; unlike lotto numbers,
            // digits may repeat.
            assertTrue(joker, joker.matches("\\d(,\\d){5}"));
        }
        assertTrue(generator.generateRandomJokerTips(0).isEmpty());
    }
}
