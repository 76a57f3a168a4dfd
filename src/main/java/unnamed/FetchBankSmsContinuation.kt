package unnamed

import android.database.Cursor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.utilModule.SmsParser

/**
 * Keeps fetchBankSmsFromPhoneDatabase's cursor, column indices, iterators and counters, so the
 * scan resumes mid-loop after a suspension.
 */
class FetchBankSmsContinuation(
    private val parser: SmsParser,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var projection: Array<String>? = null
    var banks: List<*>? = null
    var cursor: Cursor? = null
    var messages: List<*>? = null
    var results: List<*>? = null
    var grouped: LinkedHashMap<*, *>? = null
    var outerIterator: Iterator<*>? = null
    var innerIterator: Iterator<*>? = null
    var bank: BankInfo? = null
    var loopIndex: Int = 0
    var columnIndex: Int = 0
    var bodyColumn: Int = 0
    var addressColumn: Int = 0
    var dateColumn: Int = 0
    var typeColumn: Int = 0
    var messageCount: Int = 0
    var bankIndex: Int = 0
    var matchCount: Int = 0
    var innerIndex: Int = 0
    var outerIndex: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit flags a resumption, so the parser restores its state from this object
        // rather than starting over.
        label = label or Int.MIN_VALUE
        return parser.fetchBankSmsFromPhoneDatabase(this)
    }
}
