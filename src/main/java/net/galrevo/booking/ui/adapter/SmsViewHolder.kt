package net.galrevo.booking.ui.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.BankSmsType
import unnamed.ChequeState
import unnamed.Partner
import unnamed.SmsAdapter
import unnamed.SmsItemBinding
import unnamed.applyChequeStatus
import unnamed.showSmsDetails
import unnamed.toAmountText

/**
 * Row holder for a ChequeState. The click handler reads the fragment from the adapter at tap time,
 * not at bind time.
 */
class SmsViewHolder(
    private val smsAdapter: SmsAdapter,
    private val binding: SmsItemBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: ChequeState) {
        val partnerName = item.partner

        with(binding) {
            root.setOnClickListener {
                val fragment = smsAdapter.fragmentRef.fragment
                // Launched in the fragment's view lifecycle scope, so the details coroutine is
                // cancelled when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    showSmsDetails(item, fragment)
                }
            }
            bindChequeDetails(this, partnerName, item)
        }
    }

    private fun bindChequeDetails(
        binding: SmsItemBinding, partnerName: Partner?, item: ChequeState
    ) {
        val cheque = item.cheque

        val actorName = cheque.bankName

        val isDigital = cheque.actionTypeId.toIntOrNull()?.let {
            smsAdapter.blueColoredTransactionTypes.contains(it)
        }


        // This `when` has no else branch, so a new BankSmsType value must also be handled here and
        // in the colour `when` below.
        val simpleActionSuffix =
            when (cheque.smsPattern) {
                BankSmsType.WITHDRAW -> " برداشت از $actorName"
                BankSmsType.TRANSFER -> " انتقال $actorName"
                BankSmsType.DEPOSIT -> " واریز به $actorName"
            }

        // The body shows symbolTitle only when sms is null. Otherwise it stays empty.
        val transactionMessage = SpannableStringBuilder().apply {
            if (cheque.sms == null) {
                append(cheque.symbolTitle)
            }
        }

        val cleanedMessage = SpannableString.valueOf(transactionMessage)

        binding.tvBody.text = cleanedMessage


        val titleTextSuffix = simpleActionSuffix

        val titleAmount = cheque.amount.toAmountText()

        val titleText = "${titleAmount} ریال${titleTextSuffix}"

        binding.tvAmount.text = titleText

        // Rows are recycled, so these defaults are reset on every bind. The TRANSFER branch then
        // hides the icon again.
        binding.tvAmountOld.gone()
        binding.ivAmountIcon.visible()

        when (cheque.smsPattern) {
            BankSmsType.WITHDRAW -> {
                binding.ivAmountIcon.visible()
                binding.tvAmount.setTextColor(ContextCompat.getColor(App.instance, R.color.red_700))
                binding.ivAmountBackgroundHolder.setColorFilter(
                    ContextCompat.getColor(App.instance, R.color.red_500)
                )
                binding.ivAmountBackgroundHolder.background =
                    ContextCompat.getDrawable(App.instance, R.drawable.bg_rounded_circle_red)

                binding.ivAmountIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.instance, R.drawable.ic_arrow_up_red)
                )
            }

            BankSmsType.TRANSFER -> {
                binding.ivAmountIcon.gone()
                binding.tvAmount.setTextColor(ContextCompat.getColor(App.instance, R.color.primary_700))
                binding.ivAmountBackgroundHolder.setColorFilter(
                    ContextCompat.getColor(App.instance, R.color.primary_500)
                )
                binding.ivAmountBackgroundHolder.background =
                    ContextCompat.getDrawable(App.instance, R.drawable.bg_rounded_circle_red)

                ContextCompat.getDrawable(App.instance, R.drawable.bg_rounded_circle_red)?.let { drawable ->
                    val newDrawable = drawable.mutate()
                    DrawableCompat.setTint(
                        newDrawable,
                        ContextCompat.getColor(App.instance, R.color.primary_50)
                    )
                    binding.ivAmountBackgroundHolder.background = newDrawable
                }
            }

            BankSmsType.DEPOSIT -> {
                binding.ivAmountIcon.visible()
                binding.tvAmount.setTextColor(ContextCompat.getColor(App.instance, R.color.green_700))
                binding.ivAmountBackgroundHolder.setColorFilter(
                    ContextCompat.getColor(App.instance, R.color.green_500)
                )
                binding.ivAmountBackgroundHolder.background =
                    ContextCompat.getDrawable(App.instance, R.drawable.bg_rounded_circle_green)

                binding.ivAmountIcon.setImageDrawable(
                    ContextCompat.getDrawable(App.instance, R.drawable.ic_arrow_down_green)
                )
            }
        }

        // When a partner or a titled income/expense record exists, the amount is struck through
        // and a label goes in tvAmountOld. The partner's name wins over the record.
        val isPartnerNameProvided = partnerName != null
        val isOtherNameProvided = item.incomeExpenseRecord != null
                && item.incomeExpenseRecord?.title != null

        if (!isPartnerNameProvided && !isOtherNameProvided) {
            // Both views are set again because a recycled row may still hold the struck-through
            // text and visible label from an earlier item.
            binding.tvAmount.text = titleText
            binding.tvAmountOld.gone()
        } else {

            binding.tvAmount.text = with(titleText) {
                SpannableString(this).apply {
                    setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            if (isPartnerNameProvided) {
                binding.tvAmountOld.text = partnerName?.displayName()
            } else {
                // When there is no partner, the label is chequeAmount's description, or the fixed
                // fallback text when that is null.
                binding.tvAmountOld.text =
                    item.chequeAmount?.description ?: "تراکنش درآمد/هزینه"
            }

            binding.tvAmountOld.visible()
        }


        val chequeStatus = item.chequeStatus

        val chequeTag = itemView.findViewById<TextView>(R.id.tv_cheque_tag)

        applyChequeStatus(itemView.context, chequeTag, chequeStatus, false)
    }
}
