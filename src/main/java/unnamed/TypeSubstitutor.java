/*
 * Single-method contract that turns a TypeArgument into a Marker.
 */
package unnamed;

public interface TypeSubstitutor {

     Marker substitute(TypeArgument type);
}
