/*
 * Declares Retrofit endpoints for stories and timeline notifications: listing visitors, deleting,
 * visiting and creating stories, fetching events, creating reminders and setting notification
 * options. Calls returning Response<Unit> report success only through the HTTP status.
 */
package net.galrevo.booking.server.api

import models.CreateStoryBody
import net.galrevo.booking.entities.CreateReminderBody
import net.galrevo.booking.entities.Notif
import unnamed.NotificationConfigBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import stories.StoryVisitor
import unnamed.StoryItem

interface ApiServices {

    @GET("/stories/{id}/visitors")
    suspend fun getVisitors(@Path("id") id: String): Response<List<StoryVisitor>>

    @DELETE("/stories/{id}")
    suspend fun deleteStory(@Path("id") id: String): Response<Unit>

    @POST("/stories/{id}/visit")
    suspend fun visitStory(@Path("id") id: String): Response<Unit>

    @POST("/stories")
    suspend fun createStory(
        @Body body: CreateStoryBody,
    ): Response<StoryItem>


    /**
     * Retrofit leaves out a null query value, so a null latestNotifId requests events with no v_gt
     * filter.
     */
    @GET("/timeline/events")
    suspend fun getNotifications(@Query("v_gt") latestNotifId: String?): Response<List<Notif>>

    /**
     * The server answers with the created Notif, which the repository then stores locally.
     */
    @POST("/timeline/reminder")
    suspend fun createReminder(
        @Body createReminderBody: CreateReminderBody
    ): Response<Notif>

    @POST("/timeline/setNotificationConfig")
    suspend fun setNotificationConfig(
        @Body body: NotificationConfigBody
    ): Response<Unit>


}
