/*
 * Checks that Lap's static sort flags pick the sort key and direction. The flags are shared by all
 * laps, so they are reset to 0 after each test.
 */
package com.dalrerio.clock.items;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class LapTest {
    private final List<Lap> laps = new ArrayList<>(Arrays.asList(
            new Lap(2, 300, 500), new Lap(1, 200, 900), new Lap(3, 100, 700)));

    @After
    public void resetFlags() {
        Lap.setSortFlags(0);
    }

    private int[] sortedIds(int flags) {
        Lap.setSortFlags(flags);
        Collections.sort(laps);
        return laps.stream().mapToInt(Lap::getLapId).toArray();
    }

    @Test
    public void sortFlagsChooseTheKeyAndTheDirection() {
        // Ids 1, 2, 3 have second arguments 200, 300, 100 and third arguments 900, 500, 700. Flag
        // 1 sorts by id, 2 by the second argument, and 0 by the third; 1024 reverses the order,
        // and 1 wins over 2.
        assertEquals("[1, 2, 3]", Arrays.toString(sortedIds(1)));
        assertEquals("[3, 1, 2]", Arrays.toString(sortedIds(2)));
        assertEquals("[2, 3, 1]", Arrays.toString(sortedIds(0)));
        assertEquals("[3, 2, 1]", Arrays.toString(sortedIds(1 | 1024)));
        assertEquals("[1, 2, 3]", Arrays.toString(sortedIds(1 | 2)));
    }
}
