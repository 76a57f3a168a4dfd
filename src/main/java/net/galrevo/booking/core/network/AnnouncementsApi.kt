/*
 * Retrofit suspend endpoints that fetch the available announcements and report one as seen.
 */
package net.galrevo.booking.core.network

import unnamed.AnnouncementDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnnouncementsApi {

    @GET("/announcements/available")
    suspend fun announcements(): Response<List<AnnouncementDto>>

    /**
     * The id fills the path segment and is URL-encoded, and the Unit body means callers learn
     * success only from the status code.
     */
    @POST("/announcements/{announcementId}/seen")
    suspend fun seenAnnouncement(@Path("announcementId") announcementId: String): Response<Unit>

}
