/*
 * Thread whose body is a Kotlin Function0. The block runs on the new thread once start is called,
 * and its result is discarded.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionThread extends Thread {
    public final Function0 block;

    public FunctionThread(Function0 function0) {
        this.block = function0;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
