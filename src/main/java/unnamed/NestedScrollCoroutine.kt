package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic

// Runs the block with a scope that wraps this nested scroll scope and the logic.
internal suspend fun nl8.scrollThroughLogic(logic: ScrollingLogic,
                                            function: suspend (py9) -> Unit) {
    function(py9(10, this, logic))
}

internal suspend fun k0b.scrollAsOuterScope(logic: ScrollingLogic,
                                            function: suspend (nl8) -> Unit) {
    // The scope is stored on the logic before the block runs, so the nested scroll scope can reach
    // it.
    logic.outerStateScope = this
    function(logic.nestedScrollScope)
}
