/*
 * One Function1 with two behaviours, fixed by which constructor was used. Mode 0 runs an
 * income/expense summary query on the connection passed to invoke. Mode 1 forwards its stored
 * row-layout values, plus the placement scope passed to invoke, to RowMeasurePolicy.a. The shared
 * fields hold different data in each mode, so invoke casts them back according to mode, and a
 * mismatch raises ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.sqlite.SQLiteStatement;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class DualModeFunction implements Function1 {

  /**
   * Mode 1 constructor: mainAxisLayoutSize is kept in includeArchived and offset in
   * connectionType, which is where the default branch of invoke reads them.
   */
  public DualModeFunction(Placeable[] placeables, RowMeasurePolicy measurePolicy, int mainAxisLayoutSize, int offset, int[] sizes) {
      this.mode = 1;
      this.first = placeables;
      this.second = measurePolicy;
      this.includeArchived = mainAxisLayoutSize;
      this.connectionType = offset;
      this.third = sizes;
  }

  @Override
  public Object invoke(Object p) {
    Object object = this.second;
    Object object1 = this.first;

    switch (this.mode) {
      case 0:

        final String categoryId = (String) object1;
        final String dateFrom = (String) object;
        final String dateTo = (String) this.third;

        final SamplerCompat sqLiteCon = (SamplerCompat) p;


        // getClass throws NullPointerException for a null connection before the statement is
        // prepared.
        sqLiteCon.getClass();
        // Each filter treats NULL as no limit, so every nullable value is bound to two
        // placeholders, one for the test and one for the comparison. An aggregate without GROUP BY
        // yields one row, and with no matches COALESCE makes the amount 0. Credits of -50 and 30
        // total 80 because of ABS.
        final String _sql = "\n        SELECT\n            COUNT(r.id) AS totalRecordsCount,\n            COALESCE(SUM(ABS(r.credit)), 0) AS totalAmount\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        WHERE r.deleted = 0\n          AND (? = 1 OR c.archived = 0)\n          AND (? IS NULL OR r.categoryId = ?)\n          AND (? IS NULL OR date(r.date) >= date(?))\n          AND (? IS NULL OR date(r.date) <= date(?))\n          AND (? = 0\n               OR (? = 1 AND r.connectingId IS NOT NULL)\n               OR (? = 2 AND r.connectingId IS NULL))\n    ";



        final SQLiteStatement _stmt = sqLiteCon.prepare(_sql);

        IncomeExpenseRecordSummary summary;
        // Placeholder 1 gets includeArchived: 1 also counts records in archived categories, and
        // any other value keeps only categories with archived = 0.
        try {
          // includeArchivedCategory
          _stmt.bindLong(1, (long) this.includeArchived);
          if (categoryId == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindText(2, categoryId);
          }

          if (categoryId == null) {
            _stmt.bindNull(3);
          } else {
            _stmt.bindText(3, categoryId);
          }
          if (dateFrom == null) {
            _stmt.bindNull(4);
          } else {
            _stmt.bindText(4, dateFrom);
          }

          if (dateFrom == null) {
            _stmt.bindNull(5);
          } else {
            _stmt.bindText(5, dateFrom);
          }

          if (dateTo == null) {
            _stmt.bindNull(6);
          } else {
            _stmt.bindText(6, dateTo);
          }

          if (dateTo == null) {
            _stmt.bindNull(7);
          } else {
            _stmt.bindText(7, dateTo);
          }

          long connection = this.connectionType;
          // Bound to three placeholders: 0 keeps all records, 1 only those with a connectingId, 2
          // only those without, and any other value matches nothing.
          _stmt.bindLong(8, connection);
          _stmt.bindLong(9, connection);
          _stmt.bindLong(10, connection);

          if (_stmt.step()) {
            // The count is narrowed to int; the amount stays long.
            int totalRecordsCount = (int) _stmt.getLong(0);
            long totalAmount = _stmt.getLong(1);
            summary = new IncomeExpenseRecordSummary(
                    totalRecordsCount,
                    totalAmount
            );
          } else {
            summary = null;
          }
        } finally {
          // Closing in finally releases the statement even when binding or stepping throws.
          _stmt.close();
        }

        return summary;

      default:

        Placeable[] placeables = (Placeable[]) object1;
        RowMeasurePolicy measurePolicy = (RowMeasurePolicy) object;
        int[] sizes = (int[]) this.third;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p;

        return RowMeasurePolicy.a(placeables, measurePolicy, this.includeArchived, this.connectionType, sizes, placementScope);

    }
  }

  public DualModeFunction(int includeArchivedCategory, int connectionType, String categoryId, String dateFrom, String dateTo) {

      this.mode = 0;

      this.includeArchived = includeArchivedCategory;
      this.first = categoryId;
      this.second = dateFrom;
      this.third = dateTo;
      this.connectionType = connectionType;
  }

  public final int mode;

  public final Serializable first;

  public final Object second;

  public final Serializable third;


public final int connectionType;
  public final int includeArchived;


}
