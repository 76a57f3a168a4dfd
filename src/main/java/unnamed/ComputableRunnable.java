/*
 * Runnable that passes its ComputableLiveData to ComputableLiveData.a when kind is 0 and to
 * ComputableLiveData.b for any other kind, letting one class serve as either task.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableRunnable implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableRunnable(ComputableLiveData c, int i) {
        this.kind = i;
        this.liveData = c;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ComputableLiveData c = this.liveData;
        switch (i) {
            case 0:
                ComputableLiveData.a(c);
                return;
            default:
                ComputableLiveData.b(c);
                return;
        }
    }
}
