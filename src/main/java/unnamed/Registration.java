/*
 * A register call returning a boolean and an unregister call returning nothing.
 */
package unnamed;

public interface Registration {
   boolean register();

   void unregister();
}
