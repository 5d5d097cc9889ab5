/*
 * Checks compareNatural on strings with digit runs: a shorter digit run sorts first, runs of equal
 * length compare digit by digit, other characters compare plainly, and identical strings give 0.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NaturalOrderComparatorTest {
    private final NaturalOrderComparator comparator = new NaturalOrderComparator();

    @Test
    public void digitRunsCompareByLengthThenDigits() {
        assertTrue(comparator.compareNatural("file9", "file10") < 0);
        // Both runs have the value 7, so "7" sorts first on run length alone.
        assertTrue(comparator.compareNatural("7", "07") < 0);
        assertTrue(comparator.compareNatural("a12b", "a13a") < 0);
        assertTrue(comparator.compareNatural("abc", "abd") < 0);
        assertTrue(comparator.compareNatural("", "a") < 0);
        assertEquals(0, comparator.compareNatural("x2", "x2"));
    }
}
