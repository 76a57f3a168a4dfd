/*
 * Immutable value holding a direction, a speed multiplier, a maximum-distance provider and a
 * scroll callback, with equals, hashCode and toString built from all four. DEFAULT uses FORWARD, a
 * speed of 0, a shared default provider and a ScrollLambda callback. None of the fields may be
 * null, because equals and hashCode dereference each one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScrollInfo {
    public static final ScrollInfo DEFAULT;
    public final ReorderableItem direction;
    public final float speedMultiplier;
    public final Function0 maxScrollDistanceProvider;
    public final Function1 onScroll;

    public ScrollInfo( ReorderableItem direction, float speedMultiplier, Function0 maxScrollDistanceProvider, Function1 onScroll ) {
        this.direction = direction;
        this.speedMultiplier = speedMultiplier;
        this.maxScrollDistanceProvider = maxScrollDistanceProvider;
        this.onScroll = onScroll;
    }

    @Override
    public final boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        } else if ( o instanceof ScrollInfo ) {
            ScrollInfo scrollInfo = (ScrollInfo) o;
            // direction is compared by reference, so two equal but distinct ReorderableItem
            // objects count as different.
            if ( this.direction != scrollInfo.direction ) {
                return false;
            } else if ( Float.compare( this.speedMultiplier, scrollInfo.speedMultiplier ) != 0 ) {
                return false;
            } else if ( !this.maxScrollDistanceProvider.equals( scrollInfo.maxScrollDistanceProvider ) ) {
                return false;
            }
            return this.onScroll.equals( scrollInfo.onScroll );
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash takes direction first, then speedMultiplier through combineFloat, then the
        // provider and the callback, multiplying by 31 at each step.
        int hash = RetrofitServiceFactory.combineFloat( this.speedMultiplier, this.direction.hashCode() * 31, 31 );
        return this.onScroll.hashCode() + ( ( this.maxScrollDistanceProvider.hashCode() + hash ) * 31 );
    }

    @Override
    public final String toString() {
        return "ScrollInfo(direction=" + this.direction + ", speedMultiplier=" + this.speedMultiplier + ", maxScrollDistanceProvider=" + this.maxScrollDistanceProvider + ", onScroll=" + this.onScroll + ")";
    }

    static {
        Function0 maxScrollDistanceProvider = LambdaConstants.defaultDistanceProvider;
        // A new ScrollLambda is created here, so DEFAULT equals only ScrollInfo values that share
        // this same callback object.
        Function1 onScroll = new ScrollLambda( 1, null );
        DEFAULT = new ScrollInfo( ReorderableItem.FORWARD, 0.0f, maxScrollDistanceProvider, onScroll );
    }
}
