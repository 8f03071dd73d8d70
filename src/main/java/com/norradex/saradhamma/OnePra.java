package com.norradex.saradhamma;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

// Thai lunar calendar of the lunar years 2000-2059: the lunar date and the holy days (วันพระ)
public class OnePra {

    private static final String TODAY = "วันนี้วันพระ";
    // The same text as the string str_next_onepra, which MainCategory compares with
    private static final String TOMORROW = "พรุ่งนี้วันพระ";

    private static final int FIRST_YEAR = 2000;
    private static final int LAST_YEAR = 2059;
    // อธิกมาส: a second month 8 of 30 days
    private static final int[] EXTRA_MONTH_YEARS = { 2002, 2004, 2007, 2010, 2012, 2015, 2018, 2021, 2023,
            2026, 2029, 2031, 2034, 2037, 2040, 2042, 2045, 2048, 2050, 2053, 2056, 2059 };
    // อธิกวาร: month 7 has 30 days
    private static final int[] EXTRA_DAY_YEARS = { 2000, 2006, 2009, 2016, 2020, 2025, 2032, 2035, 2043,
            2046, 2052, 2055, 2058 };

    // month counted from 0, as Calendar.MONTH gives it
    // [0] the lunar date, [1] the holy-day notice
    public String[] getOnePraDesc(int year, int month, int day) {
        String[] desc = { "", "" };
        // Whole days since 1970-01-01 UTC; today and tomorrow differ by exactly 1.
        long dayNumber = dayNumber(year, month, day);
        int[] today = lunarDay(dayNumber);
        if (today == null) {
            return desc;
        }
        // Days 1-15 are ขึ้น and days 16-30 are แรม (day - 15), e.g. day 23 gives "แรม 8 ค่ำ". "
        // หลัง" is added only for the second month 8.
        desc[0] = (today[1] <= 15 ? "ขึ้น " + today[1] : "แรม " + (today[1] - 15)) + " ค่ำ เดือน " + today[0]
                + (today[3] == 1 ? " หลัง" : "");
        // Null after the last day of LAST_YEAR; then only today is checked.
        int[] tomorrow = lunarDay(dayNumber + 1);
        if (isOnePra(today)) {
            desc[1] = TODAY;
        } else if (tomorrow != null && isOnePra(tomorrow)) {
            desc[1] = TOMORROW;
        }
        return desc;
    }

    private long dayNumber(int year, int month, int day) {
        // UTC plus clear() drop the time of day and the zone offset, so dividing by 86400000 ms
        // gives an exact day count.
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(year, month, day);
        return date.getTimeInMillis() / 86400000L;
    }

    // {month, day of the month (16 is แรม 1 ค่ำ), days in the month, 1 for เดือน 8 หลัง}, or null outside the years
    private int[] lunarDay(long dayNumber) {
        // Offset 0 is ขึ้น 1 ค่ำ เดือน 1 of lunar year 2000, which is 8 December 1999. The 7th
        // gives a negative offset and null.
        long offset = dayNumber - dayNumber(FIRST_YEAR - 1, Calendar.DECEMBER, 8);
        if (offset < 0) {
            return null;
        }
        // Odd months have 29 days and even months 30, and month 7 has 30 in an EXTRA_DAY year. In
        // an extra-month year, month 8 runs twice (later 0, then 1), 30 days each. That gives 354,
        // 355 or 384 days a year.
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            boolean extraMonth = contains(EXTRA_MONTH_YEARS, year);
            boolean extraDay = contains(EXTRA_DAY_YEARS, year);
            for (int month = 1; month <= 12; month++) {
                for (int later = 0; later <= (extraMonth && month == 8 ? 1 : 0); later++) {
                    int length = (month % 2 == 0 || (extraDay && month == 7)) ? 30 : 29;
                    if (offset < length) {
                        return new int[] { month, (int) offset + 1, length, later };
                    }
                    offset -= length;
                }
            }
        }
        // Past the last month of LAST_YEAR.
        return null;
    }

    // ขึ้น 8 ค่ำ, ขึ้น 15 ค่ำ, แรม 8 ค่ำ and the month's last day
    private boolean isOnePra(int[] lunar) {
        // 23 is แรม 8. The last day is แรม 14 in a 29-day month and แรม 15 in a 30-day month.
        return lunar[1] == 8 || lunar[1] == 15 || lunar[1] == 23 || lunar[1] == lunar[2];
    }

    private boolean contains(int[] years, int year) {
        for (int y : years) {
            if (y == year) {
                return true;
            }
        }
        return false;
    }
}
