/*
 * Abstract base that collects fragment operations in ops, together with animation, transition,
 * back-stack, tag and title settings. Subclasses supply the layout id and the way a fragment is
 * attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class FragmentTransactionBuilder {
    public boolean allowOptimization = true;
    public boolean addToBackStack;
    public int enterAnim;
    public int exitAnim;
    public ArrayList fragmentTags;
    public int popEnterAnim;
    public int popExitAnim;
    public CharSequence subtitle;
    public ArrayList sharedElementTargetNames;
    public ArrayList sharedElementSourceNames;
    public String tag;
    public int transition;
    public int transitionStyle;
    public CharSequence title;
    public int titleRes;
    public final ArrayList ops = new ArrayList<>();
    public boolean reorderingAllowed = false;

    public abstract int getLayoutId();

    public abstract void attachFragment(int containerViewId, Fragment fragmentInstance, String errorMsg, int mode);

    /**
     * Copies the builder's four current animation resources onto op as it is queued. Animations
     * set afterwards do not change ops already added, so set them before adding.
     */
    public final void addOp(FragmentLifecycleHolder op) {
        this.ops.add(op);
        op.enterAnimRes = this.enterAnim;
        op.exitAnimRes = this.exitAnim;
        op.popEnterAnimRes = this.popEnterAnim;
        op.popExitAnimRes = this.popExitAnim;
    }

    /**
     * A zero container id never reaches attachFragment; it goes to
     * TaskDispatcher.throwIllegalArgument instead. A valid id is passed on with mode 2.
     */
    public final void add(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId != 0) {
            attachFragment(containerViewId, fragment, tag, 2);
            return;
        }
        TaskDispatcher.throwIllegalArgument("Must use non-zero containerViewId");
    }
}
