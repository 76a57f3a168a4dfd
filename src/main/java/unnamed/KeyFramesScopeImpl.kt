/*
 * Key-frame scope over the given layout id references that adds nothing to BaseKeyFramesScope.
 */
package unnamed

import androidx.constraintlayout.compose.BaseKeyFramesScope

class KeyFramesScopeImpl(
    layoutIdReferences: Array<LayoutIdReferences>
) : BaseKeyFramesScope(layoutIdReferences)
