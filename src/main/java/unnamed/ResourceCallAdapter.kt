package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.reflect.Type
import net.galrevo.booking.utilModule.general.captureBySentry
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * LiveDataCallAdapterFactory's adapter: the call is enqueued when adapted, and its response, or
 * its failure (reported to Sentry first), is posted as a PageResponse.
 */
class ResourceCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<PageResponse<R>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<PageResponse<R>> {
        val result = MutableLiveData<PageResponse<R>>()
        call.enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                result.postValue(PageResponse(response))
            }

            override fun onFailure(call: Call<R>, t: Throwable) {
                t.captureBySentry()
                result.postValue(PageResponse(t))
            }
        })
        return result
    }
}
