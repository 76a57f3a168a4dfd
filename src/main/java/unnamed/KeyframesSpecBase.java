/*
 * Abstract KeyframesSpecBaseConfig subtype whose constructor always passes null to the superclass.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesSpecBaseConfig;

public abstract class KeyframesSpecBase extends KeyframesSpecBaseConfig {
    protected KeyframesSpecBase() {
        super(null);
    }
}
