/*
 * Contract for a tree node that is queried and notified about a TreeEntry, and that exposes its
 * root.
 */
package unnamed;

public interface TreeNode {
    boolean isEmpty();

    boolean canHandle(TreeEntry treeEntry);

    void onEntryDone(TreeEntry treeEntry);

    void onEntryFailed(TreeEntry treeEntry);

    boolean canNotify(TreeEntry treeEntry);

    TreeNode getRoot();

    boolean canClear(TreeEntry treeEntry);
}
