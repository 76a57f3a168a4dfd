/*
 * Single-method callback that passes one long value to onTimeChanged.
 */
package unnamed;

public interface LongValueCallback {
    public void onTimeChanged(long timeInMillis);
}
