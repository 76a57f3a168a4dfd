/*
 * Reacts to each fragment attach by updating the dialog navigator's bookkeeping, which is keyed by
 * fragment tag. If the tag is found in the navigator's set, it is removed and the fragment's
 * lifecycle gets the navigator's observer. The tag is then dropped from the navigator's map.
 */
package unnamed;

import androidx.navigation.fragment.DialogFragmentNavigator;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DialogFragmentNavigatorObserver implements FragmentAttachListener {
    public final DialogFragmentNavigator navigator;

    public DialogFragmentNavigatorObserver(DialogFragmentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onFragmentAttached(androidx.fragment.app.c0 fragmentManager, androidx.fragment.app.r fragment) {
        DialogFragmentNavigator dialogFragmentNavigator = this.navigator;
        LinkedHashSet backStack = dialogFragmentNavigator.c;
        String tag = fragment.getTag();
        // Only fragments whose tag was still waiting for attachment get the lifecycle observer.
        if (CollectionCasts.asMutableCollection(backStack).remove(tag)) {
            fragment.getLifecycle().addObserver(dialogFragmentNavigator.d);
        }
        // The map entry is removed whether or not the tag was in the set.
        LinkedHashMap transitioning = dialogFragmentNavigator.e;
        String tag1 = fragment.getTag();
        CollectionCasts.asMutableMap(transitioning).remove(tag1);
    }
}
