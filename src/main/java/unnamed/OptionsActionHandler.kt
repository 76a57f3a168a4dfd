package unnamed

/** Takes the live bills' partner out of the archive. */
interface OptionsActionHandler {
    fun unarchivePartner()
}
