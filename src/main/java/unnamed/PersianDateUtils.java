/*
 * Date helpers pinned to the Asia/Tehran zone and the fa-IR locale, all built through
 * newTehranCalendar. They truncate instants and dates to local midnight and give today and the
 * epoch as PersianDate. They also build a strict short date format and a localized pattern hint.
 */
package unnamed;

import android.content.res.Resources;

import ir.dravitix.persiandatepicker.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PersianDateUtils {
    public static final Locale persianLocale = new Locale("fa", "IR");
    public static final AtomicReference<CalendarCache> cachedValue = new AtomicReference<>();

    public static long truncateMillisToDay(long millis) {
        Calendar cal1 = newTehranCalendar(null);
        cal1.setTimeInMillis(millis);
        Calendar truncated = newTehranCalendar(cal1);
        Calendar truncatedUTC = newTehranCalendar(null);
        // Only year (1), month (2) and day of month (5) are copied onto a cleared calendar, so the
        // time of day becomes 00:00:00.000 in Tehran.
        truncatedUTC.set(truncated.get(1), truncated.get(2), truncated.get(5));
        return truncatedUTC.getTimeInMillis();
    }

    public static PersianDate truncateToDay(PersianDate today) {
        Calendar tehranCalendar = newTehranCalendar(today.toCalendar());
        Calendar truncated = newTehranCalendar(null);
        truncated.set(tehranCalendar.get(1), tehranCalendar.get(2), tehranCalendar.get(5));
        return new PersianDate(new Date(truncated.getTimeInMillis()));
    }

    public static SimpleDateFormat createDateFormat() {
        SimpleDateFormat simpleDateFormatPersian = (SimpleDateFormat) DateFormat.getDateInstance(3, persianLocale);
        String pattern = simpleDateFormatPersian.toPattern().replaceAll("[^dMy/\\-.]", "");
        // After keeping only d, M, y and the separators / - ., this widens the fields to dd, MM
        // and yyyy. It also drops a trailing dot and puts a slash between adjacent month and year,
        // so "d.M.yy." becomes "dd.MM.yyyy".
        String pattern2 = pattern.replaceAll("d{1,2}", "dd").replaceAll("M{1,2}", "MM").replaceAll("y{1,4}", "yyyy").replaceAll("\\.$", "").replaceAll("My", "M/y");
        SimpleDateFormat format = new SimpleDateFormat(pattern2, persianLocale);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        // Non-lenient parsing rejects out-of-range values such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        return format;
    }

    public static String localizePattern(Resources res, SimpleDateFormat format) {
        String pattern = format.toPattern();
        String actualYear = res.getString(R.string.mtrl_picker_text_input_year_abbr);
        String actualMonth = res.getString(R.string.mtrl_picker_text_input_month_abbr);
        String actualDay = res.getString(R.string.mtrl_picker_text_input_day_abbr);
        // Replaces each pattern letter with its string-resource abbreviation, so the hint shows
        // the resource text for each field.
        String pattern2 = pattern.replace("d", actualDay).replace("M", actualMonth).replace("y", actualYear);
        return pattern2;
    }

    public static Calendar getTodayCalendar() {
        CalendarCache calendarCache = cachedValue.get();
        Calendar cal = Calendar.getInstance(persianLocale);
        // Fields 11 to 14 are hour of day, minute, second and millisecond, and all of them are
        // zeroed.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        return cal;
    }

    public static PersianDate getToday() {
        return new PersianDate(new Date(getTodayCalendar().getTimeInMillis()));
    }

    public static Calendar newTehranCalendar(Calendar other) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"), persianLocale);
        if (other == null) {
            // clear() unsets every field, so the time reads as 1970-01-01 00:00 Tehran time until
            // fields are set, and getEpochDate relies on this.
            calendar.clear();
        } else {
            calendar.setTimeInMillis(other.getTimeInMillis());
        }
        return calendar;
    }

    public static PersianDate getEpochDate() {
        return new PersianDate(new Date(newTehranCalendar(null).getTimeInMillis()));
    }
}
