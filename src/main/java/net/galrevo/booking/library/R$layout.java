/*
 * Int id of the one layout resource here, simple_list_item.
 */
package net.galrevo.booking.library;

public final class R$layout {
  public static int simple_list_item = 2131558851;
  private R$layout() {}
}
