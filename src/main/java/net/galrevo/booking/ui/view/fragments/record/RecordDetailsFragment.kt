/*
 * Shows and edits one product record. The product and the record arrive as JSON strings in the
 * fragment arguments, and the view model loads the record by its id. The view model's LiveData
 * fields then set the hint text of three list items. Tapping an item opens a bottom sheet seeded
 * from the current view-model values, with a TextResultCallback wrapping this fragment as the
 * result target. The save button is shown only while hasChanges is true. Saving first checks
 * connectivity, then saveResult drives a loading overlay, a toast and, on success, a pop of the
 * back stack.
 */
package net.galrevo.booking.ui.view.fragments.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.databinding.FragmentRecordDetailsBinding
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordAmount
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordDesc
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordUnitPrice
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.ActionResult
import unnamed.AmountEntry
import unnamed.DescriptionEntry
import unnamed.ErrorResult
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.PendingValue
import unnamed.ProductRecord
import unnamed.Product3
import unnamed.SuccessResult
import unnamed.TextResultCallback
import unnamed.formatDecimal
import unnamed.formatLong

@AndroidEntryPoint
class RecordDetailsFragment : Hilt_RecordDetailsFragment() {
    val viewModel by viewModels<RecordDetailsViewModel>()
    /**
     * Exceptions from coroutines launched with this handler are passed to handleCoroutineException
     * inside a lifecycleScope coroutine on the main dispatcher, so any UI work there runs on the
     * main thread.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            handleCoroutineException(this@RecordDetailsFragment, throwable)
        }
    }

    lateinit var binding: FragmentRecordDetailsBinding
    companion object {
        /**
         * Each key holds a Gson-serialized object, and onViewCreated requires both to be present.
         */
        const val PRODUCT_KEY = "productInRecordDetailsFragment"
        const val PRODUCT_RECORD_KEY = "productRecord"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecordDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the key is missing, fromJson receives null and returns null, so the !! throws and the
        // fragment cannot open without both arguments.
        val productObject = Gson().fromJson(
            arguments?.getString(PRODUCT_KEY),
            Product3::class.java
        )!!
        viewModel.product = productObject

        val recordObject = Gson().fromJson(
            arguments?.getString(PRODUCT_RECORD_KEY),
            ProductRecord::class.java
        )!!
        // The view model keeps the id and also loads the record with it, and the observers below
        // render the values that the load posts.
        viewModel.recordId = recordObject.id
        viewModel.viewModelScope.launch {
            viewModel.loadRecord(recordObject.id)
        }


        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again if it is recreated.
        viewModel.amount.observe(viewLifecycleOwner) {
            updateUnitPriceHint(productObject, it)
        }
        viewModel.quantity.observe(viewLifecycleOwner){
            updateAmountHint(it)
        }
        viewModel.description.observe(viewLifecycleOwner){
            setDescriptionHint(it)
        }

        // hasChanges decides whether the save button is visible.
        viewModel.hasChanges.observe(viewLifecycleOwner){
            setLoadingVisible(it)
        }


        binding.apply {
            listItemProductRecordDesc.setOnListItemClick {
                showDescriptionSheet()
            }

            listItemProductRecordAmount.setOnListItemClick {
              showAmountSheet()
            }

            listItemProductRecordUnitPrice.setOnListItemClick {
                showUnitPriceSheet()
            }

            btnSaveProductRecordDetails.setOnClickListener {
                onSaveClick(it)
            }
        }

        viewModel.saveResult.observe(viewLifecycleOwner) { state ->
            handleSaveState(state)
        }
    }

    /*UI*/
    private fun updateUnitPriceHint(product: Product3, price: BigDecimal){
       // abs() drops the sign, so prices of -1500 and 1500 give the same hint, followed by the
       // product's unit.
       binding.listItemProductRecordAmount.setHintText("${price.abs().formatDecimal()} ${product.unit}")
   }

    private fun updateAmountHint(amount: Long) {
        // Integer division truncates, so a quantity of 12345 becomes 1234 before formatting.
        val humanReadableAmount = (amount / 10).formatLong()
        binding.listItemProductRecordUnitPrice.setHintText("$humanReadableAmount تومان")

    }

    private fun setDescriptionHint(text: String) {
        binding.listItemProductRecordDesc.setHintText(text)
    }

    /**
     * Called with each hasChanges value: true shows the save button and false calls gone() on it.
     */
    private fun setLoadingVisible(visible: Boolean){
        if (visible){
            binding.apply {
                btnSaveProductRecordDetails.visible()
            }
        }else{
            binding.apply {
                btnSaveProductRecordDetails.gone()
            }
        }
    }

    private fun showDescriptionSheet(){
        BottomSheetRecordDesc(
            DescriptionEntry().also {
                it.listener = TextResultCallback(this)
                // The description may still be null if the record has not loaded, and isExit
                // copies the view model's negative flag.
                it.description = viewModel.description.value
                it.isExit = (viewModel.negative)
            }
        ).show(childFragmentManager, null)
    }




    private fun showUnitPriceSheet(){
        BottomSheetRecordUnitPrice(
            PendingValue().also {
                // Same scaling as the hint: 12345 gives 1234, zero stays 0, and a null quantity
                // leaves timestamp null.
                it.timestamp = if (viewModel.quantity.value == 0L) 0L else viewModel.quantity.value?.div(10)
                it.state = TextResultCallback(this)
                // amount must already hold a value or the !! throws, and enabled is true only for
                // a strictly positive amount.
                it.enabled = viewModel.amount.value!!.signum() > 0
            }
        ).show(childFragmentManager, null)
    }

    private fun showAmountSheet(){
        // price is null until the amount has been loaded.
        val price = viewModel.amount.value
        val product =  viewModel.product
        val unit = product.unit
        BottomSheetRecordAmount(
            AmountEntry().also {
                it.amount = price
                it.note = unit
                it.counterparty = TextResultCallback(this)
            }
        ).show(childFragmentManager,null)
    }


    /*RECORD SAVE */


    fun onSaveClick(view: View) {
        // Without a connection only the dialog is shown and saveChanges is never called.
        if (!isConnected()){
            showDialogCheckConnection()
            return
        }
        viewModel.saveChanges()
    }

    private fun handleSaveState(state: ActionResult<*>) {
            // The overlay is visible only for LoadingState, and every other state hides it.
            binding.itemLoadingFragmentRecordDetails.root.visibleIf(state is LoadingState)

            when (state) {
                is LoadingState -> Unit
                is SuccessResult -> {
                    ActivityUtils.vibrateDevice(requireActivity())
                    Toast.makeText(requireActivity(), "تغییرات با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show()
                    // On success the fragment is popped and hasChanges is reset to false.
                    popFragmentBackStack()
                    viewModel.hasChanges.value = false
                }

                is ErrorResult -> {
                    // On error the fragment stays open, so the user can press save again.
                    Toast.makeText(requireActivity(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                }
            }
    }
}
