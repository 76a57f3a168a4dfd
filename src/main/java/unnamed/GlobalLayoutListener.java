/*
 * A single layout listener class serves four kinds of target, chosen by the kind passed with the
 * target. Kinds 0 and 2 only unregister this listener from the target's view on the first layout
 * pass. Kind 1 and every other kind stay registered. On each pass they re-show a non-modal popup
 * while its anchor view is shown, or dismiss it once the anchor is gone.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * Cast according to kind in onGlobalLayout; a target of the wrong type for its kind fails with
     * ClassCastException on the first layout pass.
     */
    public final Object target;

    public GlobalLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CardViewRenderer) obj).imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            case 1:
                ExpandedMenuPopup expandedMenuPopup = (ExpandedMenuPopup) obj;
                ArrayList arrayList = expandedMenuPopup.items;
                // Nothing happens when the popup is hidden, has no entries, or its first entry's
                // popup is modal; the first entry alone decides modality for all of them.
                if (expandedMenuPopup.isShowing() && arrayList.size() > 0) {
                    if (!((MenuPopupEntry) arrayList.get(0)).popup.isModal()) {
                        View view = expandedMenuPopup.anchorView;
                        // re-show the popups while the anchor is still on screen, otherwise close them
                        if (view != null && view.isShown()) {
                            for (Object item : arrayList) {
                                ((MenuPopupEntry) item).popup.show();
                            }
                            return;
                        }
                        expandedMenuPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((ViewLayoutHost) obj).view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            default:
                // Reached for every kind outside 0 to 2, including negative values.
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                androidx.appcompat.widget.b0 popupWindow = dropdownPopup.popup;
                if (dropdownPopup.isShowing() && !popupWindow.isModal()) {
                    View view2 = dropdownPopup.anchorView;
                    if (view2 != null && view2.isShown()) {
                        popupWindow.show();
                        return;
                    }
                    dropdownPopup.dismiss();
                    return;
                }
                return;
        }
    }
}
