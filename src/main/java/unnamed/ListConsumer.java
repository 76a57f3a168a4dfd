/*
 * A callback that receives a whole list at once through accept.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    void accept(List list);
}
