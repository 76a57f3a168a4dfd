/*
 * FlowSource base that leaves getFlow for each subclass to supply.
 */
package unnamed;

public abstract class AbstractFlowSource implements FlowSource {
    public abstract FlowHandle getFlow();
}
