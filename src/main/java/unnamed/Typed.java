/*
 * Marks an Entity that reports its TypeInfo through getType.
 */
package unnamed;

public interface Typed extends Entity {
    TypeInfo getType();
}
