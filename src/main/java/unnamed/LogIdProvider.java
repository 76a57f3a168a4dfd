/*
 * Contract for types that supply a TypeIdentifier through getLogId.
 */
package unnamed;

public interface LogIdProvider {
    TypeIdentifier getLogId();
}
