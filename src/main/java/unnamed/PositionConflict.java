/*
 * Three position-conflict outcomes, one of which means no conflict.
 */
package unnamed;

public enum PositionConflict
{

    NO_CONFLICT, IN_IN_OUT_POSITION, OUT_IN_IN_POSITION;

}
