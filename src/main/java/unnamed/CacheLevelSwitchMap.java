/*
 * Maps each CacheLevel ordinal to a fixed case number from 1 to 4, for switch statements over
 * CacheLevel.
 */
package unnamed;

public abstract class CacheLevelSwitchMap {

    public static final int[] $SwitchMap$unnamed$CacheLevel;

    static {
        $SwitchMap$unnamed$CacheLevel = new int[CacheLevel.values().length];

        // Each entry has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            CacheLevelSwitchMap.$SwitchMap$unnamed$CacheLevel[CacheLevel.MEMORY_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CacheLevelSwitchMap.$SwitchMap$unnamed$CacheLevel[CacheLevel.MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CacheLevelSwitchMap.$SwitchMap$unnamed$CacheLevel[CacheLevel.DISK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CacheLevelSwitchMap.$SwitchMap$unnamed$CacheLevel[CacheLevel.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
