/*
 * Packages one bank SMS record so a database step can run later: the constructor captures sender,
 * timestamp, body, bank name, account number, balance, reference and note, and invoke passes them
 * all, together with the connection it receives, to BankSmsDao_Impl.updateSms.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao_Impl;

public final class BankSmsInsertAction implements Function1 {
    public final String sender;
    public final long timestamp;
    public final String body;
    public final String bankName;
    public final String accountNumber;
    public final long balance;
    public final String reference;
    public final String note;

    /**
     * Both longs come first here, unlike the field order, so callers pass timestamp and then
     * balance before the strings.
     */
    public BankSmsInsertAction(long timestamp, long balance, String sender, String body, String bankName, String accountNumber, String reference, String note) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.body = body;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.balance = balance;
        this.reference = reference;
        this.note = note;
    }

    @Override
    public Object invoke(Object connection) {

        // The argument must be a SqlConnection or the cast throws ClassCastException; updateSms's
        // result is returned unchanged.
        return BankSmsDao_Impl.updateSms(this.sender, this.timestamp, this.body, this.bankName, this.accountNumber, this.balance, this.reference, this.note, (SqlConnection) connection);
    }
}
