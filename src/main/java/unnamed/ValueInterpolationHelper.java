/*
 * Helper interface whose default method measures how far an added delta goes beyond a limit.
 */
package unnamed;

public interface ValueInterpolationHelper {

    ValueInterpolationDefaults helper = ValueInterpolationDefaults.INSTANCE;

    /**
     * Returns 0 when value plus delta stays within limit. Otherwise it returns the overshoot or
     * value, whichever has the smaller magnitude. Example with limit 12: value 5 and delta 10 give
     * 3, while value 2 and delta 20 give 2.
     */
    default float computeOverflow(float value, float delta, float limit) {
        helper.getClass();
        float total = value + delta;
        if ((value >= 0.0f && total <= limit) || (value < 0.0f && total > limit)) {
            return 0.0f;
        }
        float over = total - limit;
        if (Math.abs(value) < Math.abs(over)) {
            return value;
        }
        return over;
    }
}
