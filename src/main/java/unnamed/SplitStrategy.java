package unnamed;

import com.google.common.base.Splitter;

import java.util.Iterator;

/**
 * Given the Splitter on each call, returns an Iterator over the pieces of the input.
 */
public interface SplitStrategy {

  /** Interface used to determine how to split the input text. */
  Iterator split(Splitter splitter, CharSequence toSplit);
}
