/*
 * Immutable event carrying one message string; its equality, hash and text form all derive from
 * that message alone.
 */
package unnamed;

import java.util.Objects;

/** Event asking the screen to show a snack bar with the given message. */
public final class ShowSnackBar extends SnackBarEvent {
  public final String message;

  public ShowSnackBar(String message) {
    super();
    this.message = message;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof ShowSnackBar)) return false;
    ShowSnackBar that = (ShowSnackBar) other;

    // Objects.equals lets two events whose messages are both null compare equal.
    if (!Objects.equals(this.message, that.message)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Equal messages give equal hashes, matching equals.
    return this.message.hashCode();
  }

  @Override
  public final String toString() {
    return "ShowSnackBar(message=" + this.message + ")";
  }
}
