package unnamed

class OwnerContinuation2(private val owner: NestedScrollDispatch) {
  private var label: Int = 0

  private var result: Any? = null

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // the sign bit marks a resumed call
    label = label or Int.MIN_VALUE
    return owner.dispatchPreFling(0L)
  }
}
