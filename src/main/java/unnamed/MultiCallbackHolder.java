/*
 * One class plays several callback roles: window-insets handling for a bottom sheet,
 * text-direction detection, tracking and cancelling camera capture futures, running resets inline
 * or through a main-thread handler, toolbar menu callbacks, and a string form. Each constructor
 * stores an untyped target plus a kind and a flag. Every method casts the target to the type its
 * role needs, so calling a method meant for another role fails with ClassCastException. The
 * boolean flag means something different per role: a fallback answer, a reentrancy guard, or
 * whether capture tracking is on.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class MultiCallbackHolder implements InsetsListener3, CallbackRole, MenuCallback {
    public int kind;
    public Object target;
    public boolean flag;

    /**
     * Kind 3 has a main-looper handler as its target, which resetOrPost uses to defer work.
     */
    public MultiCallbackHolder() {
        this.kind = 3;
        this.target = new Handler(Looper.getMainLooper(), new MessageCallback(1));
    }

    public MultiCallbackHolder(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    // Returns true for a leading strong right-to-left character, false for left-to-right.
    public boolean isRtl(CharSequence charSequence, int i) {
        // A null sequence or an end index past its length is rejected through the helper. Only the
        // first i characters are examined.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            CompatHelpers.throwIllegalArgument();
            return false;
        }
        // With no target, the flag alone decides.
        if (((SwitchableStrategy) this.target) == null) {
            return isFlagged();
        }
        // Code 2 means undecided, and the loop stops at the first strong character. Example: in
        // "12 abc" the digits and space are weak, so 'a' (directionality 0) sets code 1 and the
        // result is false. A character with directionality 1, 2, 16 or 17 sets 0 and gives true.
        // If i is zero or the text has no strong character, the flag is returned.
        int textDirectionCode = 2;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                break;
            }
            if (textDirectionCode != 2) {
                break;
            }
            byte directionality = Character.getDirectionality(charSequence.charAt(i2));
            MultiCallbackHolder heuristic = TextDirections.DEFAULT;
            switch (directionality) {
                case 0:
                case 14:
                case 15:
                    textDirectionCode = 1;
                    break;
                case 1:
                case 2:
                    textDirectionCode = 0;
                    break;
                case 16:
                case 17:
                    textDirectionCode = 0;
                    break;
                default:
                    textDirectionCode = 2;
                    break;
            }
            i2++;
        }
        if (textDirectionCode != 0) {
            if (textDirectionCode != 1) {
                return isFlagged();
            }
            return false;
        }
        return true;
    }

    public MultiCallbackHolder(HolderTarget target) {
        this.kind = 4;
        this.target = target;
        this.flag = true;
    }

    /**
     * Kind 5 comes from delegating to the two-argument constructor; here the flag is the answer
     * for text with no strong direction.
     */
    public MultiCallbackHolder(SwitchableStrategy rawY, boolean flag) {
        this(rawY, 5);
        this.flag = flag;
    }

    @Override
    public androidx.core.view.z onApplyWindowInsets(View view, androidx.core.view.z windowInsets, PaddingSnapshot initialPadding) {
        androidx.core.view.y impl = windowInsets.a;
        androidx.core.graphics.b insets = impl.getInsets(519);
        androidx.core.graphics.b gestureInsets = impl.getInsets(32);
        // Padding on a side changes only when the behaviour enables that side. It starts from the
        // view's initial padding, not its current padding, so repeated passes don't add up. In
        // right-to-left layout the start and end initial paddings swap sides. Example: with
        // initial start 16, end 8 and a left inset of 24, the left padding is 40 left-to-right and
        // 32 right-to-left.
        BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
        int insetTop = insets.b;
        int insetRight = insets.c;
        int insetLeft = insets.a;
        behavior.R_2 = insetTop;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean applyBottom = behavior.J;
        if (applyBottom) {
            paddingBottom = (behavior.Q = windowInsets.a()) + initialPadding.bottom;
        }
        if (behavior.K) {
            paddingLeft = (isLayoutRtl ? initialPadding.end : initialPadding.start) + insetLeft;
        }
        if (behavior.L) {
            paddingRight = (isLayoutRtl ? initialPadding.start : initialPadding.end) + insetRight;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (behavior.N && lp.leftMargin != insetLeft) {
            marginsChanged = true;
            lp.leftMargin = insetLeft;
        }
        if (behavior.O && lp.rightMargin != insetRight) {
            marginsChanged = true;
            lp.rightMargin = insetRight;
        }
        if (behavior.P && lp.topMargin != insets.b) {
            marginsChanged = true;
            lp.topMargin = insets.b;
        }
        // Layout params are reapplied only when a margin actually changed, which avoids a layout
        // request on every insets pass.
        if (marginsChanged) {
            view.setLayoutParams(lp);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean flag = this.flag;
        if (flag) {
            behavior.H = gestureInsets.d;
        }
        // behavior.N() runs only when the bottom branch or the flag branch wrote to the behaviour;
        // a pass that only moved side padding or margins skips it.
        if (applyBottom || flag) {
            behavior.N();
        }
        // The insets go back as received, so the rest of the dispatch still sees them.
        return windowInsets;
    }

    public boolean isFlagged() {
        return this.flag;
    }

    public ListenableFuture allPendingFutures() {
        // Kind 2 holds a synchronized list here. Copying it fixes which futures are combined, so a
        // future added later is not waited on.
        List list = (List) this.target;
        if (list.isEmpty()) {
            // An empty list returns the ready-made result without building a combined future.
            return DoneFutures.EMPTY;
        }
        ArrayList arrayList = new ArrayList(list);
        return FutureChains.wrap(FutureChains.transform(new CombinedFuture(new ArrayList(arrayList), false, ComposeUtils.executor()), new LoggerAndThrowers(22), ComposeUtils.executor()));
    }

    public CameraCaptureSession.CaptureCallback wrapCaptureCallback(CameraCaptureSession.CaptureCallback captureCallback) {
        // With tracking off, the caller's callback comes back untouched and nothing is recorded.
        if (!this.flag) {
            return captureCallback;
        }
        CompletingCaptureCallback delegateCallback = new CompletingCaptureCallback(2);
        AbstractResolvableFuture future = (AbstractResolvableFuture) delegateCallback.future;
        ((List) this.target).add(future);
        future.addListener(new SwitchRunnable2(this, delegateCallback, future, 14), ComposeUtils.executor());
        // The returned callback groups the tracking delegate with the caller's callback.
        return new ComboCaptureCallback(Arrays.asList(new CameraCaptureSession.CaptureCallback[]{delegateCallback, captureCallback}));
    }

    public synchronized void resetOrPost(Resettable2 task, boolean forceDelayed) {
        // The flag marks a reset already running inline. While it is set, or when the caller
        // forces delay, the task goes to the handler as message 1, so a reset started from inside
        // another reset is posted rather than nested. Otherwise the task runs inline on the
        // caller's thread. The synchronized modifier keeps two threads from running resets inline
        // at once.
        if (this.flag || forceDelayed) {
            Handler handler = (Handler) this.target;
            handler.sendMessage(handler.obtainMessage(1, task));
        } else {
            this.flag = true;
            task.reset();
            this.flag = false;
        }
    }

    public void cancelPendingFutures() {
        // The snapshot keeps the loop unaffected by the shared list changing during cancellation;
        // each future is cancelled with interruption allowed.
        LinkedList dependentFrameFutures = new LinkedList((List) this.target);
        while (!dependentFrameFutures.isEmpty()) {
            ListenableFuture future = (ListenableFuture) dependentFrameFutures.poll();
            Objects.requireNonNull(future);
            future.cancel(true);
        }
    }

    @Override
    public boolean onSubMenuOpened(MenuBuilder submenu) {
        ((ToolbarMenuHost) this.target).windowCallback.onMenuOpened(108, submenu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        // The flag makes a nested onCloseMenu, raised while popups are dismissed or the panel
        // close is reported, return at once; the outer call clears it at the end.
        if (this.flag) {
            return;
        }
        this.flag = true;
        host.toolbar.dismissPopupMenus();
        host.windowCallback.onPanelClosed(108, menu);
        this.flag = false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Only kind 1 has its own form: a set flag gives the fixed marker FALL_THROUGH,
                // otherwise the target's own string, or "null" for no target.
                if (this.flag) {
                    return "FALL_THROUGH";
                }
                return String.valueOf(this.target);
            default:
                return super.toString();
        }
    }

    /**
     * Sets kind and target only; the flag keeps its default false.
     */
    public MultiCallbackHolder(Object scriptState, int i) {
        this.kind = i;
        this.target = scriptState;
    }

    public MultiCallbackHolder(boolean flag) {
        // Kind 2 tracks capture futures in a synchronized list, so several threads can add to it
        // and copy it.
        this.kind = 2;
        this.target = Collections.synchronizedList(new ArrayList());
        this.flag = flag;
    }
}
