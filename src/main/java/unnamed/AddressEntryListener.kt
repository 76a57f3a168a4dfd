package unnamed

/** Answer of AddressEntryBottomSheet: gets the text when the user confirms it. */
fun interface AddressEntryListener {
    fun onListening(result: String)
}
