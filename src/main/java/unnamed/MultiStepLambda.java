/*
 * A one-argument function whose behaviour is fixed by the constructor that built it. Variant 0
 * builds an androidx.compose.material.t from a SheetValue, variant 1 derives new combined paging
 * load states, and variant 2 reacts to a throwable from a worker. The three generic fields hold
 * different captured values in each variant, as each constructor assigns them, and all three
 * variants read flag.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.Density;
import androidx.paging.CombinedLoadStates;
import androidx.paging.MutableCombinedLoadStateCollection;
import androidx.work.impl.WorkerStoppedException;
import androidx.work.impl.WorkerWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiStepLambda extends Lambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    @Override
    public final Object invoke(Object object) {
        // first, second and third are cast to the types the chosen constructor stored. Passing an
        // argument of the wrong type for the variant fails with ClassCastException.
        boolean z = this.flag;
        Object object2 = first;
        Object object3 = second;
        Object object4 = third;
        switch (this.variant) {
            case 0:
                SheetValue it = (SheetValue) object;
                // Passes the sheet value together with the captured density, function, animation
                // spec and flag.
                return new androidx.compose.material.t(it, (Density) object2, (Function1) object3, (AnimationSpec) object4, z);

            case 1:
                CombinedLoadStates combinedLoadStates = (CombinedLoadStates) object;
                // A null argument gives EMPTY source states and a null mediator.
                LoadStates loadStates = combinedLoadStates != null ? combinedLoadStates.getSource() : null;
                if (loadStates == null) {
                    loadStates = LoadStates.EMPTY;
                }
                LoadStates loadStates2 = combinedLoadStates != null ? combinedLoadStates.getMediator() : null;
                // With the flag set, the load type is applied to the existing mediator states, or to
                // EMPTY mediator states when there are none. Otherwise the source is updated and
                // the mediator is kept unchanged.
                if (z) {
                    loadStates2 = (loadStates2 != null ? loadStates2 : LoadStates.EMPTY).modifyState((LoadType) object2, (AbstractFlagHolder) object3);
                } else {
                    loadStates = loadStates.modifyState((LoadType) object2, (AbstractFlagHolder) object3);
                }

                // The original combined states, which may be null, go to computeNewState along
                // with the updated source and mediator states.
                return ((MutableCombinedLoadStateCollection) object4).computeNewState(combinedLoadStates, loadStates, loadStates2);
            default:
                Throwable th = (Throwable) object;
                // Only a WorkerStoppedException stops the worker, passing on the stop reason it
                // carries; any other throwable skips this step.
                if (th instanceof WorkerStoppedException) {
                    StoppableWorker worker = (StoppableWorker) object2;
                    int reason = ((WorkerStoppedException) th).getReason();
                    worker.stop(reason);
                }

                // Tracing runs only when flag is set and the name is non-null. The name is passed
                // together with the work spec's hashCode.
                if (z && object3 != null) {
                    WorkTracer tracer = ((WorkerWrapper) object4).configuration.m;
                    int hashCode = ((WorkerWrapper) object4).getWorkSpec().hashCode();
                    // The result of getClass is unused; the call throws NullPointerException if
                    // tracer is null.
                    tracer.getClass();
                    androidx.tracing.a_2.c((String) object3, hashCode);
                }

                return Unit.INSTANCE;
        }
    }

    public MultiStepLambda(Density density, Function1 function1, AnimationSpec animationSpec, boolean z) {
        super(1);
        this.variant = 0;
        this.first = density;
        this.second = function1;
        this.third = animationSpec;
        this.flag = z;
    }

    public MultiStepLambda(boolean z, LoadType loadType, AbstractFlagHolder abstractFlagHolder, MutableCombinedLoadStateCollection mutableCombinedLoadStateCollection) {
        super(1);
        this.variant = 1;
        this.flag = z;
        this.first = loadType;
        this.second = abstractFlagHolder;
        this.third = mutableCombinedLoadStateCollection;
    }

    public MultiStepLambda(StoppableWorker worker, boolean z, String str, WorkerWrapper workerWrapper) {
        super(1);
        this.variant = 2;
        this.first = worker;
        this.flag = z;
        this.second = str;
        this.third = workerWrapper;
    }
}
