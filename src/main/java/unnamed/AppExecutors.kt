package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's shared executors: one background thread for disk work, and the main thread. */
class AppExecutors private constructor(
    val diskIO: Executor,
    val mainThread: Executor,
) {
    companion object {
        private val shared by lazy {
            val main = Handler(Looper.getMainLooper())
            AppExecutors(Executors.newSingleThreadExecutor()) { main.post(it) }
        }

        @JvmStatic
        fun getInstance(): AppExecutors = shared
    }
}
