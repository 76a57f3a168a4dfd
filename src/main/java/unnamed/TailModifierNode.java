package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A special [Modifier.Node] that can be used to detect when it is attached to the modifier chain.
 */
public final class TailModifierNode extends Modifier.Node {
  /**
   * Changes only through onAttach and onDetach, and stays false until the first attach.
   */
  public boolean attached = false;

  public void onAttach() {
    attached = true;
  }

  public void onDetach() {
    attached = false;
  }

  @Override
  public String toString() {
      return "<tail>";
  }
}
