/*
 * Names three decoder stages; ordinal() follows the declared order, starting with INITIALIZE.
 */
package unnamed;

public enum DecoderStage {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA
}
