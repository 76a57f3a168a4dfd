package unnamed

/**
 * Checks a category name (NameValidator.java is the compiled form of the same class): the trimmed
 * name must be 3 to 32 characters, so "  ab " fails as too short.
 */
class NameValidator {

    fun validate(name: String): Result<Unit> {
        val trimmed = name.trim()
        return when {
            trimmed.isBlank() -> Result.failure(IllegalArgumentException("نام دسته‌بندی نمی‌تواند خالی باشد"))
            trimmed.length < 3 -> Result.failure(IllegalArgumentException("نام دسته‌بندی خیلی کوتاه است"))
            trimmed.length > 32 -> Result.failure(IllegalArgumentException("نام دسته‌بندی بیش از حد طولانی است"))
            else -> Result.success(Unit)
        }
    }
}
