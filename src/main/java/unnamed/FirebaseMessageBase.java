/*
 * Base for in-app messages that holds a content wrapper, a MessageType and a data map, all fixed
 * at construction. getAction returns null at this level, so a subclass reports an action only by
 * overriding it.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public abstract class FirebaseMessageBase {
   public final ImageReaderWrapper content;
   public final MessageType messageType;
   public final Map data;

   public FirebaseMessageBase(ImageReaderWrapper content, MessageType messageType, Map data) {
      super();
      this.content = content;
      this.messageType = messageType;
      this.data = data;
   }

   public MessageContent getAction() {
      return null;
   }
}
