/*
 * Builds one aggregate SQL query over ChequeView that returns a single row of counts and
 * absolute-amount totals, split into paid, received and spent (cheque_status 3) groups and
 * narrowed by optional status, date and text filters. The SQL text is assembled on each call
 * because the status IN-list gets one placeholder per element of activeStatuses. The text, the raw
 * filter values and the list size go into a ChequeSummaryQuery. Room's FlowUtil.createFlow turns
 * that query into a Flow that observes the ChequeView table.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.StringUtil;

import java.util.List;

import net.galrevo.booking.RoomDatabases.TransactionTypeConverter;

@SuppressWarnings("unchecked")
public final class ChequeSummaryRepository implements ChequeDao {
    /**
     * Database the summary flow is created against; the code here only reads this field.
     */
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfCheque;
    public final MultiEntityInsertAdapter __deleteAdapterOfCheque;
    public final ChequeQueryLock __chequeQueryLock = new ChequeQueryLock();
    public final TransactionTypeConverter __transactionTypeConverter = new TransactionTypeConverter();

    public ChequeSummaryRepository(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCheque = new MultiEntityInsertAdapter(this, 5);
        this.__deleteAdapterOfCheque = new MultiEntityInsertAdapter(6);
    }

    /**
     * The int flags act as switches that the SQL compares with 0 or 1, and each date or search
     * group is skipped when its first placeholder is NULL. filterStatusType, showPaid and
     * showReceived only matter when filterMode is not 0.
     */
    public final Flow observeChequeSummary(final int filterMode,
            final int filterStatusType, final List activeStatuses,
            final int showPaid, final int showReceived, final String issueDateFrom,
            final String issueDateTo, final String dueDateFrom, final String dueDateTo,
            final String searchQuery) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("        SELECT\n");
        stringBuilder.append("            COUNT(*) AS totalCount,\n");
        // ABS counts every amount as a magnitude whatever its sign, e.g. credits -100 and 250 give
        // totalAmount 350. COALESCE turns the NULL that SUM yields over zero rows into 0.
        stringBuilder.append("            COALESCE(SUM(ABS(credit)), 0) AS totalAmount,\n");
        // Paid and received figures leave out status 3 rows, which appear only in the spent
        // columns. So paidCount plus receivedCount plus spentCount can fall below totalCount when
        // some rows have another chequeType.
        stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'PAID'     AND cheque_status != 3 THEN 1          ELSE 0 END), 0) AS paidCount,\n");
        stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'PAID'     AND cheque_status != 3 THEN ABS(credit) ELSE 0 END), 0) AS paidAmount,\n");
        stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'RECEIVED' AND cheque_status != 3 THEN 1          ELSE 0 END), 0) AS receivedCount,\n");
        stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'RECEIVED' AND cheque_status != 3 THEN ABS(credit) ELSE 0 END), 0) AS receivedAmount,\n");
        // COUNT skips the NULL that a CASE without ELSE gives, so only status 3 rows are counted,
        // and COUNT yields 0 rather than NULL when there are no rows.
        stringBuilder.append("            COUNT(CASE WHEN cheque_status = 3 THEN 1 END) AS spentCount,\n");
        stringBuilder.append("            COALESCE(SUM(CASE WHEN cheque_status = 3 THEN ABS(credit) ELSE 0 END), 0) AS spentAmount\n");
        stringBuilder.append("        FROM ChequeView\n");
        // The constant true condition lets every filter below begin with AND.
        stringBuilder.append("        WHERE 1=1\n");
        stringBuilder.append("        \n");
        stringBuilder.append("      AND (\n");
        // With the first placeholder at 0 the whole group is true; otherwise a row passes if any
        // branch whose switch is 1 matches.
        stringBuilder.append("            ? = 0\n");
        stringBuilder.append("        OR  (?  = 1 AND cheque_status IN (");
        final int _inputSize = activeStatuses.size();
        // Writes one comma-separated placeholder per list element, e.g. three statuses give ?,?,?,
        // so the list size fixes how many arguments the statement expects.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append("))");
        stringBuilder.append("\n");
        stringBuilder.append("        OR  (");
        stringBuilder.append("?");
        stringBuilder.append("   = 1 AND chequeType = 'PAID' AND cheque_status != 3)");
        stringBuilder.append("\n");
        stringBuilder.append("        OR  (");
        stringBuilder.append("?");
        stringBuilder.append(" = 1 AND chequeType = 'RECEIVED' AND cheque_status != 3)");
        stringBuilder.append("\n");
        stringBuilder.append("      )");
        stringBuilder.append("\n");
        stringBuilder.append("      AND (");
        stringBuilder.append("?");
        // Each date bound is inclusive (>= and <=) and drops out when its first placeholder is
        // NULL.
        stringBuilder.append(" IS NULL OR cheque_issueDate >= ");
        stringBuilder.append("?");
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("      AND (");
        stringBuilder.append("?");
        stringBuilder.append("   IS NULL OR cheque_issueDate <= ");
        stringBuilder.append("?");
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("      AND (");
        stringBuilder.append("?");
        stringBuilder.append("   IS NULL OR cheque_dueDate   >= ");
        stringBuilder.append("?");
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("      AND (");
        stringBuilder.append("?");
        stringBuilder.append("     IS NULL OR cheque_dueDate   <= ");
        stringBuilder.append("?");
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("      AND (");
        stringBuilder.append("?");
        stringBuilder.append(" IS NULL");
        stringBuilder.append("\n");
        // Each LIKE wraps the term in % wildcards for a substring match, and a match in any one
        // column is enough. For example, the term 500 matches a credit of -1500 through the text
        // of ABS(credit).
        stringBuilder.append("           OR cheque_sayadiId        LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%'");
        stringBuilder.append("\n");
        stringBuilder.append("           OR issuer_partner_name    LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%'");
        stringBuilder.append("\n");
        stringBuilder.append("           OR receiver_partner_name  LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%'");
        stringBuilder.append("\n");
        stringBuilder.append("           OR CAST(ABS(credit) AS TEXT) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        final String _sql = stringBuilder.toString();
        // Naming ChequeView ties the flow to changes in that table.
        final String[] _tableNames = new String[] {"ChequeView"};
        // _inputSize travels with the SQL because the number of list placeholders varies from call
        // to call.
        final ChequeSummaryQuery _statement = new ChequeSummaryQuery(_sql, filterMode, filterStatusType, activeStatuses, _inputSize, showPaid, showReceived, issueDateFrom, issueDateTo, dueDateFrom, dueDateTo, searchQuery);
        return FlowUtil.createFlow(__db, false, _tableNames, _statement);
    }

}
