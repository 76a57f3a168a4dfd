package unnamed

/**
 * Name (without extension) for a new file in the cache directory: the current time in ms.
 */
fun createTempFileName(): String = System.currentTimeMillis().toString()
