/*
 * Abstract c32 base that keeps a description and an integer kind. getDescription returns the
 * stored description, and invoke passes itself and the target to nh6.s. Both switches give the
 * same result whatever kind holds.
 */
package unnamed;

public abstract class DescribedFunction
implements c32 {
    public final int kind;
    public final String description;

    public DescribedFunction(String string2, int n) {
        this.kind = n;
        this.description = string2;
    }

    @Override
    public final String getDescription() {
        switch (this.kind) {
            default: {
                return this.description;
            }
            case 0: 
        }
        return this.description;
    }

    @Override
    public final String invoke(gl5 target) {
        switch (this.kind) {
            default: {
                return nh6.s(this, target);
            }
            case 0: 
        }
        return nh6.s(this, target);
    }
}
