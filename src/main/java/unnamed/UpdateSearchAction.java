/*
 * A search action carrying one query string, with equality, hash and text derived solely from that
 * string. The string must be non-null: hashCode, and equals against a different instance, call
 * methods on it.
 */
package unnamed;

public final class UpdateSearchAction extends SearchAction {
   public final String search;

   public UpdateSearchAction(String search) {
      this.search = search;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof UpdateSearchAction) {
            UpdateSearchAction action = (UpdateSearchAction)other;
            if(this.search.equals(action.search)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.search.hashCode();
   }

   @Override
   public String toString() {
      return "UpdateSearch(search=" + this.search + ")";
   }
}
