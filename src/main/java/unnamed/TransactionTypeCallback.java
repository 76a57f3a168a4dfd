/*
 * Callback contract that delivers a chosen TransactionType through onResult.
 */
package unnamed;

public interface TransactionTypeCallback {

    void onResult(TransactionType transactionType);
}
