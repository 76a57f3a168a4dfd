package unnamed

/** A file name extension; withDot() gives it with its leading dot, e.g. ".jpg". */
enum class FileExtension(val value: String) {
    JPG("jpg");

    fun withDot(): String = ".$value"
}
