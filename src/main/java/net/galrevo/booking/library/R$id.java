/*
 * Int ids for four view ids, read through static fields.
 */
package net.galrevo.booking.library;

public final class R$id {
  public static int bulge = 2131362209;
  public static int imageView = 2131362651;
  public static int notch = 2131363101;
  public static int textView = 2131363432;
  private R$id() {}
}
