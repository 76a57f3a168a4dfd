/*
 * Shows a support and FAQ screen: a list of question-and-answer entries plus a checkbox that leads
 * to the support flow. The view is inflated and bound by hand in onCreateView, then onViewCreated
 * attaches the adapter, fills it with Persian FAQ entries if it is empty, and wires the checkbox.
 * The adapter lives on the fragment rather than the view, so its contents outlive a recreated
 * view. The binding must be set before onViewCreated reads it.
 */
package net.galrevo.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.galrevo.booking.databinding.FragmentSupportAndFaqBinding
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import unnamed.FaqAdapter
import unnamed.FaqItem
import unnamed.FaqToggleListener

@AndroidEntryPoint
class SupportAndFaqFragment : Hilt_SupportAndFaqFragment() {

    /**
     * Assigned only in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSupportAndFaqBinding

    @Inject
    lateinit var supportNavigator: SupportNavigator

    /**
     * Created once per fragment instance, so items added earlier are still here when the view is
     * rebuilt, for example after returning from the back stack.
     */
    val faqAdapter = FaqAdapter()

    /**
     * Each call appends one entry and triggers a full list refresh, so the nine startup entries
     * cause nine refreshes.
     */
    fun addFaqItem(icon: Int, question: String, answer: String) {
        val item = FaqItem()
        item.icon = icon
        item.question = question
        item.answer = answer
        faqAdapter.addItem(item)
        faqAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container (false), because the fragment framework adds
        // the returned root itself.
        val view = inflater.inflate(R.layout.fragment_support_and_faq, container, false)
        // The same variable holds whichever ID is being looked up, so the exception below names
        // the first view that was missing. For example, if btn_support is found but
        // cb_accept_support is not, id still equals cb_accept_support when the throw runs.
        var id = R.id.btn_support
        val button = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (button != null) {
            id = R.id.cb_accept_support
            val checkBox = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as CheckBox?
            if (checkBox != null) {
                id = R.id.rv_faq
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    // The cast assumes the layout's root is a ConstraintLayout; a different root
                    // type would fail here with a ClassCastException.
                    binding = FragmentSupportAndFaqBinding(view as ConstraintLayout, button, checkBox, recyclerView)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three required child views is absent from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reattached on every view creation, because the RecyclerView is new each time while the
        // adapter is reused.
        binding.rvFaq.adapter = faqAdapter

        // This guard stops a rebuilt view from appending the same nine entries again to the reused
        // adapter.
        if (faqAdapter.itemCount == 0) {
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "نگران پاک شدن اطلاعاتم هستم. چاره چیست؟",
            "اطلاعات شما به صورت خودکار پشتیبان‌گیری می‌شود و اگر به هر دلیلی برنامه پاک شود یا دستگاه تلفن شما خراب شود، کافی است دفترینو را دوباره نصب کنید و با شماره خودتان وارد برنامه شوید تا همه اطلاعات شما بازیابی شود."
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "آیا استفاده از برنامه دفترینو رایگان است؟",
            " در اشتراک رایگان دفترینو، شما می‌توانید هر ماه ۵۰ مبلغ دادید یا گرفتید ثبت کنید، و برای برداشتن این محدودیت میتوانید اشتراک ویژه خریداری کنید"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "آیا پس از انقضای اشتراک ویژه، به اطلاعاتم دسترسی خواهم داشت؟",
            "بله. اطلاعات شما همیشه، بدون هیچ پیش‌شرط و شرایطی در دسترس شما خواهد بود و اشتراک ویژه فقط برای برداشتن محدودیت ثبت مبالغ جدید است"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "من و شریکم میخواهیم همزمان به حساب کسب‌و‌کارمان دسترسی داشته باشیم، چطور؟",
            "دفترینو را روی موبایل یا تبلت شریکتان نصب کنید و با شماره خودتان وارد شوید. از این پس، هر دوی شما به اطلاعاتی که هر کدام از طرفین وارد می کنند دسترسی خواهد داشت"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "میخواهم روی کامپیوتر به اطلاعات حسابم دسترسی داشته باشم. آیا ممکن است؟",
            "بله. تمام مبالغ و اطلاعاتی که در دفترینو وارد کرده‌اید، در حساب کاربری دفترینو شما ذخیره شده و می‌توانید از روی دستگاه‌های مختلف به آنها دسترسی داشته باشید. کافیست عبارت “نرم‌افزار دفترینو” را در گوگل جستجو کنید و بعد از ورود به سایت دفترینو، روی دکمه “استفاده از دفترینو وب” کلیک کنید. بعد از ورود به نسخه وب، از طریق شماره‌موبایلی که با آن ثبت‌نام کرده‌اید، وارد حساب کاربری خود شوید"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "آیا اشتراک ویژه دفترینو فقط روی یک دستگاه فعال می شود؟",
            "خیر. با خرید اشتراک ویژه روی یک شماره، میتوانید از آن حساب روی تلفن همراه، تبلت، لپتاپ و کامپیوتر به صورت همزمان استفاده کنید"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "به هر دلیلی، امکان استفاده از درگاه پرداخت برای خرید اشتراک را ندارم. چه کنم؟",
            "در شرایط خاص می‌توانید خرید اشتراک را به صورت دستی و با هماهنگی پشتیبانی انجام دهید. برای خرید اشتراک به صورت دستی، با پشتیبانی ما در تماس باشید"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "آیا بجز خودم فرد دیگری هم به اطلاعات حساب من دسترسی دارد؟",
            "خیر. فقط کسانی که به سیم کارت شما دسترسی دارند، می‌توانند به حساب دفترینو شما دسترسی داشته باشند. همچنین طبق سیاست حریم خصوصی دفترینو، اطلاعات تماس، اطلاعات حساب یا اطلاعات مشتریان شما به هیچ عنوان با هیچ فرد یا سازمان دیگری به اشتراک گذاشته نخواهد شد. برای کسب اطلاعات بیشتر، به صفحه قوانین و حریم خصوصی دفترینو در وبسایت ما مراجعه کنید"
        )
        addFaqItem(
            R.drawable.outline_help_outline_24,
            "پیامک‌های اطلاع‌رسانی من به مشتریانم نمی‌رسد. چه کنم؟",
            "ممکن است پیامک‌ها به دلیل اختلال در شبکه زیرساخت با تاخیر تحویل شود. با اینحال شما می‌توانید از مشتریان خود بخواهید دفترینو را به صورت رایگان نصب کنند و پیامک‌های ارسالی شما را به صورت اعلان درون برنامه‌ای در قسمت اعلان‌ها دریافت کنند"
        )
        }

        // Uses requireActivity(), which throws if the fragment is not attached when the click
        // fires.
        val callback = View.OnClickListener { supportNavigator.openSupport(requireActivity()) }
        // The checkbox is given a FaqToggleListener built from this fragment and the support
        // callback. That listener's code decides whether and when the callback runs.
        binding.cbAcceptSupport.setOnCheckedChangeListener(FaqToggleListener(this, callback))
    }

}
