/*
 * Turns paged SharedPartner items into partner rows showing the name, book name, balance and a
 * profile picture. Each ViewHolderPartner is its own CoroutineScope on the main dispatcher, backed
 * by a Job. bind replaces that Job and onViewRecycled cancels it, so a profile fetch started for
 * one partner stops before the row is reused for another. Diffing matches items by partnerId and
 * compares their contents with equality. The currency symbol is read from shared preferences for
 * the active book each time a row is bound.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.inSpans
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addBulletPointRed
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.ItemSharedPartnerBinding
import unnamed.ProfileStatus
import unnamed.SharedPartner
import unnamed.SharedPartnerClickListener

/**
 * profileFetcher runs on the main dispatcher with the user's id. A null url leaves the placeholder icon in place.
 */
class AdapterPagingSharedPartners(
    private val itemClickListener: SharedPartnerClickListener,
    val profileFetcher: suspend (String) -> Flow<ProfileStatus>
) : PagingDataAdapter<SharedPartner, AdapterPagingSharedPartners.ViewHolderPartner>(
    DIFF_UTIL_CALLBACK
) {

    companion object {
        /**
         * Sizes for the first load and for later pages; nothing in this class reads them.
         */
        internal const val INITIAL_PAGE_SIZE_PARTNER = 30
        internal const val PAGE_SIZE_PARTNER = 30

        private val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<SharedPartner>() {
            // Two items are the same row when partnerId matches; the row is redrawn when equals
            // reports a change.
            override fun areItemsTheSame(oldItem: SharedPartner, newItem: SharedPartner) = oldItem.partnerId == newItem.partnerId
            override fun areContentsTheSame(oldItem: SharedPartner, newItem: SharedPartner) = oldItem == newItem
        }

    }

    val TAG = "AdapterPagingSharedPartners"

    override fun onBindViewHolder(holder: ViewHolderPartner, position: Int) {
        // Placeholders for unloaded pages are null and are skipped, so the holder keeps its
        // previous content.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPartner {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.model_shared_partner_icon, parent, false)
        return ViewHolderPartner(ItemSharedPartnerBinding.bind(view))
    }

    override fun onViewRecycled(holder: ViewHolderPartner) {
        // Stops the profile collection when the row leaves the screen, so no Glide load starts
        // into a detached view.
        holder.cancelCoroutines()
    }

    inner class ViewHolderPartner(private val binding: ItemSharedPartnerBinding) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope {

        /**
         * The getter reads job on every access, so coroutines launched after bind swaps in a new
         * Job attach to that new Job.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

        /**
         * Replaced on every bind, because a cancelled Job cannot run new children.
         */
        private var job: Job = Job()
        val context: Context = binding.root.context

        /**
         * Colors the two given views by sign: positive is green, negative is red and zero is
         * neutral; bind passes the balance value and its description.
         */
        private fun setBalanceColor(
            balance: Long,
            tvBookBalanceValue: TextView,
            tvDepositBalanceCurrency: TextView
        ) {
            when {
                balance > 0 -> {
                    tvBookBalanceValue.setTextColor(
                        context.resources.getColor(R.color.green_700, context.theme)
                    )
                    tvDepositBalanceCurrency.setTextColor(
                        context.resources.getColor(R.color.green_700, context.theme)
                    )
                }

                balance < 0 -> {
                    tvBookBalanceValue.setTextColor(
                        context.resources.getColor(R.color.red_700, context.theme)
                    )
                    tvDepositBalanceCurrency.setTextColor(
                        context.resources.getColor(R.color.red_700, context.theme)
                    )
                }

                else -> {
                    tvBookBalanceValue.setTextColor(
                        context.resources.getColor(R.color.neutral_700, context.theme)
                    )
                    tvDepositBalanceCurrency.setTextColor(
                        context.resources.getColor(R.color.neutral_700, context.theme)
                    )
                }
            }
        }

        fun bind(item: SharedPartner) = with(binding) {
            // The previous item's fetch is cancelled first. A fresh Job follows, because launching
            // into the cancelled one would cancel the new fetch at once.
            job.cancel()
            job = Job()

            // Bind name with optional bullet for new items
            tvName.text = SpannableString.valueOf(
                SpannableStringBuilder().append(item.user.name).apply {
                    // The red bullet goes after the name only when the item has something new;
                    // otherwise the plain name is shown.
                    if (item.hasNewItem) addBulletPointRed(context)
                }
            )

            // Bind book name
            tvBookName.text = item.book.name ?: ""

            // Bind balance
            tvBalanceDescription.text =
                SharedPreferencesSettingFile.getActiveBookFromSharePreference(context)
                    .toString().let { bookId ->
                        context.let { SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId, it) }
                    }
            // A zero balance shows the settled text with an empty description, and setBalanceColor
            // then gives it the neutral color.
            if (item.balance == 0L) {
                tvBankBalance.text = context.getString(R.string.settled)
                tvBalanceDescription.text = ""
            } else {
                // Builds the delimited balance, a space, and the active book's currency symbol at
                // 70% of the text size.
                val amount = SpannableStringBuilder().apply {
                    append(CurrencyHelp.toBookCurrencyDelimited(item.balance))
                    append(" ")
                    inSpans(RelativeSizeSpan(0.7f)) {
                        append(
                            context.let {
                                SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                                    SharedPreferencesSettingFile.getActiveBookFromSharePreference(
                                        context
                                    ).toString(), it
                                )
                            }
                        )
                    }
                }
                tvBankBalance.text = amount
                // When hasRedBalance is true the description uses the i_indept string; otherwise
                // it uses i_owe.
                val isPositive = (item.hasRedBalance())
                if (isPositive) {
                    tvBalanceDescription.text = context.getString(R.string.i_indept)
                } else {
                    tvBalanceDescription.text = context.getString(R.string.i_owe)
                }
            }

            // Runs for every item, including settled ones, so a recycled row never keeps a
            // previous partner's color.
            setBalanceColor(item.balance, tvBankBalance, tvBalanceDescription)

            // Partner click listener
            itemView.setOnClickListener { itemClickListener.onItemClick(item = item) }

            // Clear old image
            Glide.with(ivBookRowProfilePicture).clear(ivBookRowProfilePicture)
            // The placeholder is set after Glide's clear, so a reused row shows the default icon
            // rather than the previous partner's photo until a new url arrives.
            ivBookRowProfilePicture.setImageResource(R.drawable.ic_profile_primary)

            // Profile image logic
            // Runs in this holder's scope, so the next bind or onViewRecycled cancels it.
            launch {
                // Collection keeps running for each ProfileStatus the flow emits, and every
                // non-null url starts a new Glide load that replaces the one before.
                profileFetcher(item.user.partnerId.toHexString()).collect { profile ->
                    profile.url?.let { Glide.with(ivBookRowProfilePicture).load(it).into(ivBookRowProfilePicture) }
                }
            }
        }

        fun cancelCoroutines() {
            // Once this runs, the holder has no usable Job until the next bind creates one.
            job.cancel()
        }
    }
}
