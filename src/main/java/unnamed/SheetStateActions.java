package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each kind does nothing and returns Unit when enabled is false. target and payload change type
 * per kind, and payload is the coroutine scope in the sheet and drawer cases.
 */
public final class SheetStateActions extends LambdaBase implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;
    public final Object payload;

    public SheetStateActions(boolean enabled, Object target, Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.material.e sheetState = (androidx.compose.material.e) this.target;
                    // The confirm callback can veto concealing the sheet. Only an accepted change
                    // launches the reveal coroutine in the payload scope.
                    if (this.enabled && (Boolean) sheetState.a.invoke(SheetTab.Concealed)) {
                        kotlinx.coroutines.BuildersKt.launch((TaskScope) this.payload, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateRevealLambda(sheetState, null, 2));
                    }
                    return unit;
                }
            case 1:
                if (this.enabled) {
                    ((androidx.savedstate.a_2) this.target).a.unregisterSavedStateProvider((String) this.payload);
                }
                return unit;
            case 2:
                {
                    androidx.compose.material.f fVar = (androidx.compose.material.f) this.target;
                    if (this.enabled) {
                        DrawerSheetValue closed = DrawerSheetValue.Closed;
                        // The close coroutine starts only after the confirm callback accepts
                        // Closed. A veto leaves the drawer open with no further action.
                        if ((Boolean) fVar.a.getConfirmValueChange$material_release().invoke(closed)) {
                            kotlinx.coroutines.BuildersKt.launch((TaskScope) this.payload, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetCloseCoroutine(fVar, null, 0));
                        }
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.material.p pVar = (androidx.compose.material.p) this.target;
                    // Same confirm-then-launch order as above, for the drawer position.
                    if (this.enabled && (Boolean) pVar.a.getConfirmValueChange$material_release().invoke(DrawerPosition.Closed)) {
                        kotlinx.coroutines.BuildersKt.launch((TaskScope) this.payload, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloseDrawerSuspendFunction(pVar, null, 0));
                    }
                    return unit;
                }
        }
    }
}
