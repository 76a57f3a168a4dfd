/*
 * Holds the views of a form layout: its root ConstraintLayout, a submit button, one text input and
 * a progress bar, all set by the constructor and final.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton submitButton;
   public final TextInputEditText input;
   public final ProgressBar progress;

   public FormViewBinding(ConstraintLayout root, MaterialButton submitButton, TextInputEditText input, ProgressBar progress) {
      this.root = root;
      this.submitButton = submitButton;
      this.input = input;
      this.progress = progress;
   }
}
