/*
 * Declares an AnimationSpec that can produce a VectorizedAnimationSpec from a given
 * VectorConverter.
 */
package unnamed;

public interface ComposableLambda2 extends AnimationSpec {
    public VectorizedAnimationSpec vectorize(VectorConverter converter);
}
