/*
 * Sends a Retrofit request asynchronously and passes one response header's value to a callback,
 * logging failures and error statuses under the given tags.
 */
package ir.metrix.utils

import ir.metrix.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Default no-op callback.
 */
private val onResponseHeaderStub: (String) -> Unit = {}

internal fun Call<Void>.callForHeader(
    headerName: String,
    errorLogTags: Array<String>,
    onResponse: (String) -> Unit = onResponseHeaderStub,
) {
    enqueue(
        object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Mlog.error
                    .withTag(*errorLogTags)
                    .withError(t)
                    .log()
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // A successful response without the header is dropped silently, and the callback
                // is not invoked.
                if (response.successful()) {
                    response.headers()[headerName]?.let {
                        onResponse.invoke(it)
                    }
                } else {
                    Mlog.error
                        .withTag(*errorLogTags)
                        .withError(NetworkFailureResponseException(response.code()))
                        .log()
                }
            }
        }
    )
}

/**
 * With the default, any code from 200 to 302 inclusive counts, so 301 succeeds while 304 does not;
 * otherwise Retrofit's isSuccessful applies.
 */
private fun Response<Void>.successful(acceptRedirect: Boolean = true): Boolean = when {
    acceptRedirect -> code() in 200..302
    else -> isSuccessful
}
