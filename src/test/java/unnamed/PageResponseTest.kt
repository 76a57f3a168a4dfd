package unnamed

import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A response's link header is read into its links, keyed by rel; a failed one keeps its error text. */
class PageResponseTest {

    @Test
    fun linkHeaderGivesEachUrlUnderItsRel() {
        val headers = Headers.headersOf("link", "<https://h/bills?page=2>; rel=\"next\", <https://h/bills?page=9>; rel=\"last\"")
        val links = PageResponse(Response.success("ok", headers)).links
        assertEquals("https://h/bills?page=2", links["next"])
        assertEquals("https://h/bills?page=9", links["last"])
    }

    @Test
    fun aFailedResponseKeepsItsErrorBodyOrElseItsStatusMessage() {
        val withBody = PageResponse(Response.error<String>(500, "no such bill".toResponseBody()))
        assertEquals(null, withBody.body)
        assertEquals("no such bill", withBody.errorMessage)
        val raw = okhttp3.Response.Builder().code(404).message("Not Found").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/").build()).build()
        assertEquals("Not Found", PageResponse(Response.error<String>("".toResponseBody(), raw)).errorMessage)
        assertEquals("timeout", PageResponse<String>(java.io.IOException("timeout")).errorMessage)
    }
}
