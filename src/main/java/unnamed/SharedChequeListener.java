package unnamed;

/**
 * What the shared cheque list adapter hands row clicks to (AdapterPagingSharedCheque.setListener).
 */
public interface SharedChequeListener {
}
