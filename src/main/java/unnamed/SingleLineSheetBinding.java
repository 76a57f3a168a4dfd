package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;
import net.galrevo.booking.R;

public final class SingleLineSheetBinding {
    public final CardView root;
    public final BottomSheetHeader header;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final ChipGroup chipGroup;

    public SingleLineSheetBinding(CardView root, BottomSheetHeader header, TextInputEditText input, TextInputLayout inputLayout, ChipGroup chipGroup) {
        this.root = root;
        this.header = header;
        this.input = input;
        this.inputLayout = inputLayout;
        this.chipGroup = chipGroup;
    }

    /**
     * Inflates without attaching to parent; the layout's root must be a CardView or the cast throws.
     */
    public static SingleLineSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_single_line, parent, false);
        // id is updated before each lookup, so the error names the first missing view.
        int id = R.id.bsh_single_line;
        BottomSheetHeader header = (BottomSheetHeader) ViewBindings.findChildViewById(root, id);
        if (header != null) {
            id = R.id.tie_single_line;
            TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(root, id);
            if (input != null) {
                id = R.id.til_single_line;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                if (inputLayout != null) {
                    id = R.id.chip_group;
                    ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(root, id);
                    if (chipGroup != null) {
                        return new SingleLineSheetBinding((CardView) root, header, input, inputLayout, chipGroup);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
