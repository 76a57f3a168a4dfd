/*
 * Function reference to ViewParent.getParent, shared as the GET_PARENT singleton with arity 1.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class ViewParentGetter extends FunctionReferenceBase implements Function1 {
    public static final ViewParentGetter GET_PARENT = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object viewParent) {
        // Throws ClassCastException for an argument that is not a ViewParent, and returns null at
        // the root of the hierarchy.
        return ((ViewParent) viewParent).getParent();
    }
}
