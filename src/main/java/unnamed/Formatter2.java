/*
 * Declares a check and a string-producing invoke on a NullableTarget, plus a description.
 */
package unnamed;

public interface Formatter2 {
    boolean check(NullableTarget nullableTarget);

    String getDescription();

    String invoke(NullableTarget nullableTarget);
}
