package unnamed;

import net.galrevo.booking.cheque.bank.data.local.BankLocalDataSource;

/**
 * BankDataSource that holds the local data source it was constructed with.
 */
public final class BankLocalRepository implements BankDataSource {
    public final BankLocalDataSource localDataSource;

    public BankLocalRepository(BankLocalDataSource bankLocalDataSource) {
        this.localDataSource = bankLocalDataSource;
    }
}
