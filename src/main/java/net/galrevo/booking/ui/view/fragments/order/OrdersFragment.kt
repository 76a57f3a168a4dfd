/*
 * Shows the orders list with swipe-to-refresh and switches between an empty layout and a filled
 * layout as the view model reports. onCreateView builds the binding by hand, and onViewCreated
 * then relies on it. onViewCreated gets the view model, starts its order collection on IO,
 * attaches its adapter and wires navigation to the booking and order-detail screens. A swipe runs
 * the network refresh chain under OrdersExceptionHandler, which stops the spinner on failure, and
 * onDestroyView detaches the adapter again.
 */
package net.galrevo.booking.ui.view.fragments.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import net.galrevo.booking.databinding.FragmentOrdersBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.NetworkUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

class OrdersFragment : BaseFragment() {
    /**
     * Created together with the fragment and shared by every refresh launch; it keeps a reference
     * back to this fragment so it can reach binding and show toasts.
     */
    val handler: CoroutineExceptionHandler = OrdersExceptionHandler(this)
    private lateinit var viewModel: OrdersViewModel
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrdersBinding

    /**
     * The base implementation runs first, then the setup inside let; the function's result is Unit
     * either way.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).let {
        initializeViewModel()
        // Bound to the view lifecycle, so collection is cancelled when the view is destroyed and
        // started again for the next view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { viewModel.collectAllOrders() }
        binding.recyclerViewOrdFrag.adapter = viewModel.adapter
        binding.swipeRefresh.setOnRefreshListener { fetchAllBloodyOrders() }
        YoYo.with(Techniques.BounceInUp).duration(800).repeat(80).playOn(binding.imageViewOrFragment)
        binding.buttonOrfrag.setOnClickListener { safeNavigate(R.id.bookingFragment) }
        // Each emission leaves exactly one of the two layouts visible: true shows the empty one
        // and false shows the filled one.
        viewModel.emptyLiveData.observe(viewLifecycleOwner, Observer { isEmpty ->
            if (isEmpty) {
                binding.layOrdersFragmentEmpty.visible()
                binding.layOrdersFragmentFilled.gone()
            } else {
                binding.layOrdersFragmentEmpty.gone()
                binding.layOrdersFragmentFilled.visible()
            }
        })

        // Listeners are keyed by item class, so this one serves OrderForAdapter rows only.
        viewModel.adapter.itemClickListeners[OrderForAdapter::class.java] = object : OrderForAdapter.ClickedListener {
            override fun onClick(orderForAdapter: OrderForAdapter) {
                // The clicked order travels as a JSON string under this key, so the detail screen
                // must parse it back as the same type.
                val args = Bundle().apply { putString("order_for_adapter_object", Gson().toJson(orderForAdapter, OrderForAdapter::class.java)) }
                safeNavigate(R.id.showOrderDetailFragment, args);debugToast("order clicked")
            }
        }
    }

    /**
     * Refreshes orders, products and product records from the network in sequence, then the remote
     * config, showing the spinner throughout.
     */
    private fun fetchAllBloodyOrders() {
            // Cleared again either in the main-thread block after success or by the handler after
            // a failure.
            binding.swipeRefresh.isRefreshing = true
        // Any throw from the calls below goes to handler rather than crashing; this uses the
        // fragment's scope, not the view's.
        lifecycleScope.launch(Dispatchers.IO + handler) {
                NetworkUtils.getAllOrdersAsync()
                NetworkUtils.getAllProductsAsync()
                // The three calls run one after another, and the main-thread block starts only
                // once the records call returns.
                NetworkUtils.getAllProductRecordsAsync().also {
                    withContext(Dispatchers.Main) {
                        NetworkUtils.fetchRemoteConfig(viewModel.repository)
                        binding.swipeRefresh.isRefreshing = false
                        Toast.makeText(requireContext(), "\u0647\u0645\u06af\u0627\u0645\u200c\u0633\u0627\u0632\u06cc \u0645\u0648\u0641\u0642\u06cc\u062a\u200c\u200c\u0622\u0645\u06cc\u0632", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val traitorSave = inflater.inflate(R.layout.fragment_orders, container, false)
        // each required view is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.button_orfrag
        val button = traitorSave.findViewById<MaterialButton>(missingId)
        if (button != null) {
            missingId = R.id.imageViewOrFragment
            val imageView = traitorSave.findViewById<ImageView>(missingId)
            if (imageView != null) {
                missingId = R.id.orders_fragment_view
                // This view and the one at R.id.orders_fragment_orders_fragment_view are only checked for presence and not passed
                // on.
                if (traitorSave.findViewById<ImageView>(missingId) != null) {
                    missingId = R.id.layOrdersFragmentEmpty
                    val layEmpty = traitorSave.findViewById<ConstraintLayout>(missingId)
                    if (layEmpty != null) {
                        missingId = R.id.layOrdersFragmentFilled
                        val layFilled = traitorSave.findViewById<ConstraintLayout>(missingId)
                        if (layFilled != null) {
                            missingId = R.id.orders_fragment_orders_fragment_view
                            if (traitorSave.findViewById<ConstraintLayout>(missingId) != null) {
                                missingId = R.id.textView_ordFragment
                                val textView = traitorSave.findViewById<TextView>(missingId)
                                if (textView != null) {
                                    missingId = R.id.recyclerView_ord_frag
                                    val recyclerView = traitorSave.findViewById<RecyclerView>(missingId)
                                    if (recyclerView != null) {
                                        missingId = R.id.swipeRefresh
                                        val swipeRefresh = traitorSave.findViewById<SwipeRefreshLayout>(missingId)
                                        if (swipeRefresh != null) {
                                            // The inflated root is cast to LinearLayout, so the
                                            // layout's root must be one or this throws
                                            // ClassCastException.
                                            binding=FragmentOrdersBinding(traitorSave as LinearLayout,button,imageView,layEmpty,layFilled,textView,recyclerView,swipeRefresh)
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + traitorSave.resources.getResourceName(missingId))
    }

    /**
     * Scoped to this fragment, so the same instance and its adapter outlive the view and are
     * reused when the view is recreated.
     */
    private fun initializeViewModel() { viewModel=ViewModelProvider(this).get(OrdersViewModel::class.java) }

    override fun onDestroyView() {
        // The adapter is held by the view model and outlives this view, so clearing it here
        // detaches the destroyed RecyclerView from it.
        binding.recyclerViewOrdFrag.adapter = null
        super.onDestroyView()
    }
}
