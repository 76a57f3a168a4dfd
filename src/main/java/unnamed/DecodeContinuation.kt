/*
 * Stores a resumed value and sets bit 31 of flags, keeping the lower bits. It then restarts
 * decoding by calling decode on the BitmapFactoryDecoder it was built with.
 */
package unnamed

import coil3.decode.BitmapFactoryDecoder

internal class DecodeContinuation(owner: BitmapFactoryDecoder) {
    @JvmField
    var state: DecodeLock? = null
    @JvmField
    var labelBits: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var flags: Int = 0
    private val decoder: BitmapFactoryDecoder = owner

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Integer.MIN_VALUE
        return decoder.decode()
    }
}
