package unnamed;

public final class InvisibleCharMatcher extends RangesCharMatcher {
    public static final InvisibleCharMatcher INVISIBLE = new InvisibleCharMatcher("CharMatcher.invisible()",
            new char[]{},
            new char[]{});

    public InvisibleCharMatcher(String description, char[] rangeStarts, char[] rangeEnds) {
        super(description, rangeStarts, rangeEnds);
    }
}
