package unnamed

/**
 * Listener type AdapterBioView takes for its rows; the rows have no clicks, so it declares nothing.
 */
interface BioItemListener
