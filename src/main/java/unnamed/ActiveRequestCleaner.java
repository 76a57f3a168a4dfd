/*
 * When called with true, walks, under the shared lock, the requests that y6d.w yields for the
 * state's set. Each request that is neither complete nor reports c() is cleared. Then either i()
 * is called on it or, while the state is paused, it is added to the HashSet held in the state's
 * lock field. A false argument does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ActiveRequestCleaner implements bx2 {
    public final roa lock;
    public final ImageReaderWrapper state;

    public ActiveRequestCleaner(roa lock, ImageReaderWrapper imageReaderWrapper) {
        this.lock = lock;
        this.state = imageReaderWrapper;
    }

    @Override
    public final void a(boolean active) {
        if (active) {
            synchronized (lock) {
                Iterator it = ((ArrayList) y6d.w(((Set) state.delegate))).iterator();
                while (it.hasNext()) {
                    eoa request = (eoa) it.next();
                    if (!request.isComplete() && !request.c()) {
                        request.clear();
                        ImageReaderWrapper imageReaderWrapper = state;
                        if (imageReaderWrapper.paused) {
                            ((HashSet) imageReaderWrapper.lock).add(request);
                        } else {
                            request.i();
                        }
                    }
                }
            }
        }
    }


}
