/*
 * Retrofit call adapter factory that accepts only service return types of the form
 * LiveData<PageResponse<X>> and hands X to a ResourceCallAdapter.
 */
package net.galrevo.booking.utilModule.livedata

import androidx.lifecycle.LiveData

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects

import retrofit2.CallAdapter
import retrofit2.Retrofit

import unnamed.PageResponse
import unnamed.ResourceCallAdapter

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other registered adapter factories.
        if (getRawType(returnType) != LiveData::class.java) return null

        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)

        val rawObservableType = getRawType(observableType)
        if (rawObservableType != PageResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }

        if (observableType !is ParameterizedType) throw IllegalArgumentException("resource must be parameterized")

        // The inner type argument X, e.g. String for LiveData<PageResponse<String>>, becomes the
        // body type passed to the adapter.
        val type = getParameterUpperBound(0, observableType)

        return ResourceCallAdapter<Any>(Objects.requireNonNull<Type>(type))
    }
}
