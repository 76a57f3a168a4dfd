/*
 * Holds the result of a database query and refreshes it on a coroutine, starting from g and
 * repeating while shouldCompute is set. Each instance carries either a Callable or a connection
 * function, tagged by kind, and computeValue dispatches on that tag. The atomics shouldCompute,
 * computing and observerAdded are shared by every coroutine running runComputation, so concurrent
 * launches collapse into one running computation.
 */
package unnamed

import androidx.lifecycle.s
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

class DatabaseLiveData<T : Any?>(
  private val database: RoomDatabase,
  private val observerRegistry: ObserverRegistry,
  private val inTransaction: Boolean,
  tableNames: Array<String>,
) : s() {
  private val invalidationObserver: InvalidationObserver = InvalidationObserver(tableNames, this)
  private val shouldCompute: AtomicBoolean = AtomicBoolean(true)
  private val computing: AtomicBoolean = AtomicBoolean(false)
  private val observerAdded: AtomicBoolean = AtomicBoolean(false)
  /**
   * In compatibility mode work runs on the database's transaction or query context according to
   * inTransaction; otherwise it runs on DefaultContext.instance.
   */
  private val queryContext: CoroutineContext =
    if (database.inCompatibilityMode()) {
      if (inTransaction) database.transactionContext else database.queryContext
    } else {
      DefaultContext.instance
    }
  private var kind: Int = 0
  private var computeBlock: Any? = null

  constructor(
    database: RoomDatabase,
    observerRegistry: ObserverRegistry,
    inTransaction: Boolean,
    tableNames: Array<String>,
    computeFunction: Callable<T>?
  ) : this(database, observerRegistry, inTransaction, tableNames) {
    this.kind = 0
    this.computeBlock = computeFunction
  }

  constructor(
    database: RoomDatabase,
    observerRegistry: ObserverRegistry,
    inTransaction: Boolean,
    tableNames: Array<String>,
    computeFunction: (SQLiteConnection) -> T
  ) : this(database, observerRegistry, inTransaction, tableNames) {
    this.kind = 1
    this.computeBlock = computeFunction
  }

  /**
   * Each call registers this instance and launches a new run; shouldCompute starts true, so the
   * first run computes.
   */
  override fun g() {
    this.observerRegistry.observers.add(this)
    this.database.coroutineScope.launch(this.queryContext) {
      runComputation()
    }
  }

  override fun h() {
    this.observerRegistry.observers.remove(this)
  }

  suspend fun computeValue(): Any? {
    return when (kind) {
      0 -> (this.computeBlock as Callable<*>).call()
      else -> {
        val function = this.computeBlock as (SQLiteConnection) -> Any?
        performSuspending(
          this.database,
          true,
          this.inTransaction,
          function
        )
      }
    }
  }

  // Recomputes while the data is invalidated; only one computation runs at a time.
  private suspend fun runComputation() {
    // compareAndSet means the weak observer is added once per instance, however many runs start.
    if (this.observerAdded.compareAndSet(false, true)) {
      this.database.invalidationTracker.addWeakObserver(this.invalidationObserver)
    }

    var computed: Boolean
    // The outer loop handles a shouldCompute set after the inner loop ended but before computing
    // was cleared, which a run that lost the computing race would otherwise leave unhandled.
    do {
      computed = false
      if (this.computing.compareAndSet(false, true)) {
        try {
          var value: Any? = null
          // If shouldCompute is set again during a computation, the loop runs once more and only
          // the last value is passed to i.
          while (this.shouldCompute.compareAndSet(true, false)) {
            computed = true
            value = try {
              this.computeValue()
            } catch (exc: Exception) {
              throw RuntimeException("Exception while computing database live data.", exc)
            }
          }
          if (computed) {
            i(value)
          }
        } finally {
          // Cleared in finally so a computation that throws does not block later runs.
          this.computing.set(false)
        }
      }
    } while (computed && this.shouldCompute.get())
  }
}
