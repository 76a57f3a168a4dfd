/*
 * A two-argument suspend lambda bound to a BooksFragment, whose body is picked by kind. Kind 0
 * calls createPartner. Kind 1 turns the view model's isAnyFilterActive value into LiveData and
 * registers a FragmentCallback with the fragment's view lifecycle owner. invoke builds a fresh
 * instance through create and runs its invokeSuspend at once. Neither body suspends, so invoke
 * always returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.book.BooksFragment;

public final class BooksFragmentCoroutine extends SuspendLambdaBase implements Function2 {
    public final int kind;
    public final BooksFragment this$0;

    public BooksFragmentCoroutine(BooksFragment booksFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.this$0 = booksFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 produces a kind-1 copy, so after create only kinds 0 and 1 exist.
        switch (this.kind) {
            case 0:
                return new BooksFragmentCoroutine(this.this$0, continuation, 0);
            default:
                return new BooksFragmentCoroutine(this.this$0, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ((BooksFragmentCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((BooksFragmentCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resumed value is a failed Result, so no fragment
                // work runs after a failed resumption.
                ResultKt.throwOnFailure(obj);
                this.this$0.createPartner();
                return Unit.a;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                androidx.lifecycle.s filterActive = LiveDataAdapters.asLiveData(this.this$0.getBooksViewModel().isAnyFilterActive());
                LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
                // The callback is given the same fragment whose view lifecycle owner is passed
                // with it on the next line.
                FragmentCallback callback = new FragmentCallback(this.this$0, 17);
                filterActive.e(viewLifecycleOwner, new ObserverAdapter(9, callback));
                return Unit.a;
        }
    }
}
