/*
 * Keeps an EditText's minimum height in step with its TextInputLayout while text is edited: after
 * each change it calls into the layout, then compares the EditText's line count with the last one
 * seen.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputMinHeightWatcher implements TextWatcher {
    public final TextInputLayout textInputLayout;
    public final EditText editText;
    public int lastLineCount;

    public TextInputMinHeightWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.textInputLayout = textInputLayout;
        this.editText = editText;
        // Seeded here so the first edit is compared with the starting line count.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.u(!textInputLayout.V0, false);
        if (textInputLayout.F) {
            textInputLayout.n(editable);
        }
        if (textInputLayout.N) {
            textInputLayout.v(editable);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int i = this.lastLineCount;
        if (lineCount == i) {
            return;
        }
        // Only a loss of lines resets the minimum height to the layout's O0 value, e.g. 3 lines
        // down to 2; growing from 2 to 4 only records the new count.
        if (lineCount < i && ViewCompat.getMinimumHeight(editText) != textInputLayout.O0) {
            editText.setMinimumHeight(textInputLayout.O0);
        }
        this.lastLineCount = lineCount;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
