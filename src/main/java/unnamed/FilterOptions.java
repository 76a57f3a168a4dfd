/*
 * Supplies fixed lookup tables that turn a display label into a sort specification, a string code
 * or a date range. Callers read the public static maps directly: the bill and credit sort tables
 * pair a sort field with a direction, the balance and document tables map to short code strings,
 * and the date table yields DateRange objects whose bounds depend on the moment of the read.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange;
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.BillSortOptions;
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.CreditSortOptions;

/**
 * Fixed label-to-option tables, built once at class load (date ranges on each read) and read-only after build. Each map keeps
 * insertion order, so iteration yields entries in the order written here. A repeated key would
 * replace the earlier entry without error.
 */
public abstract class FilterOptions {
    /**
     * Six entries: latest bill creation time descending then ascending, user name ascending then
     * descending, and absolute balance ascending then descending.
     */
    public static final Map<String, FilterType> billSortOptions;
    /**
     * Four entries that reuse the bill table's creation-time and balance label strings but map
     * them to credit creation time and absolute credit.
     */
    public static final Map<String, FilterType> creditSortOptions;
    /**
     * Three labels mapped to the codes positive, negative and zero.
     */
    public static final Map<String, String> balanceSignLabels;
    /**
     * Five labels mapped to codes that combine a sign with invoice or bill, plus one for order.
     */
    public static final Map<String, String> documentTypeLabels;
    /**
     * Six presets; size, get and containsKey go through AbstractMap, which walks the entry set, so
     * each call rebuilds all six DateRange objects and reads LocalDateTime.now again.
     */
    public static final Map<String, DateRange> dateRangeOptions;

    static {
        // Each builder is used once and dropped after build, so no writable reference to a
        // finished table remains.
        Map map = MapsKt.createMapBuilder();
        map.put("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646",
                new BillSortOptions(BillSortField.LATEST_BILL_CREATED_AT, SortDirection.DESC));
        map.put("\u0642\u062f\u06cc\u0645\u06cc \u062a\u0631\u06cc\u0646",
                new BillSortOptions(BillSortField.LATEST_BILL_CREATED_AT, SortDirection.ASC));
        map.put("\u0627\u0644\u0641\u0628\u0627 \u0622-\u06cc",
                new BillSortOptions(BillSortField.USER_NAME, SortDirection.ASC));
        map.put("\u0627\u0644\u0641\u0628\u0627 \u06cc-\u0622",
                new BillSortOptions(BillSortField.USER_NAME, SortDirection.DESC));
        map.put("\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a",
                new BillSortOptions(BillSortField.ABSOLUTE_BALANCE, SortDirection.ASC));
        map.put("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a",
                new BillSortOptions(BillSortField.ABSOLUTE_BALANCE, SortDirection.DESC));
        billSortOptions = MapsKt.build(map);
        Map map2 = MapsKt.createMapBuilder();
        map2.put("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646",
                new CreditSortOptions(CreditSortField.CREATED_AT, SortDirection.DESC));
        map2.put("\u0642\u062f\u06cc\u0645\u06cc \u062a\u0631\u06cc\u0646",
                new CreditSortOptions(CreditSortField.CREATED_AT, SortDirection.ASC));
        map2.put("\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a",
                new CreditSortOptions(CreditSortField.ABSOLUTE_CREDIT, SortDirection.ASC));
        map2.put("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a",
                new CreditSortOptions(CreditSortField.ABSOLUTE_CREDIT, SortDirection.DESC));
        creditSortOptions = MapsKt.build(map2);
        Map map3 = MapsKt.createMapBuilder();
        map3.put("\u0637\u0644\u0628\u06a9\u0627\u0631 \u0647\u0633\u062a\u0645", "positive");
        map3.put("\u0628\u062f\u0647\u06a9\u0627\u0631 \u0647\u0633\u062a\u0645", "negative");
        map3.put("\u062a\u0633\u0648\u06cc\u0647", "zero");
        balanceSignLabels = MapsKt.build(map3);
        Map map4 = MapsKt.createMapBuilder();
        map4.put("\u0641\u0627\u06a9\u062a\u0648\u0631 \u062e\u0631\u06cc\u062f", "negative-invoice");
        map4.put("\u0641\u0627\u06a9\u062a\u0648\u0631 \u0641\u0631\u0648\u0634", "positive-invoice");
        map4.put("\u0633\u0641\u0627\u0631\u0634", "order");
        map4.put("\u06af\u0631\u0641\u062a\u06cc\u062f", "positive-bill");
        map4.put("\u062f\u0627\u062f\u06cc\u062f", "negative-bill");
        documentTypeLabels = MapsKt.build(map4);
        // With only entrySet overridden, AbstractMap rejects put with
        // UnsupportedOperationException, and two reads on either side of midnight return different
        // bounds.
        dateRangeOptions = new AbstractMap<String, DateRange>() {
            @Override
            public Set<Map.Entry<String, DateRange>> entrySet() {
        Map map5 = MapsKt.createMapBuilder();
        // A single end-of-today timestamp is shared by every preset within one read, so all ranges
        // end at the same instant.
        String toDate = IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.endOfDay(LocalDateTime.now()));
        // Start points are computed from daysBefore each time the map is read, so a process that
        // stays alive gets current bounds for every preset.
        map5.put("\u0645\u0627\u0647 \u0627\u062e\u06cc\u0631", new DateRange(toDate, IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.daysBefore(30))));
        // The presets differ only in how far daysBefore reaches back: 30, 60, 90, 180 and 365
        // days.
        map5.put("\u062f\u0648 \u0645\u0627\u0647 \u0627\u062e\u06cc\u0631", new DateRange(toDate, IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.daysBefore(60))));
        map5.put("\u0641\u0635\u0644 \u0627\u062e\u06cc\u0631", new DateRange(toDate, IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.daysBefore(90))));
        map5.put("6 \u0645\u0627\u0647 \u0627\u062e\u06cc\u0631", new DateRange(toDate, IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.daysBefore(180))));
        map5.put("\u0633\u0627\u0644 \u0627\u062e\u06cc\u0631", new DateRange(toDate, IsoDateTimeKt.formatIsoDateTime(IsoDateTimeKt.daysBefore(365))));
        // The last entry has no preset start: both bounds take DateRange's defaults.
        map5.put("\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0646\u062a\u062e\u0627\u0628\u06cc",
                new DateRange());
        return MapsKt.build(map5).entrySet();
            }
        };
    }
}
