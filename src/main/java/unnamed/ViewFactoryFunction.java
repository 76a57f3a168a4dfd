/*
 * Given a Context, builds a bare View, lets the stored function initialize it with the layout id,
 * then returns that same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewFactoryFunction implements Function1 {

    public final Function2 viewInitializer;

    public final int layoutId;

    public ViewFactoryFunction(int i, Function2 function2) {
        this.viewInitializer = function2;
        this.layoutId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Context it = (Context) obj;
        View view = new View(it);
        // The id is boxed to Integer because the Function2 takes objects.
        this.viewInitializer.invoke(Integer.valueOf(this.layoutId), view);
        return view;
    }
}
