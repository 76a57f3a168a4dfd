/*
 * Declares request, cancel, readiness, InputStream writing, flushing and listener attachment for a
 * channel.
 */
package unnamed;

import java.io.InputStream;

public interface RequestChannel {
   void request();
   void cancel();
   boolean isReady();
   void writeStream(InputStream stream);
   void flush();
   void setListener(StreamListener listener);
}
