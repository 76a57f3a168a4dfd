/*
 * Immutable pair of a UserInputPolicy value and the Job stored with it.
 */
package unnamed;

public final class ValueWithMeta {
   public final Job metadata;
   public final UserInputPolicy value;

   public ValueWithMeta(UserInputPolicy value, Job metadata) {
      this.value = value;
      this.metadata = metadata;
   }
}
