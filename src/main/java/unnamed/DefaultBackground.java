/*
 * Stateless AnimationBackground whose hash code and string form are fixed constants.
 */
package unnamed;

public final class DefaultBackground extends AnimationBackground {

  @Override
  public int hashCode() {
    return -1375720913;
  }

  @Override
  public String toString() {
    return "DefaultBackground";
  }
}
