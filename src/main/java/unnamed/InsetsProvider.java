/*
 * Gives access to cutout rectangles and rulers, an InsetsListener and a map of inset values.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.ScatterMap;
import androidx.compose.ui.layout.InsetsListener;

import java.util.List;

public interface InsetsProvider {

    MutableObjectList getCutoutRects();

    List getCutoutRulers();

    InsetsListener getInsetsListener();

    ScatterMap getInsetsValues();
}
