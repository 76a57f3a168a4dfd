package sh.calvin.reorderable;

import androidx.compose.ui.Modifier;

import unnamed.ItemScope;
import unnamed.ItemScopeImpl;
import unnamed.LayoutActionFunction;
import unnamed.LocalDefaultFactory;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.PickerDialogs;

public abstract class DraggableHandleKt {
    public static Modifier draggableHandle(ItemScope scope) {
        LayoutActionFunction defaultAction = LayoutActionFunction.unboxOffset;
        ReorderableCollectionItemScopeImpl$draggableHandle$1 reorderableCollectionItemScopeImpl$draggableHandle$1 = new ReorderableCollectionItemScopeImpl$draggableHandle$1((ItemScopeImpl) scope, true, null, defaultAction, LocalDefaultFactory.DEFAULT, PickerDialogs.DEFAULT);
        return ModifierMaterializer.composed(ModifierCompanion.INSTANCE, reorderableCollectionItemScopeImpl$draggableHandle$1);
    }
}
