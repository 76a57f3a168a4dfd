// Stand-in for PersianMaterialDateTimePicker (com.mohamadamin.persianmaterialdatetimepicker), which
// the registry doesn't serve: utils.PersianCalendar, a GregorianCalendar (its get() fields stay
// Gregorian) that also gives the Jalali (Solar Hijri) date. Months are 1-12 here.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {
    public static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super();
        setTimeInMillis(millis);
    }

    /** {year, month 1-12, day} of the Gregorian date (33-year-cycle arithmetic). */
    public static int[] toJalali(int gy, int gm, int gd) {
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return days < 186 ? new int[]{jy, 1 + days / 31, 1 + days % 31}
                : new int[]{jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30};
    }

    /** {year, month 1-12, day} of the Jalali date. */
    public static int[] toGregorian(int jy, int jm, int jd) {
        jy += 1595;
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] lengths = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > lengths[gm]) gd -= lengths[gm++];
        return new int[]{gy, gm + 1, gd};
    }

    private int[] jalali() {
        return toJalali(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    public int getPersianYear() {
        return jalali()[0];
    }

    public int getPersianMonth() {
        return jalali()[1];
    }

    public int getPersianDay() {
        return jalali()[2];
    }

    public String getPersianMonthName() {
        return MONTH_NAMES[getPersianMonth() - 1];
    }

    /** e.g. "1403/01/05". */
    public String getPersianShortDate() {
        int[] j = jalali();
        return String.format(java.util.Locale.US, "%04d/%02d/%02d", j[0], j[1], j[2]);
    }

    /** e.g. "5 فروردین 1403". */
    public String getPersianLongDate() {
        int[] j = jalali();
        return j[2] + " " + MONTH_NAMES[j[1] - 1] + " " + j[0];
    }

    /** Moves to the Jalali date (month 1-12), keeping the time of day. */
    public void setPersianDate(int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        set(g[0], g[1] - 1, g[2]);
    }
}
