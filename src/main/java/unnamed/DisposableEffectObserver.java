package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectObserver implements RememberObserver {
    public final Function1 effectFactory;
    public Disposable2 disposable;

    public DisposableEffectObserver(Function1 effectFactory) {
        this.effectFactory = effectFactory;
    }

    @Override // unnamed.RememberObserver
    public final void onRemembered() {
        Disposable2 effectResult = (Disposable2) this.effectFactory.invoke(EffectsKt.InternalDisposableEffectScope);
        this.disposable = effectResult;
    }

    @Override // unnamed.RememberObserver
    public final void onForgotten() {
        Disposable2 disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.disposable = null;
    }

    @Override // unnamed.RememberObserver
    public final void onAbandoned() {
    }
}
