/*
 * Declares one callback that receives a CollapsibleHolder, a ComposeContext and an int.
 */
package unnamed;

public interface ModalRailContent {
    void ModalWideNavigationRail(CollapsibleHolder collapsibleHolder, ComposeContext composer, int i);
}
