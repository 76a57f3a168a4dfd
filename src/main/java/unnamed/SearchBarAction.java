/*
 * Keyboard action callback that forwards the stored search function, text field state and action
 * context to one of two SearchBarDefaults helpers, chosen by id.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function1;

public final class SearchBarAction implements KeyboardActionCallback {
    public final int id;
    public final Function1 onSearch;
    public final TextFieldState textFieldState;

    public SearchBarAction(Function1 function1, TextFieldState textFieldState, int i) {
        this.id = i;
        this.onSearch = function1;
        this.textFieldState = textFieldState;
    }

    @Override
    public final void onKeyboardAction(KeyboardActionContext actionContext) {
        int i = this.id;
        TextFieldState textFieldState = this.textFieldState;
        Function1 function1 = this.onSearch;
        // Id 0 uses n, and every other id, negatives included, uses f. Nothing is returned, so the
        // helper's side effects are the only outcome.
        switch (i) {
            case 0:
                SearchBarDefaults.n(function1, textFieldState, actionContext);
                return;
            default:
                SearchBarDefaults.f(function1, textFieldState, actionContext);
                return;
        }
    }
}
