package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

/**
 * Binding of dialog_support_selection (BottomSheetSupport): the header, the message, and one radio
 * button per support channel.
 */
public final class BottomSheetSupportBinding {
    public final LinearLayout root;
    public final BottomSheetHeader header;
    public final TextView messageText;
    public final RadioGroup rgSupport;
    public final RadioButton callButton;
    public final RadioButton smsButton;
    public final RadioButton whatsappButton;
    public final RadioButton eitaaButton;
    public final RadioButton rubikaButton;

    public BottomSheetSupportBinding(LinearLayout root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.messageText = root.findViewById(R.id.message_text);
        this.rgSupport = root.findViewById(R.id.rg_support);
        this.callButton = root.findViewById(R.id.rb_support_call);
        this.smsButton = root.findViewById(R.id.rb_support_send_sms);
        this.whatsappButton = root.findViewById(R.id.rb_support_whatsapp);
        this.eitaaButton = root.findViewById(R.id.rb_support_eitaa);
        this.rubikaButton = root.findViewById(R.id.rb_support_rubika);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BottomSheetSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_support_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomSheetSupportBinding(root);
    }
}
