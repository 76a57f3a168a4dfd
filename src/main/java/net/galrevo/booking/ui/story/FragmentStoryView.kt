/*
 * Shows a sequence of stories in a horizontally paged ViewPager2, each with a progress bar that
 * fills over a fixed time and then moves on to the next story. Once the view is created, the
 * stories are fetched through the listener on an IO coroutine. The result is applied on the main
 * thread by showStory, which fills the adapter, jumps to the requested story and sets the title
 * and avatar. The shared position field, kept in step with the pager by its page callback, tells
 * the navigation, delete and viewers actions which story is current. Touches, the delete prompt
 * and the viewers action pause the progress animation, and dismissal detaches the callback and
 * stops the animation.
 */
package net.galrevo.booking.ui.story

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.FragmentStoryViewBinding
import model.CardInfo
import model.Story
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.StoryAdapter
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.DialogHelper as PromptHelper
import unnamed.SuccessResult

/**
 * Built with a StoryViewBuilder that supplies the story id to open on and the listener that loads
 * stories and shows viewers; Hilt injects the prompt helper.
 */
@AndroidEntryPoint
@SuppressLint("ClickableViewAccessibility")
class FragmentStoryView internal constructor(builder: StoryViewBuilder) : Hilt_FragmentStoryView() {

    /**
     * With both builder values null there is no listener, so loadStories is never called, the
     * loaded result is null and showStory leaves the pager empty.
     */
    constructor() : this(StoryViewBuilder(null, null))

    @Inject
    lateinit var promptHelper: PromptHelper

    lateinit var binding: FragmentStoryViewBinding

    /**
     * Ending the progress animation counts as finishing the current story, so it advances exactly
     * as the next button does.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            navigateStory(NEXT)
        }
    }

    private var storyViewListener: StoryViewListener? = null

    /**
     * Step offsets that navigateStory adds to position.
     */
    private val PREVIOUS = -1
    private val NEXT = 1

    val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    /**
     * Time in milliseconds for one story's bar to go from empty to full.
     */
    private var STORY_DURATION: Long = 9000

    /**
     * A single animator serves every page; it is restarted on each page change rather than
     * re-created.
     */
    var animation: ObjectAnimator? = null

