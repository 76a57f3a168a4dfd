/*
 * A suspend lambda that turns a ChequeListQuery into the result of the repository mapper's
 * toChequeDomain. invoke builds a fresh instance through create, which stores the query in item,
 * then runs invokeSuspend with Unit. invokeSuspend returns the mapped value directly. Both
 * variants follow the same path.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.data.repository.ChequeRepositoryImpl;

public final class ToChequeDomainLambda extends SuspendLambdaBase implements Function2 {
    public final int variant;
    public final ChequeRepositoryImpl repository;
    /**
     * Only create sets this, on the new instance; an instance built by the constructor alone holds
     * null here.
     */
    public Object item;

    public ToChequeDomainLambda(ChequeRepositoryImpl chequeRepositoryImpl, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.repository = chequeRepositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToChequeDomainLambda toChequeDomainLambda;
        // The copy keeps variant 0 or becomes 1 for any other value, so variant 5 yields a copy
        // with variant 1.
        switch (this.variant) {
            case 0:
                toChequeDomainLambda = new ToChequeDomainLambda(this.repository, continuation, 0);
                toChequeDomainLambda.item = obj;
                break;
            default:
                toChequeDomainLambda = new ToChequeDomainLambda(this.repository, continuation, 1);
                toChequeDomainLambda.item = obj;
                break;
        }
        return toChequeDomainLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // A new instance per call keeps each query in its own item rather than on this
                // shared instance.
                ToChequeDomainLambda toChequeDomainLambda = (ToChequeDomainLambda) create((ChequeListQuery) obj, (Continuation) obj2);
                return toChequeDomainLambda.invokeSuspend(unit);
            default:
                ToChequeDomainLambda toChequeDomainLambda2 = (ToChequeDomainLambda) create((ChequeListQuery) obj, (Continuation) obj2);
                return toChequeDomainLambda2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        ChequeRepositoryImpl chequeRepositoryImpl = this.repository;
        ChequeListQuery chequeListQuery = (ChequeListQuery) this.item;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result. The Unit passed by invoke goes
                // straight through to the mapping.
                ResultKt.throwOnFailure(obj);
                return chequeRepositoryImpl.mapper.toChequeDomain(chequeListQuery);
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return chequeRepositoryImpl.mapper.toChequeDomain(chequeListQuery);
        }
    }
}
