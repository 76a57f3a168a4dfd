/*
 * Abstract count holder; increment reads the count and writes it back one higher.
 */
package unnamed;

public abstract class CounterHolder {
    public abstract int getCount();

    public abstract Object getItem();

    public abstract void setCount(int count);

    public static void increment(CounterHolder holder) {
        holder.setCount(holder.getCount() + 1);
    }
}
