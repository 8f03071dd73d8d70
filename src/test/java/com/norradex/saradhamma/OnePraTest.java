/*
 * Robolectric tests of OnePra's lunar date and holy-day notice, checked against fixed dates in
 * normal, extra-day and extra-month years, and of the toast MainCategory shows for today.
 */
package com.norradex.saradhamma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnePraTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final OnePra onePra = new OnePra();

    @Test
    public void mainCategoryShowsTodaysNotice() {
        // Today's notice is computed first, so the expected toast follows the clock the test runs
        // on: no toast, the padded next-day text, or today's notice above the lunar date.
        GregorianCalendar today = new GregorianCalendar();
        String[] desc = onePra.getOnePraDesc(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        Robolectric.buildActivity(MainCategory.class).setup();
        if (desc[1].isEmpty()) {
            assertNull(ShadowToast.getTextOfLatestToast());
        } else if (desc[1].equals(context.getString(R.string.str_next_onepra))) {
            assertEquals("   " + desc[1] + "   ", ShadowToast.getTextOfLatestToast());
        } else {
            assertEquals("      " + desc[1] + "\n" + desc[0] + "   ", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void holyDaysOfNormalExtraDayAndExtraMonthYears() {
        assertDay("ขึ้น 15 ค่ำ เดือน 3", "วันนี้วันพระ", 2024, Calendar.FEBRUARY, 24);
        assertDay("แรม 8 ค่ำ เดือน 6", "วันนี้วันพระ", 2024, Calendar.MAY, 30);
        // 2025 has an extra day, so month 7 runs to แรม 15; 2026 has an extra month, so two months
        // 8 follow, the second marked หลัง.
        assertDay("แรม 15 ค่ำ เดือน 7", "วันนี้วันพระ", 2025, Calendar.JUNE, 25);
        assertDay("ขึ้น 15 ค่ำ เดือน 4", "วันนี้วันพระ", 2026, Calendar.MARCH, 3);
        assertDay("แรม 15 ค่ำ เดือน 8", "วันนี้วันพระ", 2026, Calendar.JULY, 14);
        assertDay("ขึ้น 15 ค่ำ เดือน 8 หลัง", "วันนี้วันพระ", 2026, Calendar.JULY, 29);
        assertDay("แรม 15 ค่ำ เดือน 8 หลัง", "วันนี้วันพระ", 2026, Calendar.AUGUST, 13);
    }

    @Test
    public void lastDayOfAShortMonthIsAHolyDay() {
        // In a 29-day month the last day is แรม 14, and it counts as a holy day.
        assertDay("แรม 14 ค่ำ เดือน 9", "วันนี้วันพระ", 2026, Calendar.SEPTEMBER, 11);
        assertDay("แรม 14 ค่ำ เดือน 1", "วันนี้วันพระ", 2027, Calendar.JANUARY, 7);
    }

    @Test
    public void dayBeforeAHolyDayGivesTheNextOnePraText() {
        // The day before a holy day gives the str_next_onepra resource, the text that MainCategory
        // compares with.
        assertDay("ขึ้น 7 ค่ำ เดือน 1", context.getString(R.string.str_next_onepra), 2026, Calendar.DECEMBER, 16);
        assertDay("แรม 13 ค่ำ เดือน 9", context.getString(R.string.str_next_onepra), 2026, Calendar.SEPTEMBER, 10);
    }

    @Test
    public void plainDaysAndTheFirstDaysOfLunarYears() {
        // The lunar new year lands on a different solar date each year; on such a plain day the
        // notice is empty.
        assertDay("ขึ้น 1 ค่ำ เดือน 1", "", 2026, Calendar.DECEMBER, 10);
        assertDay("ขึ้น 1 ค่ำ เดือน 1", "", 2023, Calendar.DECEMBER, 13);
        assertDay("ขึ้น 1 ค่ำ เดือน 1", "", 2024, Calendar.DECEMBER, 1);
        assertDay("ขึ้น 1 ค่ำ เดือน 1", "", 2025, Calendar.NOVEMBER, 21);
        assertDay("ขึ้น 1 ค่ำ เดือน 1", "", 2027, Calendar.NOVEMBER, 29);
    }

    @Test
    public void outsideTheYearsBothAreEmpty() {
        // One day before the table starts, and a day past its last year, both give two empty
        // strings.
        assertDay("", "", 1999, Calendar.DECEMBER, 7);
        assertDay("", "", 2060, Calendar.DECEMBER, 1);
    }

    private void assertDay(String lunarDate, String notice, int year, int month, int day) {
        assertArrayEquals(new String[] { lunarDate, notice }, onePra.getOnePraDesc(year, month, day));
    }
}
