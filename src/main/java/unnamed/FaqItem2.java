/*
 * FAQ entry with a fixed id, question and answer and a mutable expanded flag that starts false.
 * The flag takes part in equals and hashCode, so toggling it changes the item's equality and hash.
 */
package unnamed;

public final class FaqItem2 {
    public final int id;
    public final String question;
    public final String answer;
    /**
     * Changing this while the item is a key in a hash-based collection leaves the item under its
     * old hash.
     */
    public boolean isExpanded;

    public FaqItem2(int i, String str, String str2) {
        this.id = i;
        this.question = str;
        this.answer = str2;
        this.isExpanded = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FaqItem2)) {
                return false;
            }
            FaqItem2 faqItem2 = (FaqItem2) obj;
            // All four fields must match. A null question or answer on this side throws instead of
            // comparing.
            if (this.id != faqItem2.id || !this.question.equals(faqItem2.question) || !this.answer.equals(faqItem2.answer) || this.isExpanded != faqItem2.isExpanded) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, question, answer and the flag with the multiplier 31, covering the same fields
        // as equals.
        return Boolean.hashCode(this.isExpanded) + ((Integer.hashCode(this.id) * 31 + java.util.Objects.hashCode(this.question)) * 31 + java.util.Objects.hashCode(this.answer)) * 31;
    }

    @Override
    public final String toString() {
        boolean z = this.isExpanded;
        StringBuilder sb = new StringBuilder("FAQItem(id=");
        sb.append(this.id);
        sb.append(", question=");
        sb.append(this.question);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(", isExpanded=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
