/*
 * Builds the layout node for an Android view hosted inside Compose. invoke creates a
 * ViewFactoryHolder from the captured context, view factory, parent composition, state registry
 * and composite key hash, casts the stored view to Owner, and returns the holder's layout node.
 * Each call builds a new holder.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewLayoutNodeFactory extends Lambda implements Function0 {
    public final Function1 $factory;
    public final CompositionParent $parentCompositionContext;
    public final StateRegistry $parentReference$inlined;
    public final View $view;
    public final Context $context;
    public final int $compositeKeyHash$inlined;

    public ViewLayoutNodeFactory(Context context, Function1 function1, CompositionParent compositionParent, StateRegistry stateRegistry, int i, View view) {
        this.$factory = function1;
        this.$parentCompositionContext = compositionParent;
        this.$parentReference$inlined = stateRegistry;
        this.$compositeKeyHash$inlined = i;
        this.$context = context;
        this.$view = view;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = this.$view;
        // getClass throws on a null view before the cast; a view that does not implement Owner
        // fails the cast with ClassCastException.
        view.getClass();
        return new ViewFactoryHolder(this.$context, this.$factory, this.$parentCompositionContext, this.$parentReference$inlined, this.$compositeKeyHash$inlined, (Owner) view).getLayoutNode();
    }
}
