/*
 * Four callable kinds; isReal is false only for FAKE_OVERRIDE.
 */
package unnamed;

public enum CallableKind {
   DECLARATION,
   FAKE_OVERRIDE,
   DELEGATION,
   SYNTHESIZED;

   public boolean isReal() {
      return this != FAKE_OVERRIDE;
   }
}
