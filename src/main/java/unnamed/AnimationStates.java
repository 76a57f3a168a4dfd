/*
 * Two shared path segments, DONE and CLOSE, each with an empty coordinate array and a zero value.
 */
package unnamed;

public abstract class AnimationStates {
    public static final PathSegment3 DONE = new PathSegment3(PathVerb2.Done, new float[0], 0.0f);
    public static final PathSegment3 CLOSE = new PathSegment3(PathVerb2.Close, new float[0], 0.0f);
}
