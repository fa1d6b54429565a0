/*
 * Pins down the rules of the pure-Java helpers with worked values: rounding in DoubleUtil.div,
 * two-decimal formatting, string checks, version comparison with its error cases, and
 * BundleObject's typed getters. No Android runtime is involved, so the class runs as a plain JUnit
 * test.
 */
package com.jalviren.androidutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalviren.androidutils.exception.VersionException;
import com.jalviren.androidutils.os.BundleObject;

import org.junit.Test;

/** The pure-Java helpers: numbers, strings, versions and BundleObject. */
public class UtilRulesTest {

    @Test
    public void divRoundsHalfUpAndTruncatesAtScaleZero() {
        // 10 / 3 = 3.333... at scale 2 gives 3.33, and 1 / 8 = 0.125 rounds half up to 0.13.
        assertEquals(3.33, DoubleUtil.div(10, 3, 2), 0);
        assertEquals(0.13, DoubleUtil.div(1, 8, 2), 0);
        // 7.9 / 2 = 3.95 at scale 0 gives 3.0, not 4.0, so scale 0 truncates; a negative scale
        // behaves the same way, 9 / 4 = 2.25 giving 2.0.
        assertEquals(3.0, DoubleUtil.div(7.9, 2, 0), 0);
        assertEquals(2.0, DoubleUtil.div(9, 4, -1), 0);
    }

    @Test
    public void formatGivesTwoDecimals() {
        assertEquals("3.14", DoubleFormat.format(3.14159));
        assertEquals("2.50", DoubleFormat.format(2.5));
        // null gives "0.0" rather than the two-decimal "0.00" used for real numbers.
        assertEquals("0.0", DoubleFormat.format(null));
    }

    @Test
    public void stringChecks() {
        assertTrue(StringUtil.hasDigital("abc7"));
        assertFalse(StringUtil.hasDigital("abc"));
        assertTrue(StringUtil.hasLetter("12x"));
        // A space counts as neither a letter nor a digit.
        assertFalse(StringUtil.hasLetter("12 3"));
        // Blank text counts as empty: whitespace alone makes the check true, while any other
        // character makes it false.
        assertTrue(StringUtil.isEmptyOrNull("  "));
        assertTrue(StringUtil.isEmptyOrNull(null));
        assertFalse(StringUtil.isEmptyOrNull(" a"));
        assertEquals("Hello", StringUtil.toFirstLetterUpperCase("hello"));
        assertEquals("A", StringUtil.toFirstLetterUpperCase("a"));
        // The empty string comes back unchanged instead of failing on its missing first letter.
        assertEquals("", StringUtil.toFirstLetterUpperCase(""));
    }

    @Test
    public void versionNewerComparesPartByPartAfterStrippingLabels() throws VersionException {
        // Parts compare as numbers, so 10 beats 9 even though "1.10" sorts before "1.9" as text.
        assertTrue(VersionUtil.versionNewer("1.10", "1.9"));
        // The leading V and the trailing beta are dropped first, leaving 2.0.1 against 1.9.9,
        // decided by 2 > 1.
        assertTrue(VersionUtil.versionNewer("V2.0.1", "1.9.9beta"));
        assertFalse(VersionUtil.versionNewer("1.2.3", "1.2.3"));
        assertFalse(VersionUtil.versionNewer("1.2.9", "1.3.0"));
        // a part the other lacks counts as 0
        assertTrue(VersionUtil.versionNewer("1.0.1", "1.0"));
        assertFalse(VersionUtil.versionNewer("1.0", "1.0.1"));
    }

    @Test
    public void versionNewerRefusesBadVersions() {
        // Each of these must throw VersionException: null, empty, an empty part at either end or
        // in the middle, and non-numeric parts.
        for (String bad : new String[] {null, "", ".1", "1.", "1..2", "abc", "1.x.2"}) {
            try {
                VersionUtil.versionNewer(bad, "1.0");
                fail("accepted " + bad);
            } catch (VersionException expected) {
            }
        }
    }

    @Test
    public void bundleGettersParseTextAndFallBackToDefaults() {
        BundleObject b = new BundleObject();
        b.put("n", "12");
        b.put("d", 2.5);
        // The flag is stored as upper-case text, so getBoolean must parse "TRUE" without regard to
        // case.
        b.put("flag", "TRUE");
        b.put("word", "abc");
        // Text "12" is parsed on read, both as int and as long.
        assertEquals(12, b.getInt("n", -1));
        assertEquals(12L, b.getLong("n", -1));
        assertEquals(2.5, b.getDouble("d", 0), 0);
        assertEquals(2.5f, b.getFloat("d", 0), 0);
        assertEquals(Boolean.TRUE, b.getBoolean("flag", false));
        // A double stored as 2.5 comes back from getString as its text "2.5".
        assertEquals("2.5", b.getString("d"));

        assertEquals(-1, b.getInt("word", -1));
        // Text that does not parse as the asked type gives the default: "abc" as a number, and 2.5
        // as an int.
        assertEquals(-1, b.getInt("d", -1));
        assertEquals(-1L, b.getLong("missing", -1));
        assertEquals(0.5, b.getDouble("word", 0.5), 0);
        assertEquals(0.5f, b.getFloat("missing", 0.5f), 0);
        assertEquals(Boolean.TRUE, b.getBoolean("missing", true));
        assertEquals("none", b.getString("missing", "none"));
        // Without a default, getString returns null for a missing key.
        assertNull(b.getString("missing"));
    }
}
