/*
 * Two languages, English and Farsi, with ordinals fixed by declaration order.
 */
package unnamed;

public enum Language {
   ENGLISH,
   FARSI
}
