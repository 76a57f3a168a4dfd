/*
 * Value object pairing a name with a click callback; equality and hash code use both fields.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

/** Named subject with a click callback. */
public final class OverallStatusSubject {

    public OverallStatusSubject(String name, Function0 onClick) {
        // Only onClick is null-checked here; a null name makes equals and hashCode throw
        // NullPointerException.
        onClick.getClass();
    this.name = name;
    this.onClick = onClick;
}

    /** Display name of the subject. */
    public final String name;

    /** onClick callback. */
    public final Function0 onClick;



    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OverallStatusSubject) {
                OverallStatusSubject otherOverallStatusSubject = (OverallStatusSubject) other;
                // Callbacks are compared with Objects.equals, so same-named subjects with separate
                // callback objects are equal only if the callback's equals says so.
                if (this.name.equals(otherOverallStatusSubject.name) && Objects.equals(this.onClick, otherOverallStatusSubject.onClick)) {
                  return true;
                }
            }

            return false;
        } else {
          return true;
        }
    }



  @Override
  public int hashCode() {
    // Combines name and onClick with the factor 31, matching the fields equals compares.
    return this.name.hashCode() * 31 + this.onClick.hashCode();
  }



  @Override
  public String toString() {
    return "OverallStatusSubject(name=" + this.name + ", onClick=" + this.onClick + ")";
  }
}
