/*
 * Selection event whose equality and hash rely only on partnerName. A null name makes equals and
 * hashCode throw.
 */
package unnamed;

public final class ContactSelected extends UiEvent2 {

  public final String partnerName;

  public ContactSelected(String partnerName) {
    this.partnerName = partnerName;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check comes first, so an instance is equal to itself without comparing names.
    if (this != other) {
      if (other instanceof ContactSelected) {
        final ContactSelected contactSelected = (ContactSelected) other;
        if (partnerName.equals(contactSelected.partnerName)) return true;
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return partnerName.hashCode();
  }

  @Override
  public String toString() {
    return StringFormatter2.concat("ContactSelected(partnerName=", partnerName, ")");
  }
}
