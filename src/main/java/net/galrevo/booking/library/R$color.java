/*
 * Int ids for five color resources, read through static fields; the private constructor blocks
 * instances.
 */
package net.galrevo.booking.library;

public final class R$color {
  public static int colorControlHighlight = 2131099728;
  public static int focusColorHighlight = 2131099790;
  public static int pressColorHighlight = 2131100522;
  public static int rippleColorHighlight = 2131100571;
  public static int textColorPrimary = 2131100588;
  private R$color() {}
}
