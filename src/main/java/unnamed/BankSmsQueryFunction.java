package unnamed;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao_Impl;

public final class BankSmsQueryFunction implements Function1 {
    public final String $endDate;
    public final String $partnerId;
    public final String $startDate;
    public final int kind;

    public BankSmsQueryFunction(int kind, String partnerId, String startDate, String endDate) {
        this.kind = kind;
        this.$partnerId = partnerId;
        this.$startDate = startDate;
        this.$endDate = endDate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object database) {
        int ordinal = kind;
        String endDate = $endDate;
        String startDate = $startDate;
        String partnerId = $partnerId;
        SqlConnection db = (SqlConnection) database;
        switch (ordinal) {
            case 0:
                Object f = BankSmsDao_Impl.updateSmsConnectionQuery(partnerId, startDate, endDate, db);
                return f;
            case 1:
                SQLiteStatement _stmt = db.prepare("\n        select total(case when bill.credit> 0 then bill.credit else 0 end) as positiveSum,\n        total(case when bill.credit < 0 then bill.credit else 0 end) as negativeSum,\n        count(case when bill.credit> 0 then bill.credit else null end) as positiveCount,\n        count(case when bill.credit < 0 then bill.credit else null end) as negativeCount\n        from bill where bill.deleted = 0 and partnerId = ?\n        and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?)\n    ");
                try {
                    _stmt.bindText(1, partnerId);
                    _stmt.bindText(2, startDate);
                    if (endDate == null) {
                        _stmt.bindNull(3);
                    } else {
                        _stmt.bindText(3, endDate);
                    }
                    if (endDate == null) {
                        _stmt.bindNull(4);
                    } else {
                        _stmt.bindText(4, endDate);
                    }
                    if (_stmt.step()) {
                        Long positiveSum = _stmt.isNull(0) ? null : Long.valueOf(_stmt.getLong(0));
                        Long negativeSum = _stmt.isNull(1) ? null : Long.valueOf(_stmt.getLong(1));
                        Long positiveCount = _stmt.isNull(2) ? null : Long.valueOf(_stmt.getLong(2));
                        Long negativeCount = _stmt.isNull(3) ? null : Long.valueOf(_stmt.getLong(3));
                        TransactionSummary summary = new TransactionSummary(positiveCount, positiveSum, negativeCount, negativeSum);
                        return summary;
                    }
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.TransactionSummary'.");
                } finally {
                    _stmt.close();
                }
            default:
                SQLiteStatement _stmt2 = db.prepare("\n            select\n            coalesce(SUM(profit), 0) as negativeSum,\n            coalesce(SUM(credit + paid), 0) as positiveSum\n            from Invoice i\n            inner join Bill on billId = i.invoiceId\n            where deleted = 0 and partnerId = ? and (credit < 0 OR  paid < 0)\n            and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?)\n            ");
                try {
                    _stmt2.bindText(1, partnerId);
                    _stmt2.bindText(2, startDate);
                    if (endDate == null) {
                        _stmt2.bindNull(3);
                    } else {
                        _stmt2.bindText(3, endDate);
                    }
                    if (endDate == null) {
                        _stmt2.bindNull(4);
                    } else {
                        _stmt2.bindText(4, endDate);
                    }
                    if (_stmt2.step()) {
                        Long invoiceNegativeSum = _stmt2.isNull(0) ? null : Long.valueOf(_stmt2.getLong(0));
                        Long invoicePositiveSum = _stmt2.isNull(1) ? null : Long.valueOf(_stmt2.getLong(1));
                        TransactionSummary invoiceSummary = new TransactionSummary(null, invoicePositiveSum, null, invoiceNegativeSum);
                        return invoiceSummary;
                    }
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.TransactionSummary'.");
                } finally {
                    _stmt2.close();
                }
        }
    }
}
