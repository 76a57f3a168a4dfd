/*
 * Shows plansList in a three-column grid and makes it a single-choice picker. Binding sets the
 * layout manager and the shared adapter, stamps each plan's divide with the list size (3 plans
 * give 3.0f), and registers a Plan click handler. A click clears status on every plan, sets the
 * clicked one, refreshes the list and passes the plan on to listener, which must implement
 * ClickedListener.
 */
package net.galrevo.booking.entities

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.FaqAdapter
import unnamed.ResourceBinder
import unnamed.BinderViewHolder

import net.galrevo.booking.R

class SubScrPlans(
    var plansList: MutableList<Plan>? = null
) : ResourceBinder {

    val adapter = FaqAdapter()

    override fun getResourceId(): Int {
        return R.layout.plans_container
    }

    override fun bindToHolder(holder: BinderViewHolder?, listener: Any?) {
        holder?.itemView?.findViewById<RecyclerView>(R.id.plans_recView)?.apply {
            layoutManager = GridLayoutManager(holder?.context!!, 3)
        }
        holder!!.itemView.findViewById<RecyclerView>(R.id.plans_recView)?.apply {
            adapter = this@SubScrPlans.adapter
        }
        plansList?.forEach {
            it.divide = (plansList?.size?.toFloat() ?: 1.0F)
        }
        // plansList must be non-null at this point. The adapter gets a copy of the list, so adding
        // or removing plans later shows up only on the next bind.
        adapter.setItems(ArrayList(plansList!!))
        plansList?.size
        adapter.notifyDataSetChanged()
        adapter.itemClickListeners[Plan::class.java] = object : Plan.OnCardClickListener {
            override fun onCardClicked(plan: Plan) {
                plansList?.forEach {
                    it.status = false
                }
                // When the clicked plan belongs to plansList, the loop has just set it to false,
                // so this toggle always selects it.
                plan.status = !plan.status
                adapter.notifyDataSetChanged()
                (listener as ClickedListener).onCardClicked2(plan)
            }
        }
    }

    interface ClickedListener {
        fun onCardClicked2(item: Plan)
    }
}
