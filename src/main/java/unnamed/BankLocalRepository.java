/*
 * Implements BankDataSource by passing both the lookup of one bank by id and the full bank list
 * straight to the wrapped BankLocalDataSource, with no caching or mapping of its own.
 */
package unnamed;

import java.util.List;

import net.galrevo.booking.cheque.bank.data.local.BankLocalDataSource;

public final class BankLocalRepository implements BankDataSource {
    public final BankLocalDataSource localDataSource;

    public BankLocalRepository(BankLocalDataSource bankLocalDataSource) {
        this.localDataSource = bankLocalDataSource;
    }

    @Override
    public BankModel getBankById(Integer id) {
        return localDataSource.getBankById(id);
    }

    @Override
    public List<BankModel> getBanks() {
        return localDataSource.getBanks();
    }
}
