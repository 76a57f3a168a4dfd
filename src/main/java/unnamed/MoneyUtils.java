/*
 * Static helpers that convert prices between currency units, plus unsigned in-place quicksorts and
 * a thread-id accessor. Conversion keys on the source unit's ordinal and the target constant: one
 * pairing multiplies by 10, another divides by 10, and every other pairing returns the amount
 * unchanged. rialToToman and convertFromBookCurrency delegate to convertCurrency, while
 * convertCurrencyOrZero repeats its rule with null prices mapped to 0.
 */
package unnamed;


import net.galrevo.booking.utilModule.general.CurrencyHelp;

public abstract class MoneyUtils {

    public static final int RIAL_FACTOR_A = 0;
    public static final int RIAL_FACTOR_B = 0;

    public static final long convertCurrency(Long price, CurrencyUnit from, CurrencyUnit to) {

        // The getClass() calls throw NullPointerException for a null unit before any arithmetic; a
        // null price then fails when it is unboxed.
        from.getClass();
        to.getClass();
        long result = price;
        int i = from.ordinal();
        switch (i) {
            default:
                break;
            case 1:
                // A source ordinal of 1 with target RIAL multiplies by 10 and returns at once, so
                // 250 becomes 2500.
                if (to == CurrencyUnit.RIAL) {
                    return result * 10L;
                }
                break;
        }
        switch (i) {
            default:
                break;
            case 0:
                // A source ordinal of 0 with target TOMAN divides by 10, truncating toward zero:
                // 2505 gives 250, and -25 gives -2.
                if (to == CurrencyUnit.TOMAN) {
                    result /= 10L;
                }
                break;
        }
        return result;
    }

    /**
     * Follows the same rules as convertCurrency, but a null price yields 0 on every path instead
     * of throwing; null units still throw.
     */
    public static final long convertCurrencyOrZero(Long price, CurrencyUnit from, CurrencyUnit to) {

        from.getClass();
        to.getClass();
        int i = from.ordinal();
        switch (i) {
            default:
                break;
            case 1:
                if (to == CurrencyUnit.RIAL) {
                    if (price != null) {
                        long l = price;
                        return l * 10L;
                    }
                    return 0;
                }
                break;
        }
        switch (i) {
            default:
                break;
            case 0:
                if (to == CurrencyUnit.TOMAN) {
                    if (price != null) {
                        long l = price;
                        return l / 10L;
                    }
                    return 0;
                }
                break;
        }
        if (price != null) {
            return price;
        }
        return 0;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final long rialToToman(Long rialPrice) {
        // A null rialPrice throws NullPointerException at longValue().
        return convertCurrency(rialPrice.longValue(), CurrencyUnit.RIAL, CurrencyUnit.TOMAN);
    }

    /**
     * Hoare-partition quicksort of array[low..high] inclusive, ordered by unsigned value so that
     * -1 sorts as the largest. The range must be non-empty, because the middle pivot is read
     * before any bound check.
     */
    public static final void sortUnsignedLongs(long[] array, int low, int high) {
        long pivot = array[(low + high) / 2];
        int i = low;
        int j = high;

        while (i <= j) {
            while (Long.compareUnsigned(array[i], pivot) < 0) i++;
            while (Long.compareUnsigned(array[j], pivot) > 0) j--;
            if (i <= j) {
                long temp = array[i];
                array[i] = array[j];
                array[j] = temp;
                i++;
                j--;
            }
        }

        // Recursing only on ranges of two or more elements keeps every call non-empty.
        if (low < i - 1) sortUnsignedLongs(array, low, i - 1);
        if (i < high) sortUnsignedLongs(array, i, high);
    }

    /**
     * Same algorithm, with bytes compared after masking with 0xFF, so (byte) -1 ranks as 255,
     * above 127.
     */
    public static final void sortUnsignedBytes(byte[] array, int low, int high) {
        byte pivot = array[(low + high) / 2];
        int i = low;
        int j = high;

        while (i <= j) {
            while (Integer.compare(array[i] & 0xFF, pivot & 0xFF) < 0) i++;
            while (Integer.compare(array[j] & 0xFF, pivot & 0xFF) > 0) j--;
            if (i <= j) {
                byte temp = array[i];
                array[i] = array[j];
                array[j] = temp;
                i++;
                j--;
            }
        }

        if (low < i - 1) sortUnsignedBytes(array, low, i - 1);
        if (i < high) sortUnsignedBytes(array, i, high);
    }

    /**
     * Same algorithm, with shorts masked by 0xFFFF, so (short) -1 ranks as 65535.
     */
    public static final void sortUnsignedShorts(short[] array, int low, int high) {
        short pivot = array[(low + high) / 2];
        int i = low;
        int j = high;

        while (i <= j) {
            while (Integer.compare(array[i] & 0xFFFF, pivot & 0xFFFF) < 0) i++;
            while (Integer.compare(array[j] & 0xFFFF, pivot & 0xFFFF) > 0) j--;
            if (i <= j) {
                short temp = array[i];
                array[i] = array[j];
                array[j] = temp;
                i++;
                j--;
            }
        }

        if (low < i - 1) sortUnsignedShorts(array, low, i - 1);
        if (i < high) sortUnsignedShorts(array, i, high);
    }

    /**
     * Same algorithm for unsigned ints, but the array comes last in the argument list.
     */
    public static final void sortUnsignedInts(int low, int high, int[] array) {
        int pivot = array[(low + high) / 2];
        int i = low;
        int j = high;

        while (i <= j) {
            while (Integer.compareUnsigned(array[i], pivot) < 0) i++;
            while (Integer.compareUnsigned(array[j], pivot) > 0) j--;
            if (i <= j) {
                int temp = array[i];
                array[i] = array[j];
                array[j] = temp;
                i++;
                j--;
            }
        }

        if (low < i - 1) sortUnsignedInts(low, i - 1, array);
        if (i < high) sortUnsignedInts(i, high, array);
    }

    public static final long convertFromBookCurrency(Long value) {
        // Unboxing here makes a null value throw NullPointerException before the currency lookup.
        long longValue = value;

        String bookSymbol = CurrencyHelp.INSTANCE.getBookCurrencySymbol();
        Long result = value;

        // Parse the string into CurrencyUnit enum
        CurrencyUnit bookCurrency = CurrencyUnit.Companion.fromTitle(bookSymbol);

        // If fromTitle returns null, convertCurrency throws at its null check.
        return convertCurrency(result, bookCurrency, CurrencyUnit.RIAL);
    }

}
