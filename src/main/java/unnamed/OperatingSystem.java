/*
 * Operating-system kinds, each mapped to a fixed number that getNumber returns, with UNKNOWN_OS as
 * 0.
 */
package unnamed;

public enum OperatingSystem implements NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  private final int number_;

  OperatingSystem(int number_) {
    this.number_ = number_;
  }

  @Override
  public int getNumber() {
    return number_;
  }
}
