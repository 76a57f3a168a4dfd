/*
 * Int id of the one XML resource here, provider_paths.
 */
package net.galrevo.booking.library;

public final class R$xml {
  public static int provider_paths = 2132279302;
  private R$xml() {}
}
