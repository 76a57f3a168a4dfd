/*
 * Lets the user write a short text, pick a color from a list and submit both through
 * ViewModelCreateStory. Before anything is sent, registerStory checks the fragment's own input and
 * shows a bottom sheet when the text or color is missing. Once submitted, the view model's
 * creationState drives the screen: a loading state shows the loading view and disables the button.
 * A success shows a dialog, and an error is handed to the view model's error handler builder.
 * Closing either dialog through ClickListener pops this fragment off the back stack.
 */
package net.galrevo.booking.ui.story

import unnamed.ErrorResult
import unnamed.LoadingState
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentStoryCreateBinding
import javax.inject.Inject
import model.StoryColor
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterColorPicker
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet
import net.galrevo.booking.utilModule.general.afterTextChaged
import unnamed.DialogHelper as PromptHelper
import unnamed.SuccessResult

@AndroidEntryPoint
class FragmentStoryCreate : Hilt_FragmentStoryCreate() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentStoryCreateBinding
    private val adapterColors: AdapterColorPicker
            by lazy { AdapterColorPicker() }

    private val viewModel: ViewModelCreateStory by viewModels()

    @Inject
    lateinit var promptHelper: PromptHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_story_create, container, false)
        binding = FragmentStoryCreateBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle("وضعیت جدید")
        with(binding.rvColors) {
            adapter = adapterColors
            // Removing the item animator means a change in selection redraws the rows without an
            // animation.
            itemAnimator = null
        }
        // Each string becomes one StoryColor, and its position in the array decides which one
        // starts selected.
        val colors = resources.getStringArray(R.array.story_colors)
        // the fourth color starts out selected
        adapterColors.submitList(colors.mapIndexed { index: Int, color: String ->
            StoryColor(color, index == 3)
        })
        // The limit here only affects how the counter looks; the length is not checked again in
        // registerStory.
        binding.etStory.setCounter(binding.tvStoryCounter, 256)

        binding.btnRegister.setOnClickListener {
            registerStory()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.creationState.observe(viewLifecycleOwner) { result ->
            with(result) {
                // While the state is LoadingState the loading view shows and the button is
                // disabled, so the story cannot be submitted twice during that state.
                binding.itemLoading.root.isVisible = this is LoadingState
                binding.btnRegister.isEnabled = this !is LoadingState
                when (this) {
                    is LoadingState -> Unit

                    is SuccessResult<*> -> {
                        promptHelper.showDialog(Dialog(requireActivity()), "ثبت موفق", "وضعیت شما با موفقیت ثبت شد", "فهمیدم", "", ClickListener(this@FragmentStoryCreate))
                    }

                    is ErrorResult -> {
                        // The same builder instance from the view model is reused, so its dialog,
                        // message and listener are overwritten before each build.
                        viewModel.errorResponseHandlerBuilder.apply {
                            dialog = Dialog(requireActivity())
                            message = this@with.message
                            listener = ClickListener(this@FragmentStoryCreate)
                        }.build()
                    }
                }
            }
        }
    }

    /**
     * Each text change rewrites the counter as "length/max", for example "300/256", and turns it
     * red only when the length is above the maximum.
     */
    fun EditText.setCounter(tvCounter: TextView, maxLength: Int) {
        afterTextChaged { content ->
            val length = content.length
            tvCounter.text = "$length/$maxLength"
            if (length > maxLength) {
                tvCounter.setTextColor(ContextCompat.getColor(this@setCounter.context, R.color.red_700))
            } else {
                tvCounter.setTextColor(ContextCompat.getColor(this@setCounter.context, R.color.text_gray))

            }
        }
    }

    private fun registerStory() {
        val story = binding.etStory.text.toString().trim()
        // The selected color is the first list item whose isDefault is true; items that are not
        // StoryColor are skipped.
        val color = adapterColors.currentList.firstOrNull { (it as? StoryColor)?.isDefault == true }
            ?.let {
                (it as? StoryColor)?.color
            }
        // Both problems are gathered into one message, placed on separate lines, so the user sees
        // everything missing at once.
        if (story.isBlank() || color == null) {
            var text = SpannableStringBuilder()
            if (story.isEmpty()) {
                text.append("لطفا متن وضعیت را وارد کنید")
            }
            if (color == null) {
                // The newline is added only when a text message is already there, so a lone color
                // message does not start with an empty line.
                if (text.isNotEmpty()) text.append("\n")
                text.append("لطفا رنگ را انتخاب کنید")
            }
            InfoBottomSheet.Builder()
                .setContent(text)
                .setButtonText(getString(R.string.ok))
                .setCancellable(true)
                .build().show(childFragmentManager, null)
            return
        }
        // Called only after both values pass the checks above; the result comes back through
        // creationState.
        viewModel.registerStory(
            story, color
        )

    }

    /**
     * The same listener serves the success dialog's click and the error handler's approval, and
     * both routes lead to popFragmentBackStack.
     */
    private class ClickListener(private val fragment: FragmentStoryCreate) : View.OnClickListener, ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {

        override fun onClick(v: View?) {
            fragment.popFragmentBackStack()
        }

        /**
         * Passes null as the view, which onClick never reads.
         */
        override fun onAskPromptApprove() = onClick(null)

    }
}
