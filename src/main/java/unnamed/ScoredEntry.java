/*
 * Mutable index and score pair, ordered by score alone through Double.compareTo; index plays no
 * part.
 */
package unnamed;

public final class ScoredEntry implements Comparable {

    public int index;

    public double score;

    @Override
    public final int compareTo(Object obj) {
        return Double.valueOf(this.score).compareTo(Double.valueOf(((ScoredEntry) obj).score));
    }
}
