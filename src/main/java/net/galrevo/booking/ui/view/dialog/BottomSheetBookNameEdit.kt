package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.BookNameClickListener
import unnamed.BookNameEditBuilder
import unnamed.BottomSheetUserNameBinding

/**
 * The edited book's name sheet. BookNameClickListener checks the name and hands it to the
 * listener (confirm) or only closes the sheet (close).
 */
class BottomSheetBookNameEdit(builder: BookNameEditBuilder) : BaseBottomSheetFragment() {

    @JvmField
    val listener: ((String?) -> Unit)? = builder.listener
    private val bookName = builder.bookName

    lateinit var binding: BottomSheetUserNameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameInput.setText(bookName)
        binding.header.binding.confirmButton.setOnClickListener(BookNameClickListener(this, 0))
        binding.header.binding.closeButton.setOnClickListener(BookNameClickListener(this, 1))
    }
}
