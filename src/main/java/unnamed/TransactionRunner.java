/*
 * Adds two suspending calls to a pooled connection: inTransaction, and withTransaction, which
 * takes a TransactionMode and a Function2 block.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends PooledDbConnection {
    Object inTransaction(Continuation continuation);

    Object withTransaction(TransactionMode transactionMode, Function2 function2, Continuation continuation);
}
