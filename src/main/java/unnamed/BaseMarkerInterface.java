/*
 * Declares no members of its own, so implementers carry only what DpState requires.
 */
package unnamed;

public interface BaseMarkerInterface extends DpState {

}
