/*
 * Four override levels; declaration order fixes each constant's ordinal and compareTo order.
 */
package unnamed;

public enum OverridePriority {
   ALWAYS_OVERRIDE,
   HIGH_PRIORITY_REQUIRED,
   REQUIRED,
   OPTIONAL;

}
