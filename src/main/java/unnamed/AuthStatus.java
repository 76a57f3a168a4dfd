/*
 * Three named status values, whose ordinals 0 to 2 follow their declaration order.
 */
package unnamed;

public enum AuthStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
