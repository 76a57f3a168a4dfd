/*
 * Filters the partners of the current book by the text in searchQuery and exposes the matches as
 * LiveData, together with loading and no-result state. getBookPartners maps each query through
 * switchMap to a fresh LiveData. For each query it loads the book's partners on the disk executor,
 * keeps those whose name or phone contains the query, and posts the list back.
 * bookWithPartnersCount must be assigned before a query is processed, or the background task
 * fails.
 */
package net.galrevo.booking.ui.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import unnamed.BookWithPartnersCount
import unnamed.Partner
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.Locale
import unnamed.AppExecutors
import unnamed.ChequeRecord
import unnamed.FaqAdapter
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.vo.AppRepository

@HiltViewModel
class PartnersViewModel @Inject constructor(
    appAsContext: Application,
    sharedPreferences: SharedPreferences,
    appRepository: AppRepository
) : AndroidViewModel(appAsContext) {


    var smsWithPartner: ChequeRecord? = null

    lateinit var bookWithPartnersCount: BookWithPartnersCount
    private val repository: AppRepository = appRepository
    val noResultMessage: MutableLiveData<String> = MutableLiveData("")
    val isEmptyResult: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchQuery: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starts true, is set true again for every new query, and turns false only once results are
     * posted.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    /** Whether the search field is open (PartnersFragment shows the keyboard and the label then). */
    val searchFocused: MutableLiveData<Boolean> = MutableLiveData(false)

    val helper: FaqAdapter = FaqAdapter()

    fun getBookPartners(): LiveData<List<Partner>> {
        // Each query change replaces the source, so observers see only the newest query's list.
        // That list starts empty until the background work posts.
        return searchQuery.switchMap { quadrupleLiveData ->
            isLoading.postValue(true)

            val filteredAndSortedPartners = MutableLiveData<List<Partner>>(emptyList<Partner>())

            val processor = AppExecutors.getInstance()
            processor.diskIO.execute {
                var properPartners: MutableList<Partner>
                val id = bookWithPartnersCount.bookId.toHexString()
                repository.loadStaticPartnersAsync(id).let {
                    properPartners = ArrayList()
                    // Matches the query against the partner's name or phone number
                    for (partner in it) {
                        // Case is ignored only through lowercasing, since contains uses ignoreCase
                        // false. An empty query is contained in every string, so it keeps all
                        // partners.
                        val lowercaseQuery = quadrupleLiveData.lowercase(Locale.ROOT)
                        val lowercaseName = "${partner.name}".lowercase(Locale.getDefault())

                        val containsName = lowercaseName.contains(lowercaseQuery, ignoreCase = false)

                        val cleanQuery = quadrupleLiveData.toValidPhoneNo()
                        // Every +98 becomes 0, so a stored +989121234567 is compared as
                        // 09121234567.
                        val partnerPhone =
                            "${partner.phone}".replace("+98", "0")

                        val containsPhone =
                            partnerPhone.contains(cleanQuery, ignoreCase = false)


                        if (containsName || containsPhone) properPartners.add(partner)

                    }

                    val size = properPartners.size

                    // The message is set only when a non-empty query matched nothing; otherwise it
                    // is cleared.
                    if (quadrupleLiveData.isNotEmpty() && size == 0) noResultMessage.postValue("نتیجه ای برای «$quadrupleLiveData» پیدا نشد")
                    else
                        noResultMessage.postValue("")

                }


                AppExecutors.getInstance().mainThread.execute {
                    filteredAndSortedPartners.postValue(properPartners)
                    isLoading.postValue(false)
                }

            }


            filteredAndSortedPartners
        }


    }


}
