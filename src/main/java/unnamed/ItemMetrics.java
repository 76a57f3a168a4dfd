/*
 * Mutable record of a title, subtitle, weight, count and position, each holding its default value
 * until set.
 */
package unnamed;

public final class ItemMetrics {
  public String title;

  public String subtitle;

  public float weight;

  public int count;

  public int position;
}
