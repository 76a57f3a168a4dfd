package unnamed

// The add/edit cheque form's scrolling background and its date field's label, value and error, from
// ThemeValues (a file of their own: labelTextStyle and LabelTextStyle would share a JVM getter name).

val ContentBackground = BackgroundColor
val fieldContentColor = PrimaryTextColor
val labelTextStyle = LabelTextStyle
val valueTextStyle = ValueTextStyle
val errorTextStyle = ErrorTextStyle
