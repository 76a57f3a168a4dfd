package unnamed

/**
 * The device has no usable id, so no bank-SMS request is made.
 */
class MissingDeviceIdException : DataError()
