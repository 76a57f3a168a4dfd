/*
 * Mutable holder for a payload's header type, item list and title; all three start as null.
 */
package unnamed;

import java.util.List;

public final class PayloadHolder {
   public PayloadHeader type;
   public List items;
   public String title;
}
