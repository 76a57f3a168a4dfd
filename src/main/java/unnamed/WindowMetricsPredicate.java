/*
 * Adapts an embedding rule object and a Context into a Predicate2 over WindowMetrics. The test is
 * delegated to one of three EmbeddingAdapter functions chosen by kind, and its boolean is
 * returned.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class WindowMetricsPredicate implements Predicate2 {

   public final ExtensionHolder extension;
   public final Context context;

   public WindowMetricsPredicate(ExtensionHolder extension, Context context, int kind) {
      this.kind = kind;
      this.extension = extension;
      this.context = context;
   }

   public final boolean test(Object windowMetrics) {

      boolean result;
      // Kind 0 casts extension to SplitPairFilterType, 1 casts it to ActivityFilterType, and any
      // other value casts it to SplitRuleType. A mismatched extension, or an argument that is not
      // a WindowMetrics, throws ClassCastException.
      switch (kind){
         case 0 : {
            result = EmbeddingAdapter.j((SplitPairFilterType) extension,context,(WindowMetrics) windowMetrics);
            break ;
         }
         case 1 : {
            result = EmbeddingAdapter.c((ActivityFilterType) extension,context,(WindowMetrics) windowMetrics);
            break ;
         }
         default: {
            result = EmbeddingAdapter.g((SplitRuleType) extension,context,(WindowMetrics) windowMetrics);
         }
      }

      return result;

   }

   public final int kind;
}
