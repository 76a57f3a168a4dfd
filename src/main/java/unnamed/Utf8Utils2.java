/*
 * Computes how many bytes a Java string takes in UTF-8, and picks a Utf8Strategy once, at class
 * load, from platform flags.
 */
package unnamed;

public abstract class Utf8Utils2 {

    /**
     * Variant 1 is chosen only when both PlatformSupport flags hold and the runtime is not
     * Android; otherwise variant 0 is chosen.
     */
    public static final Utf8Strategy strategy =
            PlatformSupport.fastPathAvailable && PlatformSupport.unsafeAvailable && !RuntimeEnvironment.isAndroidRuntime()
                    ? new Utf8Strategy(1)
                    : new Utf8Strategy(0);

    public static int utf8Length(
            String k
    ) {
        // fast path
        {

            int length = k.length();
            int affinityBlock = 0;

            // Skips the leading ASCII run; those chars take one byte each and are already counted
            // because the total starts at the string length.
            while (affinityBlock < length && k.charAt(affinityBlock) < 128) { ++affinityBlock; }

            // For example, "aé€" starts at 3, é adds 1 and € adds 2, giving 6 bytes.
            int affinityBlock0 = length;

            while (affinityBlock < length) {
                char c = k.charAt(affinityBlock);
                if (c < 2048) {
                    // For chars below 2048, (127 - c) >>> 31 is 1 exactly when c exceeds 127,
                    // which adds the second byte.
                    affinityBlock0 += (127 - c) >>> 31;
                    ++affinityBlock;
                } else {
                    // slow path
                    int i = k.length();
                    int extra = 0;

                    while (affinityBlock < i) {
                        char prop = k.charAt(affinityBlock);
                        if (prop < 2048) {
                            extra += (127 - prop) >>> 31;
                        } else {
                            // Chars from 2048 upward add two bytes to their counted one. A valid
                            // surrogate pair adds 2 and skips its low half, so with both chars
                            // already counted it totals 4 bytes.
                            extra += 2;
                            if (55296 <= prop && prop <= 57343) {
                                // A surrogate that does not combine with its neighbour into a
                                // supplementary code point is rejected with its position and the
                                // string length.
                                if (Character.codePointAt(k, affinityBlock) < 65536) {
                                    throw new UnpairedSurrogateException2(affinityBlock, i);
                                }
                                ++affinityBlock;
                            }
                        }
                        ++affinityBlock;
                    }
                    affinityBlock0 += extra;
                    break;
                }
            }

            // A total below the char count can only come from int overflow, so 2^32 is added back
            // to report the real length.
            if (affinityBlock0 < length) {
                ExceptionUtils.throwUtf8LengthOverflow(4294967296L + (long) affinityBlock0);
                return 0;
            }

            return affinityBlock0;
        }
    }
}
