package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.galrevo.booking.databinding.DialogBookNameBinding
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.BookNameListener
import unnamed.BottomSheetButtonClickListener

/**
 * The new book's name sheet. BottomSheetButtonClickListener checks the name and hands it to the
 * listener (action 0) or only closes the sheet (any other action).
 */
class BottomSheetBookName(builder: Builder) : BaseBottomSheetFragment() {

    @JvmField
    val listener: BookNameListener? = builder.listener
    private val defaultBookName = builder.defaultBookName

    lateinit var binding: DialogBookNameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBookNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bookNameInput.setText(defaultBookName)
        binding.btnSubmitBookName.setOnClickListener(BottomSheetButtonClickListener(this, 0))
        binding.btnCancelBookName.setOnClickListener(BottomSheetButtonClickListener(this, 1))
    }

    class Builder {
        var listener: BookNameListener? = null
            private set
        var defaultBookName: String? = null
            private set

        fun setDefaultBookName(name: String?) = apply { defaultBookName = name }

        fun setListener(listener: BookNameListener) = apply { this.listener = listener }

        fun build() = BottomSheetBookName(this)
    }
}
