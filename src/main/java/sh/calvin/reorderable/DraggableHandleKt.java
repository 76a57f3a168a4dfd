package sh.calvin.reorderable;

import unnamed.ItemScope;
import unnamed.ItemScopeImpl;
import unnamed.LayoutActionFunction;
import unnamed.LocalDefaultFactory;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.PickerDialogs;

public abstract class DraggableHandleKt {
    public static Modifier2 draggableHandle(ItemScope scope) {
        LayoutActionFunction defaultAction = LayoutActionFunction.unboxOffset;
        ReorderableCollectionItemScopeImpl$draggableHandle$1 reorderableCollectionItemScopeImpl$draggableHandle$1 = new ReorderableCollectionItemScopeImpl$draggableHandle$1((ItemScopeImpl) scope, true, null, defaultAction, LocalDefaultFactory.DEFAULT, PickerDialogs.DEFAULT);
        return ModifierMaterializer.composed(ModifierCompanion.INSTANCE, reorderableCollectionItemScopeImpl$draggableHandle$1);
    }
}
