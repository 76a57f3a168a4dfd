/*
 * Keeps an ordered list of Feature2 objects and answers lookups by class. findAllFeatures and
 * containsFeature accept subclasses through isAssignableFrom. findFeature accepts only an exact
 * runtime class and returns the first such match or null. describeFeatures joins simple class
 * names with " | ", so features of classes A and B give "A | B", and an empty list gives "".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeatureList {
   public final ArrayList<Feature2> features = new ArrayList();

   public FeatureList(List<Feature2> initialFeatures) {
      // Elements are added to this list, so later additions to or removals from the passed list do
      // not change it.
      this.features.addAll(initialFeatures);
   }

   public static String describeFeatures(FeatureList list) {
      List<String> names = new ArrayList();
      Iterator iterator = list.features.iterator();

      while(iterator.hasNext()) {
         Object feature = iterator.next();
         names.add(((Feature2)feature).getClass().getSimpleName());
      }

      return String.join(" | ", names);
   }

   public final <T extends Feature2> ArrayList<Feature2> findAllFeatures(Class<T> featureType) {
      List results = new ArrayList();
      Iterator iterator = this.features.iterator();

      while(iterator.hasNext()) {
         Object feature = iterator.next();
         if (featureType.isAssignableFrom(((Feature2)feature).getClass())) {
            results.add(feature);
         }
      }

      return (ArrayList<Feature2>) results;
   }

   public final <T extends Feature2> T findFeature(Class<T> featureType) {
      Iterator iterator = this.features.iterator();

      Object feature;
      while(true) {
         if (!iterator.hasNext()) {
            feature = null;
            break;
         }

         feature = iterator.next();
         // Exact class comparison: asking for a superclass finds nothing here, even though
         // containsFeature would report true.
         if (((Feature2)feature).getClass() == featureType) {
            break;
         }
      }

      return (T)feature;
   }

   public final <T extends Feature2> boolean containsFeature(Class<T> featureType) {
      Iterator iterator = this.features.iterator();

      while(iterator.hasNext()) {
         // Stops at the first match, so the order of the list does not matter for the result.
         if (featureType.isAssignableFrom(((Feature2)iterator.next()).getClass())) {
            return true;
         }
      }

      return false;
   }
}
