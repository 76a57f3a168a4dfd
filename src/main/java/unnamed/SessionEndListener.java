package unnamed;

/**
 * The callback receives no argument about which sessions ended.
 */
public interface SessionEndListener {
  /** Called when current active sessions have ended. */
  public void onSessionEnded();
}
