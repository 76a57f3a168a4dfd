package net.galrevo.booking.ui.view.dialog

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

import com.microsoft.clarity.a.a0
import com.microsoft.clarity.fj.r
import com.microsoft.clarity.zj.k

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.product.ProductsViewModel
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.NetworkResult
import net.galrevo.booking.utilModule.general.addDelimiterWatcherForLongValue
import net.galrevo.booking.utilModule.general.addDelimiterwatcherForBigDecimalValue
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.vo.AppRepository
import net.galrevo.booking.utilModule.vo.ProductCreationBody

class BottomSheetAddProduct : BaseBottomSheetFragment() {


    val LOG_TAG = this.javaClass.simpleName
    private lateinit var binding: r

    lateinit var addProductBottomSheetListener: AddProductListener
    lateinit var viewModel: ProductsViewModel
    /**
     * Computed once per fragment instance, so every submission from this sheet carries the same
     * value.
     */
    val localId = org.bson.types.ObjectId().toHexString()


    /**
     * Failures from the IO launch in submitProduct land here, so UI work is posted back to Main.
     * It hides binding.e.b, which submitProduct showed. Exceptions of type k open the logout
     * dialog; any other shows a retry toast.
     */
    val handler = CoroutineExceptionHandler { _, e ->
        lifecycleScope.launch(Dispatchers.Main) {
            binding.e.b.gone()
            if (e is k) {
                App.get()?.showLogoutDialog(requireActivity())
            } else {
                Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.apply {
            // The sheet is expanded from the show listener because its design_bottom_sheet
            // container is looked up only once the dialog is showing.
            setOnShowListener {
                expandBottomSheet(it)
            }
        }

        val application: Application = requireActivity().application

        val database = ApiGenerator.db
        val repository = AppRepository(database)
        val viewModelFactory = a0(application, repository, requireContext())
        // Scoped to the activity, so the ViewModel outlives this sheet and is shared with anything
        // else in that activity asking for ProductsViewModel. The factory is used only when no
        // instance exists yet.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ProductsViewModel::class.java]

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.layout_add_product, container, false)
        binding = r.bind(view)

        // ADJUST_RESIZE shrinks the window for the keyboard rather than letting it cover the lower
        // fields.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.h.addDelimiterwatcherForBigDecimalValue { _, _, _ ->
            binding.h.removeErrorOnTextChange(binding.l)
        }

        binding.g.addDelimiterWatcherForLongValue { _, _, _ ->
            binding.g.removeErrorOnTextChange(binding.k)
        }

        binding.i.removeErrorOnTextChange(binding.m)
        binding.j.removeErrorOnTextChange(binding.n)
        binding.h.addDelimiterwatcherForBigDecimalValue { _, _, _ -> }
        binding.b.binding.b.setOnClickListener {
            submitProduct(it)
        }

        binding.b.binding.a.setOnClickListener {
            dismissDialog(it)
        }

        // Hints and suffixes are rewritten only when both binding.i and binding.j are non-blank.
        // Otherwise the previous hints stay.
        binding.c.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.l.visible()
                binding.k.visible()
                val nameEntered = binding.i.text.toString().trim().isNotEmpty()
                val unitEntered = binding.j.text.toString().trim().isNotEmpty()
                if (nameEntered && unitEntered) {
                    val productName = binding.i.text.toString()
                    val productUnit = binding.j.text.toString()
                    binding.l.hint = "چند $productUnit $productName دارید؟"
                    binding.k.hint = "هر $productUnit $productName را چند خریدید؟"

                    binding.k.suffixText = "تومان"
                    binding.l.suffixText = productUnit
                }
            } else {
                binding.l.gone()
                binding.k.gone()
            }
        }



        binding.i.requestFocus()

        // Leaving a non-blank binding.i fetches a unit. A spinner shows as binding.n's end icon
        // while the fetch runs. Any exception resets the icon and leaves binding.j unchanged.
        binding.i.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.i.text.toString().trim().isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {

                            binding.n.endIconMode = TextInputLayout.END_ICON_CUSTOM
                            val progressDrawable = requireContext().getProgressBarDrawable()
                            // Only an Animatable drawable is started. Any other drawable is shown
                            // static.
                            if (progressDrawable is Animatable) {
                                progressDrawable.start()
                            }
                            binding.n.endIconDrawable = progressDrawable

                            val itemName = binding.i.text.toString()
                            val response = viewModel.fetchUnit(itemName)
                            // The highest score wins. With scores 0.2 and 0.9, the 0.9 entry's
                            // category fills binding.j, with the caret at its end.
                            response?.maxBy { it.score }?.let { item ->
                                binding.j.setText(item.category)
                                binding.j.setSelection(
                                    item.category.length
                                )
                                binding.n.endIconMode = TextInputLayout.END_ICON_NONE
                            }
                        } catch (e: Throwable) {
                            binding.n.endIconMode = TextInputLayout.END_ICON_NONE
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // An Error or an empty Success shows binding.n and hides binding.f. Loading leaves both as
        // they are.
        viewModel.unitPredictionsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResult.Error -> {
                    val errorMessage = response.exception.message
                    Log.e(LOG_TAG, errorMessage.toString())
                    binding.n.visibility = View.VISIBLE
                    binding.f.visibility = View.GONE
                }

                NetworkResult.Loading -> {
                }

                is NetworkResult.Success -> {
                    val data = response.data?:listOf()
                    if (data.isEmpty()) {
                        binding.n.visibility = View.VISIBLE
                        binding.f.visibility = View.GONE
                    } else {
                        createChips(data)
                        binding.n.visibility = View.GONE
                        binding.f.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Every edit requests predictions for the trimmed text. Emptying the field hides both
        // binding.n and binding.f instead.
        binding.i.afterTextChanged { inputText ->
            if (inputText.isNotEmpty()) {
                viewModel.getUnitPredictions(inputText.trim())
            } else {
                binding.n.visibility = View.GONE
                binding.f.visibility = View.GONE
            }

            binding.n.error = null
        }

        binding.d?.setOnCheckedStateChangeListener { group, checkedIds ->
            onChipsChecked(group, checkedIds)
        }
    }

    private fun onChipsChecked(group: ChipGroup, checkedIds: List<Int>) {
        // Deselecting every chip returns here, so the visibility and unit text from the last
        // selection stay.
        if (checkedIds.isEmpty()) return
        // -2 is the id of the trailing "other" chip, which lets the user type the unit
        if (binding.d?.checkedChipIds?.firstOrNull() == -2) {
            binding.n.visibility = View.VISIBLE
            binding.f.visibility = View.VISIBLE
        } else {
            binding.n.visibility = View.GONE
            // With no checked id this falls back to -1, which is View.NO_ID. findViewById returns
            // null for it, so nothing is copied.
            val selectedChip =
                binding.d?.findViewById<Chip>(binding.d?.checkedChipIds?.firstOrNull() ?: -1)
            selectedChip?.let { data ->
                binding.j.setText(data.text)
                binding.j.setSelection(data.text.length)
            }


        }
    }

    private fun amountInStockIsNotValid(): Boolean {
        val amountInStock = binding.h.text.toString().trim()
        return if (amountInStock.isEmpty()) {
            binding.l.error = "مقدار موجودی را وارد کنید"
            true
        } else {
            false
        }
    }

    private fun unitPriceIsNotValid(): Boolean {
        val unitPrice = binding.g.text.toString().trim()
        return if (unitPrice.isEmpty()) {
            binding.k.error = "قیمت خرید را وارد کنید"
            true
        } else {
            false
        }
    }


    private fun unitIsNotValid(): Boolean {
        val unit = binding.j.text.toString().trim()
        return if (unit.isEmpty()) {
            binding.n.error = "واحد اندازه\u200cگیری را وارد کنید"
            true
        } else {
            false
        }
    }

    private fun nameIsNotValid(): Boolean {
        val name = binding.i.text.toString().trim()
        return if (name.isEmpty()) {
            binding.m.error = "نام محصول را وارد کنید"
            true
        } else {
            false
        }
    }

    /**
     * Both checks always run with no short-circuit, so name and unit errors appear together.
     */
    private fun inputsAreValid(): Boolean {
        var valid = true
        if (nameIsNotValid()) valid = false
        if (unitIsNotValid()) valid = false

        return valid
    }

    private fun createChips(suggestions: List<AppRepository.CategoryWithScore>) {
        val labels = suggestions.map { it.category }.toMutableList()
        val custom = getString(R.string.other)
        labels += custom
        // Old chips are removed first, so each prediction result replaces the group rather than
        // appending to it.
        binding.d?.removeAllViews()
        // Suggestion chips take their list position as id. With three suggestions, the ids are 0,
        // 1, 2 and "other" gets -2. The last index equals suggestions.size, so "other" never takes
        // a positional id.
        labels.forEachIndexed { position, name ->
            val isLast = position == labels.size - 1
            // the last chip ("other") gets the id -2
            binding.d?.createChoiceChip(
                requireContext(),
                name,
                if (isLast) -2 else position,
                false
            )
        }

    }

    private fun submitProduct(view: View) {
        if (!inputsAreValid()) return

        if (nameIsNotValid() || unitIsNotValid()) {
            return
        }


        val isStockChecked = binding.c.isChecked
        // Stock fields are checked only when binding.c is on. || stops at the first failure, so
        // only one of those two errors shows at a time.
        if (isStockChecked && (amountInStockIsNotValid() || unitPriceIsNotValid())) {
            return
        }


        val name = binding.i.text.toString()
        val unit = binding.j.text.toString()
        val body = ProductCreationBody(name, unit, null, null, null, localId)

        // Nothing here hides this on success. Only the handler hides it on failure.
        binding.e.b.visible()

        lifecycleScope.launch(Dispatchers.IO + handler) {

            binding.e.b.visible()
            val stockChecked = binding.c.isChecked
            val totalPrice: BigDecimal? = if (stockChecked) {
                // Commas added by the delimiter watcher are stripped before parsing. "1,250,000"
                // becomes 1250000, and unparsable text becomes null.
                binding.h.text.toString().replace(",", "").toBigDecimalOrNull()
            } else null
            val unitPrice: Long? = if (stockChecked) {
                binding.g.text.toString().replace(",", "").toLongOrNull()
            } else null
            // The sheet does not dismiss itself after submit. The listener gets the dialog along
            // with the body, whose three middle fields are null; the amounts go as separate
            // arguments.
            addProductBottomSheetListener.onProductSubmitted(body, totalPrice, unitPrice, dialog)
        }

    }

    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    /**
     * MATCH_PARENT height together with STATE_EXPANDED makes the sheet fill the screen instead of
     * opening at its peek height.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheet =
            (di as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    interface AddProductListener {
        fun onProductSubmitted(
            product: ProductCreationBody,
            totalPrice: BigDecimal?,
            unitPrice: Long?,
            dialog: Dialog?
        )
    }

    fun Context.getProgressBarDrawable(): Drawable {
        val typedValue = TypedValue()
        // With resolveRefs false, typedValue.data holds the small progress bar style's resource
        // id. Its indeterminateDrawable is read from that style, and an IllegalArgumentException
        // is thrown if the style lacks it.
        theme.resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false)
        return obtainStyledAttributes(
            typedValue.data, intArrayOf(android.R.attr.indeterminateDrawable)
        ).run {
            if (!hasValue(0)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            getDrawable(0)!!.also { recycle() }
        }
    }
}
