/*
 * Returns a value picked by kind each time call runs. Kind 0 builds a new CapacityHolder of 16 on
 * every call and kind 1 returns null. Kinds 2 to 4 return the INSTANCE fields of three classes,
 * and any other kind returns FourthDefaultValue.INSTANCE.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DefaultValueCallable implements Callable {
    public final int kind;

    public DefaultValueCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new CapacityHolder(16);
            case 1:
                return null;
            case 2:
                return FirstDefaultValue.INSTANCE;
            case 3:
                return SecondDefaultValue.INSTANCE;
            case 4:
                return ThirdDefaultValue.INSTANCE;
            default:
                return FourthDefaultValue.INSTANCE;
        }
    }
}
