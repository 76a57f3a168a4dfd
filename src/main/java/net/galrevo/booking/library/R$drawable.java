/*
 * Int ids for four drawable resources, read through static fields; no instances can be made.
 */
package net.galrevo.booking.library;

public final class R$drawable {
  public static int ic_delete_black_24dp = 2131231569;
  public static int ic_photo_black_24dp = 2131231710;
  public static int ic_photo_camera_black_24dp = 2131231712;
  public static int ripple = 2131231929;
  private R$drawable() {}
}
