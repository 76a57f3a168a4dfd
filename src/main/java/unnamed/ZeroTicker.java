package unnamed;

import com.google.common.base.Ticker;

/**
 * A ticker that always returns zero.
 */
public final class ZeroTicker extends Ticker {

    /**
     * Elapsed time measured with this ticker is always zero.
     */
    @Override
    public final long read() {
        return 0L;
    }
}
