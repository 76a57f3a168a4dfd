/*
 * Holds four border values, one per side, in final fields set in the order top, end, bottom,
 * start.
 */
package unnamed;

public final class BorderSet {
    public final BorderValue top;

    public final BorderValue end;

    public final BorderValue bottom;

    public final BorderValue start;

    public BorderSet(BorderValue top, BorderValue end, BorderValue bottom, BorderValue start) {
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.start = start;
    }
}
