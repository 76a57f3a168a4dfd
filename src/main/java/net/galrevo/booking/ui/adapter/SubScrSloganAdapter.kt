/*
 * Feeds a ViewPager with one page per SubscriptionSlide, each inflated from a layout and filled
 * with the slide's image, title and body. instantiateItem adds the page to the container and
 * returns the page view itself as the key. This is why isViewFromObject compares the view with
 * that key and destroyItem casts the key back to View to remove it. No pager state is saved or
 * restored.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionSlide
import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

import net.galrevo.booking.R as InR

class SubScrSloganAdapter(
    context: Context,
    private val subScrSlogans: ArrayList<SubscriptionSlide>
) : PagerAdapter() {

    /**
     * Built once from the constructor context and reused for every page.
     */
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        // The page count is the current size of the list passed in; an empty list yields no pages.
        return subScrSlogans.size
    }

    override fun instantiateItem(
        view: ViewGroup,
        position: Int
    ): Any {
        lateinit var v: View
        v = inflater.inflate(InR.layout.slider_showcase_items, view, false)
        val images = v.findViewById<ImageView>(InR.id.imageBg)
        val textTitle = v.findViewById<TextView>(InR.id.txt_showcase_title)
        val textBody = v.findViewById<TextView>(InR.id.txt_showcase_body)

        val bgSlider = subScrSlogans[position].image
        // When image is null, the image keeps whatever the inflated layout gives it.
        if (bgSlider != null)
            images.setImageResource(bgSlider)

        textTitle.text = subScrSlogans[position].title
        textBody.text = subScrSlogans[position].body

        view.addView(v, 0)

        return v
    }

    override fun isViewFromObject(
        view: View,
        p1: Any
    ): Boolean {
        return view == p1
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        container.removeView(obj as View)
    }

    /**
     * Returning null gives the pager no adapter state to keep, and restoreState below ignores
     * whatever it is handed.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(
        state: Parcelable?,
        loader: ClassLoader?
    ) {

    }

}
