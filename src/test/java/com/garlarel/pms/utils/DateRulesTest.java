package com.garlarel.pms.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The date rules the room-status calendar and the order screens rest on. */
public class DateRulesTest {

    private static long at(String ymdhms) {
        // The date and the time are joined without a space, e.g. "2026-12-1400:00:00".
        return DateUtil.getDateByYMDHMS(ymdhms).getTime();
    }

    @Test
    public void daySpansAreParsedWithoutASpace() {
        // 23:59:59 is one second before the next midnight: start + 86,400,000 − 1000 ms.
        assertEquals(at("2026-12-1400:00:00") + 24 * 3600 * 1000L - 1000, at("2026-12-1423:59:59"));
        // Unpadded month and day are accepted and printed padded.
        assertEquals("2026-03-05", DateUtil.formatYMD(DateUtil.getDateByYMD("2026-3-5")));
    }

    @Test
    public void aCellIsFilledOnlyWhenTheOrderOverlapsItsDay() {
        long dayStart = at("2026-12-1400:00:00"), dayEnd = at("2026-12-1423:59:59");
        // Leaving at noon on the day still fills it, as does arriving late that night.
        assertTrue(DateUtil.isLegalOrder(dayStart, dayEnd, at("2026-12-1314:00:00"), at("2026-12-1412:00:00")));
        assertTrue(DateUtil.isLegalOrder(dayStart, dayEnd, at("2026-12-1423:00:00"), at("2026-12-1612:00:00")));
        // Arriving at the next midnight, or leaving before the day, leaves it empty.
        assertFalse(DateUtil.isLegalOrder(dayStart, dayEnd, at("2026-12-1500:00:00"), at("2026-12-1612:00:00")));
        assertFalse(DateUtil.isLegalOrder(dayStart, dayEnd, at("2026-12-1014:00:00"), at("2026-12-1312:00:00")));
    }

    @Test
    public void nightsCountStartedDaysAfterTheStayInDay() {
        Calendar in = Calendar.getInstance(), out = Calendar.getInstance();
        in.setTimeInMillis(at("2026-12-1414:00:00"));
        out.setTimeInMillis(at("2026-12-1420:00:00"));
        // Same-day stay counts 0; the 14th to the 17th counts 3.
        assertEquals(0, DateUtil.getStayInDuration(in, out));
        out.setTimeInMillis(at("2026-12-1512:00:00"));
        assertEquals(1, DateUtil.getStayInDuration(in, out));
        out.setTimeInMillis(at("2026-12-1712:00:00"));
        assertEquals(3, DateUtil.getStayInDuration(in, out));
        // An end before the start gives 0, not a negative count.
        assertEquals(0, StringUtil.calculateDuration(at("2026-12-1512:00:00"), at("2026-12-1412:00:00")));
    }

    @Test
    public void countdownAndPaddingTexts() {
        assertEquals("20:00", DateUtil.formatTime(20 * 60 * 1000L));
        // A negative time prints as "00:00".
        assertEquals("00:00", DateUtil.formatTime(-5));
        assertEquals("05", DateUtil.getDoubleString(5));
        assertEquals("12", DateUtil.getDoubleString(12));
    }
}
