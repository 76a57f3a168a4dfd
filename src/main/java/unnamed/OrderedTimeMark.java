/*
 * A time mark that can be shifted, subtracted from another mark and compared.
 */
package unnamed;

public interface OrderedTimeMark extends ElapsedMark, Comparable {
  OrderedTimeMark plus_LRDsOJo(long arg);

  long minus_UwyO8pc(OrderedTimeMark other);
}
