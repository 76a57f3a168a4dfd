/*
 * Validated formatting settings. newline may contain only carriage returns and line feeds, and
 * indent only spaces and tabs; either may be empty. DEFAULT uses empty strings and no trailing
 * newline.
 */
package unnamed;

public final class IndentStyle {

    public static final IndentStyle DEFAULT;

    public final String newline;
    public final String indent;
    public final boolean trailingNewline;

    static {
        DEFAULT = new IndentStyle("", "", false);
        new IndentStyle("\n", "  ", true);
    }

    public IndentStyle(final String newline, final String indent, final boolean trailingNewline) {
        // A CR LF pair passes, while a letter or a space in newline is rejected. Rejection goes
        // through TaskDispatcher.throwIllegalArgument before any field is set.
        if (!newline.matches("[\r\n]*")) {
            TaskDispatcher.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            TaskDispatcher.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.trailingNewline = trailingNewline;
    }
}
