package unnamed

/**
 * The clock NetworkStatus compares the stored config's age with.
 */
class SupportNavigatorHelper {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
