/*
 * Keeps a SnapshotStateList of interactions that have begun but not ended, updated from each value
 * a flow emits. Each value is cast to DpState and matched by type: some types add the value
 * itself, while others carry a reference (enter, press, delegate, source, drag or key) and remove
 * that referenced object. kind only selects which set of types is recognized, and anything
 * unrecognized leaves the list unchanged. Because the list is snapshot state, Compose code that
 * reads it observes each add or remove.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Serves as a flow collector; emit never suspends and returns Unit from every branch.
 */
public final class InteractionListCollector implements FlowCollector {
    /**
     * Chooses among three recognized type sets: kinds 0 and 3 handle seven types, kinds 1, 2 and 4
     * handle ten, and kinds 5, 6, 7 and any other value handle six.
     */
    public final int kind;
    /**
     * Passed in at construction and changed in place; the collector never clears or replaces it.
     */
    public final SnapshotStateList interactions;

    /**
     * kind is stored without a range check; any value outside 0 to 7 takes the default branch.
     */
    public InteractionListCollector(SnapshotStateList interactions, int kind) {
        this.kind = kind;
        this.interactions = interactions;
    }

    /**
     * The first matching instanceof wins, and since every check is an else-if, each emit adds or
     * removes at most once. A non-DpState value throws ClassCastException before any check; a null
     * value passes the cast, matches nothing and is ignored.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SnapshotStateList interactions = this.interactions;
        switch (kind) {
            // Kinds 0 and 3 run identical code over seven types, starting with DpStateCollapsed
            // and without NoOpHelper, DragExit or ValueWrapper.
            case 0:
                {
                    DpState interaction = (DpState) value;
                    // Example: an emitted DpStateCollapsed c makes the list [c]; a later value of
                    // a removing type whose reference is c calls remove(c) and empties the list
                    // again.
                    if (interaction instanceof DpStateCollapsed) {
                        // add appends even if the same object is already present, so a duplicate
                        // needs two matching removes before it leaves the list.
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExit) {
                        // remove drops only the first equal element and, if none is present,
                        // changes nothing, so a removing value with no match, or one seen twice,
                        // has no effect.
                        interactions.remove(((HoverExit) interaction).enter);
                    } else if (interaction instanceof EmptyInterceptor) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressExit) {
                        interactions.remove(((PressExit) interaction).press);
                    } else if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    }
                    // Types outside this kind's set fall through to here without touching the
                    // list.
                    return unit;
                }
            // Kinds 1, 2 and 4 run identical code: the seven types of kind 0 plus NoOpHelper,
            // DragExit and ValueWrapper.
            case 1:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateCollapsed) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExit) {
                        interactions.remove(((HoverExit) interaction).enter);
                    } else if (interaction instanceof EmptyInterceptor) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressExit) {
                        interactions.remove(((PressExit) interaction).press);
                    } else if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        // DragExit removes the object in its drag field; ValueWrapper, below,
                        // removes the object in its key field.
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
            // Same code as kind 1.
            case 2:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateCollapsed) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExit) {
                        interactions.remove(((HoverExit) interaction).enter);
                    } else if (interaction instanceof EmptyInterceptor) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressExit) {
                        interactions.remove(((PressExit) interaction).press);
                    } else if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
            // Same code as kind 0.
            case 3:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateCollapsed) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExit) {
                        interactions.remove(((HoverExit) interaction).enter);
                    } else if (interaction instanceof EmptyInterceptor) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressExit) {
                        interactions.remove(((PressExit) interaction).press);
                    } else if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    }
                    return unit;
                }
            // Same code as kind 1.
            case 4:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateCollapsed) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverExit) {
                        interactions.remove(((HoverExit) interaction).enter);
                    } else if (interaction instanceof EmptyInterceptor) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressExit) {
                        interactions.remove(((PressExit) interaction).press);
                    } else if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
            // Kinds 5, 6, 7 and the default recognize none of DpStateCollapsed, HoverExit,
            // EmptyInterceptor or PressExit, so those values are ignored here even though other
            // kinds add or remove them.
            case 5:
                {
                    DpState interaction = (DpState) value;
                    // Example: in kind 5, DpStateExpanded e, then an EmptyInterceptor, then a
                    // DelegatingWrapper whose delegate is e leave the list as [e], [e], then [].
                    if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
            // Same code as kind 5.
            case 6:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
            // Same code as kind 5.
            case 7:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
            // Every kind not matched above, negatives and values over 7 included, uses the kind 5
            // set.
            default:
                {
                    DpState interaction = (DpState) value;
                    if (interaction instanceof DpStateExpanded) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DelegatingWrapper) {
                        interactions.remove(((DelegatingWrapper) interaction).delegate);
                    } else if (interaction instanceof SourceWrapper) {
                        interactions.remove(((SourceWrapper) interaction).source);
                    } else if (interaction instanceof NoOpHelper) {
                        interactions.add(interaction);
                    } else if (interaction instanceof DragExit) {
                        interactions.remove(((DragExit) interaction).drag);
                    } else if (interaction instanceof ValueWrapper) {
                        interactions.remove(((ValueWrapper) interaction).key);
                    }
                    return unit;
                }
        }
    }
}
