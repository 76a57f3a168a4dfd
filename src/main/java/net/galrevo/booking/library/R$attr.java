/*
 * Int ids for five custom attributes; the same five values appear, in this order, in
 * R$styleable.ChoosePhotoHelper.
 */
package net.galrevo.booking.library;

public final class R$attr {
  public static int bulgeColor = 2130968758;
  public static int bulgeType = 2130968759;
  public static int curveWidth = 2130968990;
  public static int flatHeight = 2130969134;
  public static int flatWidth = 2130969135;
  private R$attr() {}
}
