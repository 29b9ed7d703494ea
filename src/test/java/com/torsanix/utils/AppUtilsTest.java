/*
 * Checks AppUtils formatting of durations, file sizes and panel times with plain JUnit, without an
 * Android runner. One test changes the default time zone; restoreZone puts back the zone kept when
 * the instance was made.
 */
package com.torsanix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/** The conversions the players, the EPG panels and the settings show. */
public class AppUtilsTest {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void durationsAndSizesReadAsPeopleWriteThem() {
        // 3,723,000 ms is 3,723 s, which is 1 h, 2 min and 3 s.
        assertEquals("01:02:03", AppUtils.convertMillisTotTime(3_723_000));
        // 6000 s is 100 min, written as 1h40min.
        assertEquals("1h40min", AppUtils.timeConversion(6000));
        // 1536 bytes is 1.5 × 1024, shown with one decimal.
        assertEquals("1.5 KB", AppUtils.getFileSize(1536));
        assertEquals("0 B", AppUtils.getFileSize(0));
    }

    @Test
    public void epgTimesMoveFromThePanelsZoneToTheDevices() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // 20:30 in Berlin's winter is 19:30 UTC
        assertEquals("19:30", AppUtils.convertToCurrentTimeZone("2026-12-17 20:30:00", "Europe/Berlin"));
        // Input that can't be parsed gives an empty string.
        assertEquals("", AppUtils.convertToCurrentTimeZone("not a time", "Europe/Berlin"));
        long now = 1_797_000_000L;
        // The result is the input plus 3600, Berlin's offset at that instant. The check below
        // shows the result does not change when the device's zone is Berlin.
        assertEquals(now + 3600, AppUtils.convertSystem(now, "Europe/Berlin"));
        // now on Berlin's time line, whatever the TV's zone
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(now + 3600, AppUtils.convertSystem(now, "Europe/Berlin"));
    }
}
