/*
 * Compose callback bound to a MoreFragment that takes the Composer and boxed change flags. Kind 0
 * calls composeMaterialTheme and any other kind calls composeMoreScreen. In both cases the
 * fragment, the Composer and the unboxed flags are passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.more.MoreFragment;

public final class MoreFragmentLambda implements Function2 {
    public final int kind;
    public final MoreFragment fragment;

    public MoreFragmentLambda(MoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        MoreFragment moreFragment = this.fragment;
        Composer composer = (Composer)object;
        int changedFlags = (Integer)object2;
        switch (kind) {
            case 0:
                return MoreFragment.composeMaterialTheme(moreFragment, composer, changedFlags);
            default:
                return MoreFragment.composeMoreScreen(moreFragment, composer, changedFlags);
        }
    }
}
