/*
 * Holds a fixed table of 23 named math functions and looks them up by exact name. Each entry
 * records a name, an arity and a third number. The arity is 1 for all entries except pow, which
 * takes 2. The array slot, the third number and the order of the lookup branches all differ from
 * one another, so a new function needs its own free slot and its own branch in findFunction.
 * Lookup is case-sensitive: "Sin" returns null.
 */
package unnamed;

public abstract class MathFunctions {
    public static final MathFunction[] FUNCTIONS;

    static {
        // Every slot from 0 to 22 is filled exactly once below; growing the table means resizing
        // this array too.
        MathFunction[] functions = new MathFunction[23];
        FUNCTIONS = functions;
        functions[0] = new MathFunction("sin", 1, 10);
        FUNCTIONS[1] = new MathFunction("cos", 1, 15);
        FUNCTIONS[2] = new MathFunction("tan", 1, 16);
        FUNCTIONS[3] = new MathFunction("cot", 1, 17);
        FUNCTIONS[4] = new MathFunction("log", 1, 18);
        // Slots are filled out of order; for example, log2 sits at slot 21 with third number 19.
        FUNCTIONS[21] = new MathFunction("log2", 1, 19);
        FUNCTIONS[20] = new MathFunction("log10", 1, 20);
        FUNCTIONS[5] = new MathFunction("log1p", 1, 21);
        FUNCTIONS[6] = new MathFunction("abs", 1, 22);
        FUNCTIONS[7] = new MathFunction("acos", 1, 0);
        FUNCTIONS[8] = new MathFunction("asin", 1, 1);
        FUNCTIONS[9] = new MathFunction("atan", 1, 2);
        FUNCTIONS[10] = new MathFunction("cbrt", 1, 3);
        FUNCTIONS[12] = new MathFunction("floor", 1, 4);
        FUNCTIONS[13] = new MathFunction("sinh", 1, 5);
        FUNCTIONS[14] = new MathFunction("sqrt", 1, 6);
        FUNCTIONS[15] = new MathFunction("tanh", 1, 7);
        FUNCTIONS[16] = new MathFunction("cosh", 1, 8);
        FUNCTIONS[11] = new MathFunction("ceil", 1, 9);
        FUNCTIONS[17] = new MathFunction("pow", 2, 11);
        FUNCTIONS[18] = new MathFunction("exp", 1, 12);
        FUNCTIONS[19] = new MathFunction("expm1", 1, 13);
        FUNCTIONS[22] = new MathFunction("signum", 1, 14);
    }

    /**
     * A linear chain of string comparisons, so later names cost more compares; a null argument
     * throws NullPointerException on the first equals.
     */
    public static MathFunction findFunction(String str) {
        if (str.equals("sin")) {
            return FUNCTIONS[0];
        }
        if (str.equals("cos")) {
            return FUNCTIONS[1];
        }
        if (str.equals("tan")) {
            return FUNCTIONS[2];
        }
        if (str.equals("cot")) {
            return FUNCTIONS[3];
        }
        if (str.equals("asin")) {
            return FUNCTIONS[8];
        }
        if (str.equals("acos")) {
            return FUNCTIONS[7];
        }
        if (str.equals("atan")) {
            return FUNCTIONS[9];
        }
        if (str.equals("sinh")) {
            return FUNCTIONS[13];
        }
        if (str.equals("cosh")) {
            return FUNCTIONS[16];
        }
        if (str.equals("tanh")) {
            return FUNCTIONS[15];
        }
        if (str.equals("abs")) {
            return FUNCTIONS[6];
        }
        if (str.equals("log")) {
            return FUNCTIONS[4];
        }
        // For example, "log10" fails the twelve earlier tests and returns slot 20.
        if (str.equals("log10")) {
            return FUNCTIONS[20];
        }
        if (str.equals("log2")) {
            return FUNCTIONS[21];
        }
        if (str.equals("log1p")) {
            return FUNCTIONS[5];
        }
        if (str.equals("ceil")) {
            return FUNCTIONS[11];
        }
        if (str.equals("floor")) {
            return FUNCTIONS[12];
        }
        if (str.equals("sqrt")) {
            return FUNCTIONS[14];
        }
        if (str.equals("cbrt")) {
            return FUNCTIONS[10];
        }
        if (str.equals("pow")) {
            return FUNCTIONS[17];
        }
        if (str.equals("exp")) {
            return FUNCTIONS[18];
        }
        if (str.equals("expm1")) {
            return FUNCTIONS[19];
        }
        if (str.equals("signum")) {
            return FUNCTIONS[22];
        }
        // Unknown names, including the empty string, return null, so callers must check for null.
        return null;
    }
}
