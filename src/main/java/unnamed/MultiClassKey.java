/*
 * Key of up to three classes for equality-based lookups. equals compares the first two with
 * Class.equals and the third through ComparisonUtil.isEqual, and hashCode mixes all three with
 * factor 31.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey(Class first, Class second, Class third) {
        this.firstClass = first;
        this.secondClass = second;
        this.thirdClass = third;
    }

    /**
     * Leaves every field null; firstClass and secondClass must be set before equals or hashCode,
     * since both dereference them.
     */
    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class otherClass = obj.getClass();
            // Requires the exact class rather than an instanceof match.
            if (MultiClassKey.class.equals(otherClass)) {
                MultiClassKey obj2 = (MultiClassKey) obj;
                if (!this.firstClass.equals(obj2.firstClass)) {
                    return false;
                }
                if (!this.secondClass.equals(obj2.secondClass)) {
                    return false;
                }
                if(!ComparisonUtil.isEqual(thirdClass, obj2.thirdClass)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026; with thirdClass null the same pair
        // gives 1023.
        return this.thirdClass != null ?
                (((this.firstClass.hashCode() * 31) + this.secondClass.hashCode()) * 31 +
                        this.thirdClass.hashCode()) :
                ((this.firstClass.hashCode() * 31) + this.secondClass.hashCode()) * 31;
    }

    public String toString() {
        return (new StringBuilder("MultiClassKey{first=")).append(this.firstClass).append(", second=").append(this.secondClass).append('}').toString();
    }
}
