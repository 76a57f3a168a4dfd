/*
 * Int id of the single style resource here, MyItemBackgroundStyle.
 */
package net.galrevo.booking.library;

public final class R$style {
  public static int MyItemBackgroundStyle = 2132083062;
  private R$style() {}
}
