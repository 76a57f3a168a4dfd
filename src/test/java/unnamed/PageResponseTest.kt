package unnamed

import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A response's link header is read into its links, keyed by rel. */
class PageResponseTest {

    @Test
    fun linkHeaderGivesEachUrlUnderItsRel() {
        val headers = Headers.headersOf("link", "<https://h/bills?page=2>; rel=\"next\", <https://h/bills?page=9>; rel=\"last\"")
        val links = PageResponse(Response.success("ok", headers)).links
        assertEquals("https://h/bills?page=2", links["next"])
        assertEquals("https://h/bills?page=9", links["last"])
    }
}
