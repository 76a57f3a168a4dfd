/*
 * Abstract scroll behaviour with four shared ScrollBehaviorImpl instances, built with 0 to 3.
 */
package unnamed;

public abstract class ScrollBehavior {

    /**
     * Shared static instances: reuse them instead of constructing new ones.
     */
    public static final ScrollBehaviorImpl SOURCE_0 = new ScrollBehaviorImpl(0);

    public static final ScrollBehaviorImpl SOURCE_1 = new ScrollBehaviorImpl(1);

    public static final ScrollBehaviorImpl SOURCE_2 = new ScrollBehaviorImpl(2);

    public static final ScrollBehaviorImpl SOURCE_3 = new ScrollBehaviorImpl(3);

    /**
     * Subclasses report scroll limits and handle scroll and fling input.
     */
    public abstract boolean canScrollBackward();

    public abstract boolean canScrollForward();

    public abstract boolean onFling(DataSource source);

    public abstract boolean onScroll(boolean flag, DataSource source, SourceKind kind);
}
