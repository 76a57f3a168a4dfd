/*
 * Fills one bank SMS row. The title combines the formatted credit with an action phrase naming the
 * bank, and the SMS type picks both that phrase and the row's colours and icons. A partner or
 * category adds a strikethrough and a label, and applyChequeStatus styles the cheque tag. bind
 * wires the tap to the adapter's listener, then bindChequeDetails writes the views. Colours and
 * drawables are resolved from App.instance, not from the row's own context.
 */
package net.galrevo.booking.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.BankSmsType
import unnamed.ChequeRecord
import unnamed.SmsAdapter
import unnamed.SmsItemBinding
import unnamed.applyChequeStatus
import unnamed.toAmountText

/**
 * Row holder for a bank SMS (ChequeRecord). A tap hands the row to the adapter's listener, the
 * screen's onSmsItemClicked.
 */
class SmsViewHolder(
    private val smsAdapter: SmsAdapter,
    private val binding: SmsItemBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: ChequeRecord) {
        val partnerName = item.partner

        with(binding) {
            // The listener is set again on every bind, so a recycled row reports its current item.
            root.setOnClickListener {
                smsAdapter.listener.invoke(item)
            }
            bindChequeDetails(this, partnerName, item)
        }
    }

    private fun bindChequeDetails(
        binding: SmsItemBinding, partnerName: Partner?, item: ChequeRecord
    ) {
        val cheque = item.smsDetails

        val actorName = cheque.smsBank

        // This when is an expression, so it must cover every BankSmsType. A new type will not
        // compile until it gets a phrase here.
        val simpleActionSuffix =
            when (cheque.bankSmsType) {
                BankSmsType.WITHDRAW -> " برداشت از $actorName"
                BankSmsType.UNKNOWN -> " انتقال $actorName"
                BankSmsType.DEPOSIT -> " واریز به $actorName"
            }

        binding.tvSmsDescription.text = cheque.smsBody


        val titleTextSuffix = simpleActionSuffix

        val titleAmount = cheque.smsCredit.toAmountText()

        // For example, a WITHDRAW SMS reads as the amount from toAmountText, then the rial word,
        // then the withdraw phrase with the bank name.
        val titleText = "${titleAmount} ریال${titleTextSuffix}"

        binding.tvSmsCredit.text = titleText

        // Rows are recycled, so these defaults are reset on every bind. The UNKNOWN branch then
        // hides the icon again.
        binding.tvSmsPartnerName.gone()
        binding.ivArrowInSms.visible()

        // In every branch the credit colour, icon tint and icon background are set, so none of
        // them carries over from a previous item.
        when (cheque.bankSmsType) {
            BankSmsType.WITHDRAW -> {
                binding.ivArrowInSms.visible()
                binding.tvSmsCredit.setTextColor(ContextCompat.getColor(App.instance!!, R.color.red_700))
                binding.ivIconSmsOrder.setColorFilter(
                    ContextCompat.getColor(App.instance!!, R.color.red_500)
                )
                binding.ivIconSmsOrder.background =
                    ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_red)

                binding.ivArrowInSms.setImageDrawable(
                    ContextCompat.getDrawable(App.instance!!, R.drawable.ic_arrow_up_red)
                )
            }

            BankSmsType.UNKNOWN -> {
                binding.ivArrowInSms.gone()
                binding.tvSmsCredit.setTextColor(ContextCompat.getColor(App.instance!!, R.color.primary_700))
                binding.ivIconSmsOrder.setColorFilter(
                    ContextCompat.getColor(App.instance!!, R.color.primary_500)
                )
                // This is replaced just below by a tinted copy whenever the drawable lookup
                // returns one.
                binding.ivIconSmsOrder.background =
                    ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_red)

                ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_red)?.let { drawable ->
                    val newDrawable = drawable.mutate()
                    DrawableCompat.setTint(
                        newDrawable,
                        ContextCompat.getColor(App.instance!!, R.color.primary_50)
                    )
                    binding.ivIconSmsOrder.background = newDrawable
                }
            }

            BankSmsType.DEPOSIT -> {
                binding.ivArrowInSms.visible()
                binding.tvSmsCredit.setTextColor(ContextCompat.getColor(App.instance!!, R.color.green_700))
                binding.ivIconSmsOrder.setColorFilter(
                    ContextCompat.getColor(App.instance!!, R.color.green_500)
                )
                binding.ivIconSmsOrder.background =
                    ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_green)

                binding.ivArrowInSms.setImageDrawable(
                    ContextCompat.getDrawable(App.instance!!, R.drawable.ic_arrow_down_green)
                )
            }
        }

        // When a partner or a named income/expense category exists, the amount is struck through
        // and a label goes in tvSmsPartnerName. The partner's name wins over the category.
        val isPartnerNameProvided = partnerName != null
        // A category whose name is null counts as no category, so in that case only a partner
        // triggers the strikethrough.
        val isOtherNameProvided = item.category?.name != null

        if (!isPartnerNameProvided && !isOtherNameProvided) {
            binding.tvSmsCredit.text = titleText
            binding.tvSmsPartnerName.gone()
        } else {

            // The span covers the whole title, amount and action phrase together.
            binding.tvSmsCredit.text = with(titleText) {
                SpannableString(this).apply {
                    setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            if (isPartnerNameProvided) {
                // A partner object whose name is null leaves the label empty.
                binding.tvSmsPartnerName.text = partnerName?.name
            } else {
                // When there is no partner, the label is the category's name, or the fixed
                // fallback text when that is null.
                binding.tvSmsPartnerName.text =
                    item.category?.name ?: "تراکنش درآمد/هزینه"
            }

            binding.tvSmsPartnerName.visible()
        }


        val chequeStatus = item.chequeStatus

        val chequeTag = itemView.findViewById<TextView>(R.id.tv_cheque_tag)

        applyChequeStatus(itemView.context, chequeTag, chequeStatus, false)
    }
}
