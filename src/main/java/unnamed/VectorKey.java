/*
 * Repeating animation key holding a repeat count, an inner spec, a repeat mode and a start offset,
 * with value equality over all four fields. vectorize builds a VectorizedRepeatableSpec from these
 * values and the inner spec's vectorized form.
 */
package unnamed;

public final class VectorKey implements ComposableLambda2 {
    public final int iterations;
    public final VectorSpec animation;
    public final AnimationRepeatMode repeatMode;
    public final long startOffset;

    /**
     * Takes a DurationBasedVectorSpec but stores it as the wider VectorSpec type.
     */
    public VectorKey(int i, DurationBasedVectorSpec vectorSpec, AnimationRepeatMode animationRepeatMode, long j) {
        this.iterations = i;
        this.animation = vectorSpec;
        this.repeatMode = animationRepeatMode;
        this.startOffset = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof VectorKey) {
            VectorKey vectorKey = (VectorKey) obj;
            // animation is compared through ComposeHelpers.readMin, while the other three fields
            // use ==.
            return vectorKey.iterations == this.iterations && ComposeHelpers.readMin(vectorKey.animation, this.animation) && vectorKey.repeatMode == this.repeatMode && vectorKey.startOffset == this.startOffset;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields by 31 in declaration order, so reordering them changes every hash.
        int i = this.iterations * 31;
        int i1 = (this.animation.hashCode() + i) * 31;
        int i2 = (this.repeatMode.hashCode() + i1) * 31;
        return Long.hashCode(this.startOffset) + i2;
    }

    @Override // unnamed.ComposableLambda2
    public final VectorizedSpec vectorize(VectorConverter converter) {
        // Vectorizes the inner spec with the given converter on each call and returns a new
        // VectorizedRepeatableSpec each time.
        return new VectorizedRepeatableSpec(this.iterations, this.animation.vectorize(converter), this.repeatMode, this.startOffset);
    }
}
