/*
 * Shows a fixed changelog in a dialog that fills a set share of the screen. onCreateView inflates
 * the layout, checks that six child views exist and keeps four of them in
 * DialogRecentChangesBinding, throwing if any is absent. onViewCreated then sizes the card from
 * the display metrics, fills the adapter with hard-coded rows grouped by version, newest first,
 * and wires the close icon to dismiss. The binding is lateinit, so onViewCreated relies on
 * onCreateView having run first and returned the binding root.
 */
package net.galrevo.booking.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import net.galrevo.booking.R
import net.galrevo.booking.databinding.DialogRecentChangesBinding
import unnamed.FaqAdapter
import androidx.viewbinding.ViewBindings

class DialogRecentChanges: DialogFragment() {

    //region Properties
    lateinit var binding: DialogRecentChangesBinding
    /**
     * Created once per fragment instance, so it outlives any single view; onViewCreated clears it
     * before refilling for that reason.
     */
    private val adapter = FaqAdapter()
    //endregion

    //region DialogFragment Life Cycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the returned root is attached by the DialogFragment
        // machinery.
        val view: View =
            inflater.inflate(R.layout.dialog_recent_changes, container, false)

        // bind the required child views; fail on the first missing one
        var id = R.id.iv_close_in_recent_changes_dialog
        val closeButton = ViewBindings.findChildViewById(view, id) as ImageView?
        if (closeButton != null) {
            id = R.id.iv_magic_box
            // iv_magic_box, tv_latest_changes and tv_galrevo_updated are only checked for
            // presence; the binding keeps no reference to them.
            if (ViewBindings.findChildViewById(view, id) as ImageView? != null) {
                id = R.id.ll_recent_changes
                val layout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                if (layout != null) {
                    id = R.id.rv_recent_changes
                    val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.tv_latest_changes
                        if (ViewBindings.findChildViewById(view, id) as TextView? != null) {
                            id = R.id.tv_galrevo_updated
                            if (ViewBindings.findChildViewById(view, id) as TextView? != null) {
                                // The cast assumes the layout root is a CardView; any other root
                                // type throws ClassCastException here rather than the
                                // NullPointerException below.
                                binding = DialogRecentChangesBinding(view as CardView, closeButton, layout, recyclerView)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add to adapter the recent fixes and changes
        binding.rvRecentChanges.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvRecentChanges.adapter = adapter
        // Resets the list because the adapter survives view re-creation; without this, every new
        // view would append a second copy of all the rows added below.
        adapter.items = ArrayList()

        // configure the dialog window size
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val widthLp = requireContext().resources.displayMetrics.widthPixels
        // Width is the screen width divided by 1.1, rounded up: on a 1080-pixel-wide screen, 1080
        // / 1.1 = 981.8, so 982 px.
        binding.llRecentChanges.layoutParams.width = ceil(widthLp / 1.1f).toInt()
        val heightLp =
            this@DialogRecentChanges.requireContext().resources.displayMetrics.heightPixels
        // Height follows the same rule with 1.35: a 2340-pixel-tall screen gives 1733.3, rounded
        // up to 1734 px.
        binding.llRecentChanges.layoutParams.height = ceil(heightLp / 1.35f).toInt()

        binding.rvRecentChanges.adapter = adapter
        // Rows appear in insertion order, newest version first; each group opens with a version
        // heading passed with 1, followed by its entries passed with 0.
        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۷۱ (بعدی!)",1))
        adapter.addItem(RecentChangeItem("بازطراحی صفحه ساخت و ویرایش مشتری",0))
        adapter.addItem(RecentChangeItem("حل مشکل اضافه شدن قبض های تکراری در زمان کندی اینترنت",0))
        adapter.addItem(RecentChangeItem("قابلیت\u200cهای مفید دیگر",0))
        adapter.addItem(RecentChangeItem("و اشکالاتی که شما در پشتیبانی اعلام کنید!",0))

        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۷۰ (فعلی)",1))
        adapter.addItem(RecentChangeItem("بازطراحی صفحات ساخت و ویرایش مبلغ",0))
        adapter.addItem(RecentChangeItem("بازطراحی صفحات ساخت و ویرایش یادداشت",0))
        adapter.addItem(RecentChangeItem("بازطراحی صفحات ساخت و ویرایش دفترحساب",0))
        adapter.addItem(RecentChangeItem("بازطراحی صفحه بیشتر",0))
        adapter.addItem(RecentChangeItem("حل مشکل کندی در صفحه مشتری",0))
        adapter.addItem(RecentChangeItem("حل مشکل کندی در صفحه ساخت مبلغ",0))
        adapter.addItem(RecentChangeItem("حل مشکل ارسال گزارش در واتسپ در نسخه اندروید ۱۱ و بالاتر",0))


        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۶۸ ",1))
        adapter.addItem(RecentChangeItem("بازطراحی صفحه مشتری",0))
        adapter.addItem(RecentChangeItem("امکان انتخاب افزودن یادداشت\u200cها به گزارش",0))


        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۶۷ ",1))
        adapter.addItem(RecentChangeItem("امکان ارسال شماره کارت در لینک پیامک",0))
        adapter.addItem(RecentChangeItem("بازطراحی صفحه لیست مشتری\u200cها",0))

        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۶۶ ",1))
        adapter.addItem(RecentChangeItem("نمایش روزانه و ماهانه برای مانده دفترحساب",0))
        adapter.addItem(RecentChangeItem("رفع اشکالات جزیی",0))

        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۶۵ ",1))
        adapter.addItem(RecentChangeItem("امکان ارسال شماره کارت در پیام ها",0))
        adapter.addItem(RecentChangeItem("بهبود سرعت شروع برنامه",0))
        adapter.addItem(RecentChangeItem("بهبود کیفیت بارگذاری ضمیمه",0))

        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۶۰ ",1))
        adapter.addItem(RecentChangeItem("رفع مشکل همگام سازی با سرور",0))
        adapter.addItem(RecentChangeItem("افزایش کیفیت و بهبود رابط کاربری ضمیمه ها",0))
        adapter.addItem(RecentChangeItem("رفع مشکل خرید در اندروید 11",0))
        adapter.addItem(RecentChangeItem("رفع اشکالات و ایرادات جزیی",0))

        adapter.addItem(RecentChangeItem("نسخه ۳.۷.۴ ",1))
        adapter.addItem(RecentChangeItem("امکان ثبت یادداشت برای هر مشتری",0))
        adapter.addItem(RecentChangeItem("امکان مشاهده پیش نمایش پیامک",0))
        adapter.addItem(RecentChangeItem("بهبود در گزارش پی دی اف خروجی",0))
        adapter.addItem(RecentChangeItem("رفع اشکالات جزیی",0))

        adapter.addItem(RecentChangeItem("نسخه 3.7.3",1))

        adapter.addItem(RecentChangeItem("رفع مشکل تاریخ در هنگام ثبت و ویرایش قبض",0))
        adapter.addItem(RecentChangeItem("افزودن جمع دریافتی و پرداختی در صفحه مشتری",0))
        adapter.addItem(RecentChangeItem("رفع مشکل واحد پول",0))
        adapter.addItem(RecentChangeItem("رفع مشکل تغییر ناخواسته دفترحساب",0))


        // One full refresh after all rows are added, so the list draws the complete set at once.
        adapter.notifyDataSetChanged()

        // button listener
        binding.ivCloseInRecentChangesDialog.setOnClickListener {
            // Closes the dialog through the fragment, which also removes the fragment from its
            // manager.
            dismiss()
        }
    }
    //endregion
}
