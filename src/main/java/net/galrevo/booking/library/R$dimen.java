/*
 * Int ids for six dimension resources; the values rise with the names' alphabetical order, not
 * with the size in each name.
 */
package net.galrevo.booking.library;

public final class R$dimen {
  public static int material_size_16 = 2131166464;
  public static int material_size_2 = 2131166465;
  public static int material_size_32 = 2131166466;
  public static int material_size_4 = 2131166467;
  public static int material_size_8 = 2131166468;
  public static int text_size_normal = 2131166720;
  private R$dimen() {}
}
