/*
 * Int ids for eleven string resources, read through static fields, and the private constructor
 * stops instances being made. Ids rise with the names' alphabetical order, from action_close to
 * take_photo_rationale.
 */
package net.galrevo.booking.library;

public final class R$string {
  public static int action_close = 2132017186;
  public static int action_ok = 2132017187;
  public static int app_name = 2132017198;
  public static int camera = 2132017264;
  public static int choose_photo_using = 2132017289;
  public static int gallery = 2132017444;
  public static int pick_photo_rationale = 2132017836;
  public static int remove_photo = 2132017902;
  public static int required_permission_is_not_granted = 2132017907;
  public static int required_permissions_are_not_granted = 2132017908;
  public static int take_photo_rationale = 2132018024;
  private R$string() {}
}
