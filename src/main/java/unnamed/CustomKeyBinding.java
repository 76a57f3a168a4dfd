package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galrevo.booking.R;

/**
 * Binding of btn_ket_board: the key's button, its icon and its text.
 */
public final class CustomKeyBinding {
    public final View root;
    public final View buttonView;
    public final ImageView iconView;
    public final TextView textView;

    public CustomKeyBinding(View root, View buttonView, ImageView iconView, TextView textView) {
        this.root = root;
        this.buttonView = buttonView;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static CustomKeyBinding bind(View root) {
        return new CustomKeyBinding(root, root.findViewById(R.id.button_view), root.findViewById(R.id.icon_view),
                root.findViewById(R.id.text_view));
    }
}
