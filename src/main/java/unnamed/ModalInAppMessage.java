/*
 * Models a Firebase modal in-app message with title text, body text, action content, image and
 * action URL, on top of the shared message base. equals and hashCode both cover these five fields.
 * Body, image and action content may be null.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class ModalInAppMessage extends FirebaseMessageBase {
    public final String actionUrl;
    public final MessageImage image;
    public final MessageContent content2;
    public final MessageText bodyText;
    public final MessageText titleText;

    public ModalInAppMessage(ImageReaderWrapper resolver, MessageText titleText, MessageText bodyText, MessageContent content, MessageImage image, String actionUrl, Map data) {
        // The message type is fixed to MODAL here; resolver and data go straight to the base.
        super(resolver, MessageType.MODAL, data);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.content2 = content;
        this.image = image;
        this.actionUrl = actionUrl;
    }

    @Override
    public final MessageContent getAction() {
        return this.content2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ModalInAppMessage)) {
            return false;
        }
        ModalInAppMessage modalInAppMessage = (ModalInAppMessage) o;
        MessageContent messageContent = modalInAppMessage.content2;
        MessageImage messageImage = modalInAppMessage.image;
        MessageText text = modalInAppMessage.bodyText;
        // Differing hashes end the comparison early, so the field checks below run only for
        // candidates whose hashes match.
        if (hashCode() != modalInAppMessage.hashCode()) {
            return false;
        }
        MessageText text2 = this.bodyText;
        if ((text2 == null && text != null) || (text2 != null && !text2.equals(text))) {
            return false;
        }
        MessageImage messageImage2 = this.image;
        if ((messageImage2 == null && messageImage != null) || (messageImage2 != null && !messageImage2.equals(messageImage))) {
            return false;
        }
        MessageContent messageContent2 = this.content2;
        if (messageContent2 == null && messageContent != null) {
            return false;
        }
        if (messageContent2 != null && !messageContent2.equals(messageContent)) {
            return false;
        }
        // title and action URL are dereferenced without a null check, so both must be set on this
        // instance.
        if (this.titleText.equals(modalInAppMessage.titleText)) {
            return this.actionUrl.equals(modalInAppMessage.actionUrl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        MessageText text = this.bodyText;
        int iHashCode = text != null ? text.hashCode() : 0;
        MessageImage messageImage = this.image;
        int iHashCode2 = messageImage != null ? messageImage.hashCode() : 0;
        MessageContent messageContent = this.content2;
        // Sums the component hashes, so the result does not depend on field order. The action
        // content contributes the hash of its a field rather than its own hashCode.
        return this.actionUrl.hashCode() + this.titleText.hashCode() + iHashCode + iHashCode2 + (messageContent != null ? messageContent.a.hashCode() : 0);
    }
}
