/*
 * Async data fetch, plus observers registered with an executor and removed by listener.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface DataSource2 {
  ListenableFuture fetchData();

  void addObserver(Executor executor, or8 listener);

  void removeObserver(or8 listener);
}
