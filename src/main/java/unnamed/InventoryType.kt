package unnamed

/** Which stock form EnterExitProductActivity opens, read by name from its "inventoryType" extra. */
enum class InventoryType {
    ENTER,
    EXIT,
}
