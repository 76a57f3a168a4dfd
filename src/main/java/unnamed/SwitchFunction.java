/*
 * Single-argument function that dispatches on switching_field to one of 29 numbered cases or a
 * default: navigation transitions from BillInvoiceNavigationKt (0–6), book queries run on a SQL
 * connection (7–12), and Compose helpers, filter-option callbacks, a device-style lookup and
 * draw-scope callbacks for the rest. Each instance is fixed to one case at construction, so the
 * one class serves as many distinct lambdas. The query cases prepare a statement, map each row
 * into a result object and close the statement in a finally block, whether mapping succeeds or
 * throws.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceNavigationKt;
import org.bson.types.ObjectId;

public final class SwitchFunction implements Function1 {

    /**
     * Case selector fixed at construction; values outside 0–28 fall to the default draw-scope
     * callback.
     */
    public final int switching_field;

    @Override
    public final Object invoke(Object p) {
        int r = this.switching_field;
        switch (r) {
            case 0:
                // Cases 0 to 6 forward the transition state to the matching enter or exit
                // transition builder.
                return BillInvoiceNavigationKt.exitTransitionForward((AnimatedTransitionState) p);
            case 1:
                return BillInvoiceNavigationKt.enterTransitionNext((AnimatedTransitionState) p);
            case 2:
                return BillInvoiceNavigationKt.exitTransitionNext((AnimatedTransitionState) p);
            case 3:
                return BillInvoiceNavigationKt.enterTransitionStart((AnimatedTransitionState) p);
            case 4:
                return BillInvoiceNavigationKt.exitTransitionStart((AnimatedTransitionState) p);
            case 5:
                return BillInvoiceNavigationKt.enterTransitionEnd((AnimatedTransitionState) p);
            case 6:
                return BillInvoiceNavigationKt.exitTransitionBack((AnimatedTransitionState) p);
            case 7:
                SqlConnection connection = (SqlConnection) p;
                // Fails with NullPointerException when no connection is passed, before any
                // statement is prepared.
                connection.getClass();
                // The left join keeps books that have no partners, with a count of 0, since
                // count(distinct ...) ignores the NULL partnerId; deleted books are excluded and
                // GROUP BY gives one row per book.
                final String _sql = "select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 0 group by book.bookId";
                // The statement must be closed on every path, which the finally below ensures even
                // when a row throws.
                final SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    // Rows are appended in the order SQLite returns them; GROUP BY without ORDER
                    // BY fixes no particular order.
                    final List<BookWithPartnersCount> _result = new ArrayList<BookWithPartnersCount>();
                    // Each step advances one row; the loop ends when step returns false, leaving
                    // an empty list when there are no books.
                    while (_stmt.step()) {
                        final BookWithPartnersCount _item;
                        final ObjectId _tmpId;
                        final String _tmp;
                        if (_stmt.isNull(0)) {
                            // A NULL id column gives a null text that goes into parseId like any
                            // other value.
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(0);
                        }
                        // If parseId yields null the whole query aborts with IllegalStateException
                        // and no partial list is returned.
                        _tmpId = Helpers.parseId(_tmp);
                        if (_tmpId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final String _tmpName;
                        // The name may be null and is passed through unchanged.
                        if (_stmt.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(1);
                        }
                        final int _tmpPartnersCount;
                        // The count is read as a long and narrowed to int.
                        _tmpPartnersCount = (int) (_stmt.getLong(2));
                        // Each row becomes a new BookWithPartnersCount; the list is complete
                        // before it is returned.
                        _item = new BookWithPartnersCount(_tmpId,_tmpName,_tmpPartnersCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // This close runs both for the normal return and for the IllegalStateException
                    // thrown on a null id.
                    _stmt.close();
                }
            case 8:
                SqlConnection connection8 = (SqlConnection) p;
                connection8.getClass();
                final String _sql8 = "select * from book where deleted = 0";
                // Returns all non-deleted books with every column mapped into a BookDto.
                final SQLiteStatement _stmt8 = connection8.prepare(_sql8);
                try {
                    // The seven position values are computed once, before stepping, and reused for
                    // every row.
                    final int _columnIndexOfId8 = androidx.room.util.e.c(_stmt8, "bookId");
                    final int _columnIndexOfV = androidx.room.util.e.c(_stmt8, "v");
                    final int _columnIndexOfDeleted = androidx.room.util.e.c(_stmt8, "deleted");
                    final int _columnIndexOfName = androidx.room.util.e.c(_stmt8, "name");
                    final int _columnIndexOfBookBalance = androidx.room.util.e.c(_stmt8, "bookBalance");
                    final int _columnIndexOfPositiveBalance = androidx.room.util.e.c(_stmt8, "positiveBalance");
                    final int _columnIndexOfNegativeBalance = androidx.room.util.e.c(_stmt8, "negativeBalance");
                    // An empty table, or one where every book is deleted, yields an empty list
                    // rather than an error.
                    final List<BookDto> _result8 = new ArrayList<BookDto>();
                    while (_stmt8.step()) {
                        final BookDto _item8;
                        final ObjectId _tmpId8;
                        final String _tmp8;
                        if (_stmt8.isNull(_columnIndexOfId8)) {
                            _tmp8 = null;
                        } else {
                            _tmp8 = _stmt8.getText(_columnIndexOfId8);
                        }
                        // The bookId column must yield an ObjectId; a null result throws
                        // IllegalStateException and nothing is returned.
                        _tmpId8 = Helpers.parseId(_tmp8);
                        if (_tmpId8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final ObjectId _tmpActiveVersionId;
                        final String _tmp_1;
                        if (_stmt8.isNull(_columnIndexOfV)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt8.getText(_columnIndexOfV);
                        }
                        // Column v must also yield an ObjectId, under the same rule as bookId.
                        _tmpActiveVersionId = Helpers.parseId(_tmp_1);
                        if (_tmpActiveVersionId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final boolean _tmpDeleted;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt8.getLong(_columnIndexOfDeleted));
                        // Any nonzero value counts as deleted; since the query keeps only deleted
                        // = 0, this is false for these rows.
                        _tmpDeleted = _tmp_2 != 0;
                        final String _tmpName_1;
                        // The name is nullable here too and copied as is.
                        if (_stmt8.isNull(_columnIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _stmt8.getText(_columnIndexOfName);
                        }
                        final long _tmpBookBalance;
                        // The three balance columns are read as plain longs.
                        _tmpBookBalance = _stmt8.getLong(_columnIndexOfBookBalance);
                        final long _tmpPositiveBalance;
                        _tmpPositiveBalance = _stmt8.getLong(_columnIndexOfPositiveBalance);
                        final long _tmpNegativeBalance;
                        _tmpNegativeBalance = _stmt8.getLong(_columnIndexOfNegativeBalance);
                        // Argument order is id, v, deleted flag, name, then the three balances;
                        // swapping two of the longs would still compile and misplace values.
                        _item8 = new BookDto(_tmpId8,_tmpActiveVersionId,_tmpDeleted,_tmpName_1,_tmpBookBalance,_tmpPositiveBalance,_tmpNegativeBalance);
                        _result8.add(_item8);
                    }
                    return _result8;
                } finally {
                    _stmt8.close();
                }
            // Runs the same query and row mapping as case 8.
            case 9:
                SqlConnection connection9 = (SqlConnection) p;
                connection9.getClass();
                final String _sql9 = "select * from book where deleted = 0";
                final SQLiteStatement _stmt9 = connection9.prepare(_sql9);
                try {
                    final int _columnIndexOfId9 = androidx.room.util.e.c(_stmt9, "bookId");
                    final int _columnIndexOfV = androidx.room.util.e.c(_stmt9, "v");
                    final int _columnIndexOfDeleted = androidx.room.util.e.c(_stmt9, "deleted");
                    final int _columnIndexOfName = androidx.room.util.e.c(_stmt9, "name");
                    final int _columnIndexOfBookBalance = androidx.room.util.e.c(_stmt9, "bookBalance");
                    final int _columnIndexOfPositiveBalance = androidx.room.util.e.c(_stmt9, "positiveBalance");
                    final int _columnIndexOfNegativeBalance = androidx.room.util.e.c(_stmt9, "negativeBalance");
                    final List<BookDto> _result9 = new ArrayList<BookDto>();
                    while (_stmt9.step()) {
                        final BookDto _item9;
                        final ObjectId _tmpId9;
                        final String _tmp_3;
                        if (_stmt9.isNull(_columnIndexOfId9)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt9.getText(_columnIndexOfId9);
                        }
                        _tmpId9 = Helpers.parseId(_tmp_3);
                        if (_tmpId9 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final ObjectId _tmpActiveVersionId_1;
                        final String _tmp_4;
                        if (_stmt9.isNull(_columnIndexOfV)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt9.getText(_columnIndexOfV);
                        }
                        _tmpActiveVersionId_1 = Helpers.parseId(_tmp_4);
                        if (_tmpActiveVersionId_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final boolean _tmpDeleted_1;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt9.getLong(_columnIndexOfDeleted));
                        _tmpDeleted_1 = _tmp_5 != 0;
                        final String _tmpName_2;
                        if (_stmt9.isNull(_columnIndexOfName)) {
                            _tmpName_2 = null;
                        } else {
                            _tmpName_2 = _stmt9.getText(_columnIndexOfName);
                        }
                        final long _tmpBookBalance_1;
                        _tmpBookBalance_1 = _stmt9.getLong(_columnIndexOfBookBalance);
                        final long _tmpPositiveBalance_1;
                        _tmpPositiveBalance_1 = _stmt9.getLong(_columnIndexOfPositiveBalance);
                        final long _tmpNegativeBalance_1;
                        _tmpNegativeBalance_1 = _stmt9.getLong(_columnIndexOfNegativeBalance);
                        _item9 = new BookDto(_tmpId9,_tmpActiveVersionId_1,_tmpDeleted_1,_tmpName_2,_tmpBookBalance_1,_tmpPositiveBalance_1,_tmpNegativeBalance_1);
                        _result9.add(_item9);
                    }
                    return _result9;
                } finally {
                    _stmt9.close();
                }
            // Also the same query and row mapping as case 8.
            case 10:
                SqlConnection connection10 = (SqlConnection) p;
                connection10.getClass();
                final String _sql10 = "select * from book where deleted = 0";
                final SQLiteStatement _stmt10 = connection10.prepare(_sql10);
                try {
                    final int _columnIndexOfId10 = androidx.room.util.e.c(_stmt10, "bookId");
                    final int _columnIndexOfV = androidx.room.util.e.c(_stmt10, "v");
                    final int _columnIndexOfDeleted = androidx.room.util.e.c(_stmt10, "deleted");
                    final int _columnIndexOfName = androidx.room.util.e.c(_stmt10, "name");
                    final int _columnIndexOfBookBalance = androidx.room.util.e.c(_stmt10, "bookBalance");
                    final int _columnIndexOfPositiveBalance = androidx.room.util.e.c(_stmt10, "positiveBalance");
                    final int _columnIndexOfNegativeBalance = androidx.room.util.e.c(_stmt10, "negativeBalance");
                    final List<BookDto> _result10 = new ArrayList<BookDto>();
                    while (_stmt10.step()) {
                        final BookDto _item10;
                        final ObjectId _tmpId10;
                        final String _tmp_6;
                        if (_stmt10.isNull(_columnIndexOfId10)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _stmt10.getText(_columnIndexOfId10);
                        }
                        _tmpId10 = Helpers.parseId(_tmp_6);
                        if (_tmpId10 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final ObjectId _tmpActiveVersionId_2;
                        final String _tmp_7;
                        if (_stmt10.isNull(_columnIndexOfV)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _stmt10.getText(_columnIndexOfV);
                        }
                        _tmpActiveVersionId_2 = Helpers.parseId(_tmp_7);
                        if (_tmpActiveVersionId_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        final boolean _tmpDeleted_2;
                        final int _tmp_8;
                        _tmp_8 = (int) (_stmt10.getLong(_columnIndexOfDeleted));
                        _tmpDeleted_2 = _tmp_8 != 0;
                        final String _tmpName_3;
                        if (_stmt10.isNull(_columnIndexOfName)) {
                            _tmpName_3 = null;
                        } else {
                            _tmpName_3 = _stmt10.getText(_columnIndexOfName);
                        }
                        final long _tmpBookBalance_2;
                        _tmpBookBalance_2 = _stmt10.getLong(_columnIndexOfBookBalance);
                        final long _tmpPositiveBalance_2;
                        _tmpPositiveBalance_2 = _stmt10.getLong(_columnIndexOfPositiveBalance);
                        final long _tmpNegativeBalance_2;
                        _tmpNegativeBalance_2 = _stmt10.getLong(_columnIndexOfNegativeBalance);
                        _item10 = new BookDto(_tmpId10,_tmpActiveVersionId_2,_tmpDeleted_2,_tmpName_3,_tmpBookBalance_2,_tmpPositiveBalance_2,_tmpNegativeBalance_2);
                        _result10.add(_item10);
                    }
                    return _result10;
                } finally {
                    _stmt10.close();
                }
            case 11:
                SqlConnection connection11 = (SqlConnection) p;
                connection11.getClass();
                // Fetches the bookId of any one non-deleted book; without ORDER BY, which row
                // comes back is up to SQLite.
                final String _sql11 = "select book.bookId from book where book.deleted = 0 limit 1";
                final SQLiteStatement _stmt11 = connection11.prepare(_sql11);
                try {
                    if (_stmt11.step()) {
                        final String _result11;
                        // Column 0 is read with getText directly, with no isNull check as in the
                        // other cases.
                        _result11 = _stmt11.getText(0);
                        return _result11;
                    } else {
                        // No non-deleted book means no row, which is an error here rather than a
                        // null result.
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
                    }
                } finally {
                    _stmt11.close();
                }
            case 12:
                SqlConnection connection12 = (SqlConnection) p;
                connection12.getClass();
                final String _sql12 = "select COUNT(*) from book where deleted = 0";
                final SQLiteStatement _stmt12 = connection12.prepare(_sql12);
                try {
                    final int _result12;
                    // COUNT(*) yields one row; the else branch returning 0 covers only step
                    // returning false.
                    if (_stmt12.step()) {
                        _result12 = (int) (_stmt12.getLong(0));
                    } else {
                        _result12 = 0;
                    }
                    // The int is boxed to Integer because invoke returns Object.
                    return _result12;
                } finally {
                    _stmt12.close();
                }
            case 13:
                return BorderKt.b((CaptureDrawScope) p);
            case 14:
                List list = (List) p;
                // Expects a list of at least three numbers, read as floats at positions 0, 1 and
                // 2; a shorter list throws IndexOutOfBoundsException and a non-Number entry throws
                // ClassCastException.
                return AppBarKt.BottomAppBarState(((Number) list.get(0)).floatValue(),((Number) list.get(1)).floatValue(),((Number) list.get(2)).floatValue());
            case 15:
                return BottomSheetScaffoldKt.g((SheetScaffoldInput) p);
            case 16:
                // Cases 16 to 26 forward the filter option or list to the matching
                // BottomSheetScreensKt callback.
                return BottomSheetScreensKt.ignoreAccountsSortOption((FilterOption) p);
            case 17:
                return BottomSheetScreensKt.ignoreAccountOption((FilterOption) p);
            case 18:
                return BottomSheetScreensKt.ignoreTransactionList((List) p);
            case 19:
                return BottomSheetScreensKt.ignoreDateOption((FilterOption) p);
            case 20:
                return BottomSheetScreensKt.ignoreSortOption((FilterOption) p);
            case 21:
                return BottomSheetScreensKt.onFilterOptionSelected((FilterOption) p);
            case 22:
                return BottomSheetScreensKt.ignoreSheetOption((FilterOption) p);
            case 23:
                // Cases 18 and 23 take a List instead of a FilterOption; the wrong type fails with
                // ClassCastException.
                return BottomSheetScreensKt.ignoreDateListChanged((List) p);
            case 24:
                return BottomSheetScreensKt.ignoreFilterOption((FilterOption) p);
            case 25:
                return BottomSheetScreensKt.ignoreTransactionOption((FilterOption) p);
            case 26:
                return BottomSheetScreensKt.ignoreFilterSelection((FilterOption) p);
            case 27:
                LocalValueScope scope = (LocalValueScope) p;
                // Reads the current Context from the composition locals so the device's features
                // can be queried.
                androidx.compose.runtime.n localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                LocalValueMap value = (LocalValueMap) scope;
                value.getClass();
                Object object;
                // leanback marks a TV device
                if (!((Context) CompositionLocalMapKt.read(value, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DeviceStyles.Companion.getClass();
                    // The style is chosen on each call from the Context in scope, so it is not
                    // cached between calls.
                    object = StandardDeviceStyle.DEFAULT;
                } else {
                    object = TvDeviceStyle.DEFAULT;
                }
                return object;
            case 28:
                return ButtonKt.f((FieldSetter) p);
            default:
                // Covers every value not listed above, including negative ones.
                return CacheDrawScopeDragShadowCallback.a((CaptureDrawScope) p);
        }
    }

    public SwitchFunction(int ordinal) {
        this.switching_field = ordinal;
    }
}
