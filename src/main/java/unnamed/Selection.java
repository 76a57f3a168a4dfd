/*
 * Immutable selection with start and end anchors and a crossed-handles flag, plus a copy helper
 * and value equality.
 */
package unnamed;

import java.util.Objects;

public final class Selection {
  public final SelectionAnchor start;
  public final SelectionAnchor end;
  public final boolean handlesCrossed;

  public Selection(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
    this.start = start;
    this.end = end;
    this.handlesCrossed = handlesCrossed;
  }

  /**
   * Each set bit of i keeps the existing field: 1 keeps start, 2 keeps end and 4 keeps
   * handlesCrossed. For example, i = 3 keeps both anchors and takes z as the new flag.
   */
  public static Selection copy$default(
      Selection selection, SelectionAnchor start, SelectionAnchor end, boolean z, int i) {
    SelectionAnchor start2 = (i & 1) != 0 ? selection.start : start;
    SelectionAnchor end2 = (i & 2) != 0 ? selection.end : end;
    boolean handlesCrossed = (i & 4) != 0 ? selection.handlesCrossed : z;
    selection.getClass();
    return new Selection(start2, end2, handlesCrossed);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Selection)) {
      return false;
    }
    Selection selection = (Selection) obj;
    // Objects.equals tolerates null anchors here, but hashCode calls start.hashCode() and
    // end.hashCode() directly, so anchors must be non-null to be hashed.
    if (!Objects.equals(this.start, selection.start)) return false;
    if (!Objects.equals(this.end, selection.end)) return false;
    return this.handlesCrossed == selection.handlesCrossed;
  }

  @Override
  public final int hashCode() {
    int hash = ((this.start.hashCode() * 31) + this.end.hashCode()) * 31;
    return Boolean.hashCode(this.handlesCrossed) + hash;
  }

  @Override
  public final String toString() {
    return HashCombiner2.appendWithSuffix(
        new StringBuilder("Selection(start=").append(this.start).append(", end=").append(this.end)
            .append(", handlesCrossed="),
        this.handlesCrossed, ')'
    );
  }
}
