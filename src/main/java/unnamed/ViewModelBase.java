/*
 * Base ViewModel that builds a bracketed log tag from the runtime class name, writes debug
 * messages under that tag and cancels its viewModelScope when cleared.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScopeKt;

public class ViewModelBase extends ViewModel {

    public static final int $stable = 8;
    /**
     * getClass() resolves to the subclass, so a subclass named LoginViewModel gets the tag
     * [LoginViewModel].
     */
    protected final String TAG = "[" + getClass().getSimpleName() + "]";

    public ViewModelBase() {
        String simpleName = getClass().getSimpleName();
        int id = hashCode();
        StringBuilder builder = new StringBuilder();
        builder.append("\u2588\u2588\u2588\u2588\u2588\u2593\u2593\u2593\u2593\u2592\u2592\u2592\u2591\u2591init: ").append(simpleName).append("\u2591\u2591\u2592\u2592\u2592\u2593\u2593\u2593\u2593\u2588\u2588\u2588\u2588\u2588\nHashCode: ").append(id);
    }

    public final String getTAG() {
        return this.TAG;
    }

    /** Logs message under this model's TAG. */
    public final void logToTAG(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void onCleared() {
        hashCode();
        super.onCleared();
        // Cancelling the scope stops any coroutines still running in it once the model is cleared.
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
    }
}
