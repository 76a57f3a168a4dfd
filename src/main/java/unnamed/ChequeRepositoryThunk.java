/*
 * Defers a repository query as a no-argument function; the variant chosen at construction selects
 * which static ChequeRepositoryImpl entry point runs with the stored repository and query.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.data.repository.ChequeRepositoryImpl;

public final class ChequeRepositoryThunk implements Function0 {
    /**
     * Fixed at construction and read on every invoke; only 0 is singled out.
     */
    public final int variant;
    public final ChequeRepositoryImpl repository;
    public final ChequeQuery2 query;

    public ChequeRepositoryThunk(ChequeRepositoryImpl chequeRepositoryImpl, ChequeQuery2 chequeQuery2, int i) {
        this.variant = i;
        this.repository = chequeRepositoryImpl;
        this.query = chequeQuery2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ChequeQuery2 query = this.query;
        ChequeRepositoryImpl chequeRepositoryImpl = this.repository;
        switch (i) {
            case 0:
                return ChequeRepositoryImpl.invokeQuery(chequeRepositoryImpl, query);
            // Any variant other than 0 falls through to invokeQueryDefault.
            default:
                return ChequeRepositoryImpl.invokeQueryDefault(chequeRepositoryImpl, query);
        }
    }
}
