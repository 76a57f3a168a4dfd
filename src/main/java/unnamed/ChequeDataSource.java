/*
 * Contract for reading cheque data: the list, summary and spend-list queries return a DataFlow,
 * with both list queries paged, while the detail and linked-bill lookups take a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ChequeDataSource {
   DataFlow getChequeList(ChequeQuery query, int page);

   DataFlow getChequeSummary(ChequeQuery query);

   DataFlow getSpendChequeList(ChequeQuery query, int page);

   Object getChequeDetail_gIAlu_s(String chequeId, Continuation continuation);

   Object getChequeLinkedBillDataByBillId_gIAlu_s(String billId, Continuation continuation);
}
