/*
 * Holds a GlideNode and a kind; run reads the node's transition.
 */
package unnamed

import com.bumptech.glide.integration.compose.GlideNode

class GlideNodeTransitionStarter(val node: GlideNode, val kind: Int) {

    suspend fun run() {
        val transition = node.transition
    }
}
