/*
 * Inflates the description dialog layout and binds its three required child views into final
 * fields. inflate looks each child up by ID in a fixed order and builds the binding only when all
 * three are found; otherwise it throws an exception that names the first ID it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;
import net.galrevo.booking.R;

public final class DescriptionDialogBinding {
    public final CardView cardView;
    public final BottomSheetHeader header;
    public final TextInputEditText descriptionInput;
    public final TextInputLayout descriptionLayout;

    public DescriptionDialogBinding(
            CardView cardView,
            BottomSheetHeader header,
            TextInputEditText descriptionInput,
            TextInputLayout descriptionLayout) {
        this.cardView = cardView;
        this.header = header;
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = descriptionLayout;
    }

    public static DescriptionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToParent leaves adding the view to the parent up to the caller,
        // while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_description, parent, false);
        // The id variable is updated before each lookup so that, on failure, it holds the ID that
        // was being searched for.
        int id = R.id.bottomSheetHeader_card_number;
        BottomSheetHeader header = (BottomSheetHeader) ViewBindings.findChildViewById(root, id);
        if (header != null) {
            id = R.id.tie_description;
            TextInputEditText descriptionInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
            if (descriptionInput != null) {
                id = R.id.til_description;
                TextInputLayout descriptionLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                if (descriptionLayout != null) {
                    // The root is cast to CardView, so the layout's root element must be a
                    // CardView, or this line throws ClassCastException.
                    return new DescriptionDialogBinding((CardView) root, header, descriptionInput, descriptionLayout);
                }
            }
        }
        // For example, if the header is found but tie_description is not, id still holds
        // R.id.tie_description here, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
