/*
 * Value object of two long versions and an int topic code, equal only when all three fields match.
 */
package unnamed;

public final class TopicId {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public TopicId(long j, long j2, int i) {
        this.taxonomyVersion = j;
        this.modelVersion = j2;
        this.topicCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicId)) {
            return false;
        }
        TopicId topicId = (TopicId) obj;
        return this.taxonomyVersion == topicId.taxonomyVersion && this.modelVersion == topicId.modelVersion && this.topicCode == topicId.topicCode;
    }

    @Override
    public final int hashCode() {
        // The hash starts from taxonomyVersion's hash times 31, folds in modelVersion through
        // HashCombiner.combine, and then adds the topic code's hash.
        return Integer.hashCode(this.topicCode) + HashCombiner.combine(Long.hashCode(this.taxonomyVersion) * 31, 31, this.modelVersion);
    }

    @Override
    public final String toString() {
        // Produces text such as: Topic { TaxonomyVersion=2, ModelVersion=5, TopicCode=10 }.
        return "Topic { ".concat("TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }");
    }
}
