/*
 * Groups suspend actions that each apply one stored index to objects passed in: paging collection,
 * an attachment upload, a list scroll, an animation and a profile update. The methods are
 * independent and keep no state besides the index.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.paging.AsyncPagingDataDiffer
import kotlin.jvm.internal.Ref
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.server.ErrorResponseHandlerBuilder

class MultiActionCoroutine(@JvmField
val index: Int
) {
    suspend fun collectPagingData(queryList: AsyncPagingDataDiffer<Any>, invoice_show: PagingCollectable) {
        // Collection runs only while the differ's current submission id equals this index;
        // otherwise the call returns without collecting.
        if (queryList.submitDataId.get() == this.index) {
            queryList.`getPresenter$paging_runtime_release`().collectFrom(invoice_show)
        }
    }

    suspend fun uploadAttachmentAction(expenseCategoryPointer: AttachmentViewModel, expenseCategory: AttachmentData) {
        // The state update is applied before the upload starts.
        expenseCategoryPointer.updateState(AttachmentStateReducer(expenseCategoryPointer, this.index, expenseCategory, 0))
        expenseCategoryPointer.uploadAttachment(this.index, expenseCategory)
    }

    suspend fun scrollToPreviousItem(listStateRef: Ref.ObjectRef<LazyListState>, attachmentTypeList: ArrayList<Int>) {
        val listState = listStateRef.element
        // Finds where the value index - 1 sits in the list; index 5 with [2, 4, 7] finds 4 at
        // position 1 and scrolls there, while a missing value gives -1 and no scroll.
        val previousIndex = attachmentTypeList.indexOf(this.index - 1)
        if (previousIndex >= 0) {
            listState.scrollToItem(previousIndex)
        }
    }

    suspend fun animateToSpec(animatable: Animatable<Int, AnimationVector1D>, segmentedButtonContentMeasurePolicy: SegmentedButtonContentMeasurePolicy) {
        val spec = segmentedButtonContentMeasurePolicy.animationSpec
        animatable.animateTo(this.index, spec)
    }

    suspend fun updateProfileAction(accountRepositoryPointer: AccountViewModel, profileParameter: ProfileParameter2) {
        val mutableResponseLiveData = accountRepositoryPointer.profileUpdateState
        // The holder first gets a DefaultPlaceholder paired with the index, before the request is
        // made.
        mutableResponseLiveData.i(Pair(DefaultPlaceholder(), index))
        val obj = accountRepositoryPointer.apiRepository.updateProfile(profileParameter)
        if (obj is ApiError2) {
            val errorResponse = accountRepositoryPointer.errorResponse
            errorResponse.text = obj.errorBody
            val string = ErrorResponseHandlerBuilder(errorResponse).translateErrorMessage()
            // A fixed fallback message is used when the error text cannot be translated.
            val message = string
                ?: "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"
            mutableResponseLiveData.i(Pair(ApiError2(null, message, null), index))
        } else if (obj is DefaultPlaceholder) {
            // A DefaultPlaceholder result posts nothing further.
            return
        } else if (obj is ApiSuccess2) {
            // A null profile or bio becomes an empty list, which is stored in cards before the
            // success pair is posted.
            val userProfile = obj.data as UserProfile?
            val data = userProfile?.bio ?: emptyList()
            accountRepositoryPointer.cards = data
            mutableResponseLiveData.i(Pair(ApiSuccess2(data), index))
        }
    }
}
