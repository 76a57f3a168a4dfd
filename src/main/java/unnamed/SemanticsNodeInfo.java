package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import java.util.List;

/**
 * Read view of a semantics node: its parent, children, semantics configuration and transparency
 * flag.
 */
public interface SemanticsNodeInfo extends SemanticsBase {
    List getChildrenInfo();

    SemanticsNodeInfo getParentInfo();

    SemanticsConfiguration getSemanticsConfiguration();

    boolean isTransparent();
}
