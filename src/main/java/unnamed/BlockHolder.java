/*
 * Wraps a two-argument Kotlin function so it can serve as a BlockProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BlockHolder implements BlockProvider {

    public final Function2 block;

    public BlockHolder(Function2 block) {
        this.block = block;
    }

}
