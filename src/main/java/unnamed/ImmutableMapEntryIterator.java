package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Maps;

import java.util.Map;

public final class ImmutableMapEntryIterator extends AbstractIterator {
  public int position = -1;
  public final PositionalImmutableMap positionalMap;
  public final int size;

  public ImmutableMapEntryIterator(PositionalImmutableMap positionalMap) {
    this.positionalMap = positionalMap;
    this.size = positionalMap.backingMap().size();
  }

  @Override
  public final Object computeNext() {
    for (position++; position < size; position++) {
      Object value = positionalMap.valueAt(position);
      if (value != null) {
        return Maps.immutableEntry(positionalMap.backingMap().keySet().asList().get(position), value);
      }
    }
    return (Map.Entry) endOfData();
  }
}
