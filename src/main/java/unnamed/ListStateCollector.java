/*
 * Collects a flow of Interaction values, keeping a caller-supplied list of interactions and
 * writing to the se8 state whether that list is non-empty after every emission. kind selects the
 * classes that count. The first class tested in each branch is added, and the others remove the
 * interaction held in their a field.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListStateCollector implements FlowCollector {
    public final int kind;
    public final ArrayList items;
    public final se8 state;

    /**
     * kind values 0, 1 and 2 have their own branches, and any other value falls to the gv9 branch.
     */
    public ListStateCollector(ArrayList list, se8 mutableState, int kind) {
        this.kind = kind;
        this.items = list;
        this.state = mutableState;
    }

    // Keeps the interactions that are still active and publishes whether any remain
    @Override
    public final Object emit(Object result, Continuation continuation) {
        // Example for kind 0: a k14 arrives, the list holds one item, and state becomes true; an
        // l14 whose a is that k14 then removes it, and state becomes false. Unmatched types change
        // nothing, but state is still written. A result that is not an Interaction throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Interaction interaction = (Interaction) result;
                if (interaction instanceof k14) {
                    this.items.add(interaction);
                } else if (interaction instanceof l14) {
                    this.items.remove(((l14) interaction).a);
                } else if (interaction instanceof j14) {
                    this.items.remove(((j14) interaction).a);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
            case 1: {
                Interaction interaction = (Interaction) result;
                if (interaction instanceof u95) {
                    this.items.add(interaction);
                } else if (interaction instanceof v95) {
                    this.items.remove(((v95) interaction).a);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
            case 2: {
                Interaction interaction = (Interaction) result;
                if (interaction instanceof xw5) {
                    this.items.add(interaction);
                } else if (interaction instanceof yw5) {
                    this.items.remove(((yw5) interaction).a);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
            default: {
                Interaction interaction = (Interaction) result;
                if (interaction instanceof gv9) {
                    this.items.add(interaction);
                } else if (interaction instanceof hv9) {
                    this.items.remove(((hv9) interaction).a);
                } else if (interaction instanceof fv9) {
                    this.items.remove(((fv9) interaction).a);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
        }
    }
}
