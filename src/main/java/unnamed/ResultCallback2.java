package unnamed;

/**
 * Receives a single TransactionType result.
 */
public interface ResultCallback2 {

    void onResult(TransactionType transactionType);
}
