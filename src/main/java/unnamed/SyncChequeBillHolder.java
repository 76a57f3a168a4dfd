/*
 * Keeps the cheque-bill sync repository given at construction in a final field and has no
 * behaviour of its own.
 */
package unnamed;

import net.galrevo.booking.cheque.data.repository.SyncChequeBillRepositoryImpl;

public final class SyncChequeBillHolder {
    public final SyncChequeBillRepositoryImpl repository;

    public SyncChequeBillHolder(SyncChequeBillRepositoryImpl syncChequeBillRepositoryImpl) {
        this.repository = syncChequeBillRepositoryImpl;
    }
}
