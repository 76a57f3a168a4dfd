/*
 * Holds one SyncChequeRepositoryImpl, fixed at construction, with no behaviour of its own.
 */
package unnamed;

import net.galrevo.booking.cheque.data.repository.SyncChequeRepositoryImpl;

public final class SyncChequeRepositoryHolder {
    public final SyncChequeRepositoryImpl repository;

    public SyncChequeRepositoryHolder(SyncChequeRepositoryImpl repository) {
        this.repository = repository;
    }
}
