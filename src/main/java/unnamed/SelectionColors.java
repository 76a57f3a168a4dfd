/*
 * Value holder for two colors, the selection handle and the selection background, compared, hashed
 * and printed through Color's inline helpers.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class SelectionColors {
  /**
   * Each long is a Color's packed value, so the Color helpers, not boxed object methods, compare
   * and hash it.
   */
  public final long selectionHandleColor;
  public final long selectionBackgroundColor;

  public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
    this.selectionHandleColor = selectionHandleColor;
    this.selectionBackgroundColor = selectionBackgroundColor;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SelectionColors)) return false;
    SelectionColors colors = (SelectionColors) other;
    if (!Color.equals_impl0(selectionHandleColor, colors.selectionHandleColor)) return false;
    return Color.equals_impl0(selectionBackgroundColor, colors.selectionBackgroundColor);
  }

  public final int hashCode() {
    // Combines as 31 × handle hash + background hash, so swapping the two colors usually changes
    // the result.
    int result = Color.hashCode_impl(selectionHandleColor) * 31;
    return Color.hashCode_impl(selectionBackgroundColor) + result;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
    // appendColor gets the handle color, the next label and the builder; the background color and
    // the closing parenthesis follow.
    ColorText.appendColor(selectionHandleColor, ", selectionBackgroundColor=", builder);
    return builder.append((Object) Color.toString_impl(selectionBackgroundColor)).append(')').toString();
  }
}
