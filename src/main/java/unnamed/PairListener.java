/*
 * Single-method callback that receives a kotlin Pair through onPairSelected.
 */
package unnamed;

import kotlin.Pair;

public interface PairListener {
 public void onPairSelected(Pair pair);
}
