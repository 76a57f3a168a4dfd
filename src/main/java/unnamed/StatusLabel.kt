package unnamed

/** The title over one side of the decimal status card; its kind picks the colour of the amount under it. */
sealed class StatusLabel(val title: String)

class PositiveLabel(title: String) : StatusLabel(title)

class NegativeLabel(title: String) : StatusLabel(title)

class NeutralLabel(title: String) : StatusLabel(title)
