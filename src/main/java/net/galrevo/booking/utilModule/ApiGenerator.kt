/*
 * Holds Room migrations for schema versions 23 through 28 and a Retrofit builder whose JSON goes
 * through a customized Gson. The builder reads that Gson once, during object initialization,
 * through a getter. Each later read of the getter builds a fresh Gson with adapters for entity
 * ids, transaction types and account types.
 */
package net.galrevo.booking.utilModule

import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.utilModule.livedata.LiveDataCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import androidx.room.migration.Migration
import unnamed.MigrationsHolder
import unnamed.TransactionType
import org.bson.types.ObjectId as EntityId

object ApiGenerator {
    /**
     * Each migration raises the schema by exactly one version, so Room can chain them from 23 up
     * to 28.
     */
    val migration_23_24_add_photos_column: Migration =
        MigrationsHolder(23, 24, 11)

    val migration_24_25_multiply_amount_by_10_and_add_linenumber_and_discount_column_and_add_invoice_table: Migration =
        MigrationsHolder(24, 25, 12)

    val migration_25_26_add_profit_column_invoice_table_add_purchasePrice_column_to_product_record_table: Migration =
        MigrationsHolder(25, 26, 13)

    val migration_26_27_just_drop_tables_that_are_made_by_mistake: Migration =
        MigrationsHolder(26, 27, 14)

    val migration_27_28_rename_column_phone_to_userId_in_ProfileUrl_added_column_observerId_and_remove_some_tables: Migration =
        MigrationsHolder(27, 28, 15)

    /**
     * Retrofit asks converter factories in the order they were added, so the customized Gson is
     * offered each body type before the plain one.
     */
    val properBaseRetrofit: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(objectIdAndTransactionTypeConverter))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())

    /** Builds a Gson that maps entity ids and payment methods to strings and account types from ints. */
    val objectIdAndTransactionTypeConverter: Gson
        get() = GsonBuilder().apply {
            // Null fields are written as explicit JSON nulls instead of being dropped.
            serializeNulls()
            // An id is written as its hex string, so a 12-byte ObjectId becomes 24 hex characters,
            // and it is parsed back from that string.
            registerTypeAdapter(
                EntityId::class.java,
                JsonSerializer<EntityId> { src, _, _ -> JsonPrimitive(src.toHexString()) })
            registerTypeAdapter(
                EntityId::class.java,
                JsonDeserializer<EntityId> { json, _, _ -> EntityId(json.asString) })
            registerTypeAdapter(
                TransactionType::class.java,
                JsonSerializer<TransactionType> { src, _, _ -> JsonPrimitive(src.code) })
            // The incoming string is compared with each constant's code; a string that matches no
            // code yields OTHER instead of an error.
            registerTypeAdapter(
                TransactionType::class.java,
                JsonDeserializer<TransactionType> { json, _, _ ->
                    TransactionType.values().firstOrNull { it.code == json.asString }
                        ?: TransactionType.OTHER
                }
            )
            // Account types arrive as integers and are looked up with fromValue; a null element
            // falls back to BANK.
            registerTypeAdapter(AccountType::class.java, JsonDeserializer<AccountType> { json, _, _ ->
                json?.let { AccountType.fromValue(json.asInt) } ?: AccountType.BANK
            })
        }.create()

}
