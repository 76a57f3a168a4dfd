package unnamed

enum class SortDirection(val value: String) {
    ASC("asc"),
    DESC("desc")
}
