/*
 * Six constants; ordinal() and compareTo follow the listed order, PENDING 0 to CLEARED 5.
 */
package unnamed;

public enum RequestStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
