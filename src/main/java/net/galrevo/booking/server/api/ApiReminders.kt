/*
 * Declares Retrofit calls to list, create, replace and delete reminders. Each answers with
 * ReminderItem data inside a Retrofit Response.
 */
package net.galrevo.booking.server.api

import unnamed.CreateReminderBody2
import net.galrevo.booking.entities.ReminderItem
import unnamed.UpdateReminderBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import org.bson.types.ObjectId

interface ApiReminders {
    @GET("/reminders")
    suspend fun getReminders(
        @Query("v_gt") latestReminderVersion: String
    ): Response<List<ReminderItem>>

    @POST("/reminders")
    suspend fun createReminder(
        @Body createReminderBody: CreateReminderBody2
    ): Response<ReminderItem>

    /**
     * Update is a PUT rather than a PATCH. The ObjectId goes into the path in its string form, the
     * same as for delete.
     */
    @PUT("/reminders/{id}")
    suspend fun updateReminder(
        @Path("id") reminderId: ObjectId, @Body updateReminderBody: UpdateReminderBody
    ): Response<ReminderItem>

    @DELETE("/reminders/{id}")
    suspend fun deleteReminder(
        @Path("id") reminderId: ObjectId
    ): Response<ReminderItem>
}