    /**
     * Mirrors the pager's current page through pagerCallback; navigation, delete and the viewers
     * action read it to find the current story.
     */
    internal var position = 0

    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        // ObjectAnimator.start() restarts from the beginning, so each newly selected page gets a
        // fresh, full-length bar.
        override fun onPageSelected(position: Int) {
            this@FragmentStoryView.position = position
            animation?.start()
        }
    }

    /**
     * Null or blank keeps the pager on its first page after loading.
     */
    internal var storyId: String? = null

    /**
     * The id to open on comes from the builder, which build() hands in; the no-argument constructor is only for the system to re-create the fragment.
     */
    init {
        storyId = builder.storyId
        storyViewListener = builder.storyViewListener
    }

    /**
     * Starts with an empty list so the pager can be attached before the stories arrive.
     */
    internal val adapterStories: StoryAdapter by lazy {
        StoryAdapter().apply {
            items = ArrayList()
        }
    }

    /**
     * Looks up the story by equality and removes only that row, letting the pager animate the
     * removal instead of rebinding every item.
     */
    internal fun removeStory(story: Story) {
        val index = adapterStories.items.indexOf(story)
        adapterStories.items.removeAt(index)
        adapterStories.notifyItemRemoved(index)
    }

    /**
     * Animates the bar's progress property linearly from 0 to its max; for a max of 100 over 9000
     * ms this is one step about every 90 ms.
     */
    private fun initAnimator(progressBar: ProgressBar) {
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.max)
        animation?.duration = STORY_DURATION
        animation?.interpolator = LinearInterpolator()
        animation?.addListener(animatorListener)
    }

    private fun initPagerAndButtons() {
        binding.viewPager.adapter = adapterStories
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(pagerCallback)
        binding.btnPrevious.setOnClickListener { navigateStory(PREVIOUS) }
        binding.btnNext.setOnClickListener { navigateStory(NEXT) }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.tvViews.setOnClickListener { onViewsClick() }
        binding.btnDelete.visibleIf(false)
        binding.tvViews.visibleIf(false)
        binding.btnDelete.setOnClickListener { onDeleteClick() }
    }

    /**
     * With three stories, a NEXT at position 2 dismisses and a PREVIOUS at position 0 does
     * nothing. A NEXT at position 1 smooth-scrolls to page 2, whose page callback then updates
     * position and restarts the bar.
     */
    private fun navigateStory(direction: Int) {
        if (position == adapterStories.items.size - 1 && direction == NEXT) {
            dismiss()
            return
        } else if (position == 0 && direction == PREVIOUS) {
            return
        }
        binding.viewPager.setCurrentItem(position + direction, true)
    }

    private fun onDeleteClick() {
        animation?.pause()
        // Both buttons dismiss the dialog, and the story goes on then (the helper sets its own
        // dismiss listener, so the resume sits in dismiss()).
        val confirmDialog = object : Dialog(requireActivity()) {
            override fun dismiss() {
                super.dismiss()
                this@FragmentStoryView.animation?.resume()
            }
        }
        promptHelper.showConfirmDialog(confirmDialog, "حذف وضعیت", "آیا از حذف وضعیت اطمینان دارید؟", "حذف", "انصراف") {
            removeStory(adapterStories.items[position])
        }
    }

    private fun onViewsClick() {
        animation?.pause()
        // showViewers runs on an IO thread, and the bar stays paused because this method does not
        // resume it.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            storyViewListener?.showViewers(adapterStories.items[position])
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once this runs, later page changes can no longer restart the animator.
        binding.viewPager.unregisterOnPageChangeCallback(pagerCallback)
        // The listener goes first: cancel() reports the end, which would move to the next story or dismiss again.
        animation?.removeListener(animatorListener)
        animation?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animator is created before the pager callback is registered, since the callback
        // starts it on each page selection.
        initAnimator(binding.progressBar)
        initPagerAndButtons()
        touchToPauseTheStory(view)
        // An exception from loadStories shows the error toast and closes the view on the main
        // thread. Any other result, even null, goes to showStory on the main thread.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val responseStory = try {
                storyViewListener?.loadStories()
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    shortToast("خطا در دریافت وضعیت")
                    dismiss()
                }
                return@launch
            }
            withContext(Dispatchers.Main) { showStory(responseStory) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun touchToPauseTheStory(view: View) {
        // Returning true consumes every event. A held finger pauses the bar, and lifting it or a
        // cancelled gesture resumes it, with performClick called on the root view for
        // accessibility.
        binding.touchView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    animation?.pause()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    animation?.resume()
                    view.performClick()
                }
            }
            true
        }
    }

    private suspend fun showStory(responStory: ActionResult<*>?) {
        // A null result, as when there is no listener, changes nothing.
        if (responStory == null) return
        val isError = responStory is LoadingState
        // The loading layout is shown only for LoadingState.
        binding.loadingLayout.visibleIf(isError)

        when (responStory) {
            is SuccessResult<*> -> {
                val cardInfo = responStory.data as CardInfo?
                val stories = cardInfo?.stories
                if (stories != null) {
                    // The loaded list replaces the adapter's items wholesale, so a full data-set
                    // change is notified.
                    adapterStories.items = stories.toMutableList()
                    adapterStories.notifyDataSetChanged()

                    storyId?.let { id ->
                        if (!id.isBlank()) {
                            // Jumps without animation to the first story whose id matches.
                            val index = stories.indexOfFirst { it.id == id }
                            binding.viewPager.setCurrentItem(index, false)
                        }
                    }
                }
                // The title is preferred, with the name as the fallback when the title is null.
                binding.tvUserName.text = cardInfo?.title ?: cardInfo?.name
                // Clips the avatar image to its view's outline.
                binding.ivAvatar.clipToOutline = true
                val logoUrl = cardInfo?.logo?.url
                // Without a logo URL the placeholder drawable itself is loaded, so the avatar
                // shows the empty image either way.
                if (logoUrl != null) {
                    Glide.with(requireActivity()).load(logoUrl)
                        .apply(RequestOptions().placeholder(R.drawable.avatar_empty).error(R.drawable.avatar_empty))
                        .into(binding.ivAvatar)
                } else {
                    Glide.with(requireActivity()).load(R.drawable.avatar_empty)
                        .apply(RequestOptions().placeholder(R.drawable.avatar_empty).error(R.drawable.avatar_empty))
                        .into(binding.ivAvatar)
                }

            }

            is ErrorResult -> {
                // The error message, or the fixed error text when the message is null, is shown
                // before the view closes.
                shortToast(responStory.message ?: "خطا در دریافت وضعیت")
                dismiss()
            }

            is LoadingState -> Unit
        }
    }
}
