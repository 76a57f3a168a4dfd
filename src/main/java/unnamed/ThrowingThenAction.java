package unnamed;

import java.io.IOException;

public interface ThrowingThenAction {
    Object then(Task task) throws IOException, ActionException;
}
