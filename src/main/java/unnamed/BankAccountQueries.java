package unnamed;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlin.text.StringsKt;

import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.components.FilterOptionKt;
import net.galrevo.booking.entities.AccountType;
import net.galrevo.booking.utilModule.general.StringUtilsKt;

/**
 * The bank account list's queries (moved unchanged out of CommonUtils2, which does not compile).
 */
public final class BankAccountQueries {
    private BankAccountQueries() {
    }

    /**
     * The deleted flag becomes the literal 1 or 0. The search term is tried as typed, with Persian
     * digits made English, and with English digits made Persian, so names stored with either digit
     * set match. The outer COUNT runs over the grouped subquery, so joined transaction rows do not
     * count an account twice.
     */
    public static SimpleSQLiteQuery buildAccountCountQuery(BankAccountsUiState uiState, String searchQuery) {
        StringBuilder query = new StringBuilder();
        query.append(StringsKt.trimIndent(
                "\n            SELECT COUNT(*) AS account_count\n            FROM (\n                SELECT ba.bankAccountId\n                FROM BankAccount ba\n                LEFT OUTER JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId\n                LEFT OUTER JOIN (\n                    SELECT transactionBankId, MAX(transactionId) AS last_trx\n                    FROM BankTransaction\n                    GROUP BY transactionBankId\n                ) last_trx ON ba.bankAccountId = last_trx.transactionBankId\n                LEFT OUTER JOIN Bill b ON b.billId = bt.transactionConnectingId\n                WHERE ba.bankAccountDeleted = "
                        + (uiState.getDeleted() ? 1 : 0)
                        + "\n            "
        ));

        // quotes are doubled so the text stays inside the SQL string literal
        String searchText = uiState.getSearchQuery().replace("'", "''");
        if (!StringsKt.isBlank(searchText)) {
            String englishDigitsQuery = StringUtilsKt.replacePersianDigitsWithEnglishDigits(searchText);
            String persianDigitsQuery = StringUtilsKt.replaceEnglishDigitsWithPersianDigits(searchText);
            query.append(" AND (");
            query.append(" ba.bankAccountName LIKE '%" + searchText + "%' ");
            query.append(" OR ba.bankAccountName LIKE '%" + englishDigitsQuery + "%' ");
            query.append(" OR ba.bankAccountName LIKE '%" + persianDigitsQuery + "%' ");
            query.append(") ");
        }

        StringBuilder result = query.append(" GROUP BY ba.bankAccountId) sub");
        return new SimpleSQLiteQuery(result.toString(), null);
    }

    public static SimpleSQLiteQuery buildAccountListQuery(BankAccountsUiState uiState, String searchQuery) {
        StringBuilder query = new StringBuilder();
        // The balance sums credits only from transactions whose deleted flag is 0. Accounts with
        // no transactions still appear because the joins are outer joins.
        query.append("SELECT ba.*, sum(case when bt.transactionDeleted = 0 then transactionCredit else 0 end) as balance ");
        query.append(StringsKt.trimIndent(
                "\n        FROM BankAccount ba\n        LEFT OUTER JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId\n        LEFT OUTER JOIN\n            (SELECT transactionBankId, max(transactionId) AS last_trx FROM BankTransaction GROUP BY transactionBankId) last_trx\n            ON ba.bankAccountId = last_trx.transactionBankId\n        LEFT OUTER JOIN Bill b ON b.billId = bt.transactionConnectingId\n        WHERE ba.bankAccountDeleted = "
                        + (uiState.getDeleted() ? 1 : 0)
                        + "\n        "
        ));

        // quotes are doubled so the text stays inside the SQL string literal
        String searchText = uiState.getSearchQuery().replace("'", "''");
        if (!StringsKt.isBlank(searchText)) {
            String englishDigitsQuery = StringUtilsKt.replacePersianDigitsWithEnglishDigits(searchText);
            String persianDigitsQuery = StringUtilsKt.replaceEnglishDigitsWithPersianDigits(searchText);
            query.append(" AND (");
            query.append(" ba.bankAccountName LIKE '%" + searchText + "%' ");
            query.append(" OR ba.bankAccountName LIKE '%" + englishDigitsQuery + "%' ");
            query.append(" OR ba.bankAccountName LIKE '%" + persianDigitsQuery + "%' ");
            query.append(") ");
        }

        int cashType = AccountType.CASH.getValue();
        int bankType = AccountType.BANK.getValue();
        // The default order ranks accounts by type first. Within a type it puts the latest
        // transaction id first, falling back to the account id for accounts with no transactions.
        String defaultOrder = " GROUP BY ba.bankAccountId order by (ba.bankAccountType = " + cashType
                + ") DESC,            (ba.bankAccountType = " + bankType
                + ") DESC,            (ba.bankAccountType = " + AccountType.OtherTypes.getValue()
                + ") DESC, case when last_trx.last_trx is null then ba.bankAccountId else last_trx.last_trx end DESC";

        FilterOption sort = uiState.getFilterState().getSort();
        if (sort != null) {
            // The first sort option is the default order. Any other option's query text is
            // appended as is after ORDER BY.
            if (sort.equals(FilterOptionKt.getBankAccountsSorts().get(0))) {
                query.append(defaultOrder);
            } else {
                query.append(" GROUP BY ba.bankAccountId  ORDER BY " + sort.getQueryLocal());
            }
        } else {
            query.append(defaultOrder);
        }

        return new SimpleSQLiteQuery(query.toString(), null);
    }
}
