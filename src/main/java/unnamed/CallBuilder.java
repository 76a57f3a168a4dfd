/*
 * Extends CameraControlBase with withArguments, which returns another CallBuilder from two types,
 * a list and a pair.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface CallBuilder extends CameraControlBase {
    CallBuilder withArguments(KotlinType kotlinType, ArrayList arrayList, KotlinType kotlinType2, Pair pair);
}
