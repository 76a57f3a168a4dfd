/*
 * Holds a fixed long that getValue returns. evaluate gives MATCH only for requests whose mode is
 * 1, and NO_MATCH otherwise.
 */
package unnamed;

public final class LongValueHolder implements ValueSource {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return value;
    }

    @Override
    public final ValueResult evaluate(ValueRequest request) {
        return request.mode == 1 ? ValueResult.MATCH : ValueResult.NO_MATCH;
    }
}
