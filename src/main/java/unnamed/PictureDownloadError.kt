package unnamed

/**
 * The successful ApiResult: the server answered 2xx and data holds the body.
 */
class PictureDownloadError<T>(data: T) : ApiResult<T>(data)
