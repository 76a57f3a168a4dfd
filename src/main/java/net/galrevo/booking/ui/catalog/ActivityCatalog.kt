/*
 * Hosts the catalog navigation graph under a toolbar, and asks the CatalogViewModel for the
 * seller's catalog when a sellerPhone extra is present. onCreate must inflate the binding before
 * setActionBar, which reads its toolbar. Home and Up presses step back through the graph, and the
 * activity closes from the catalog fragment. A touch outside a focused text field hides the
 * keyboard.
 */
package net.galrevo.booking.ui.catalog

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.ToolbarLayoutBinding

@AndroidEntryPoint
class ActivityCatalog : Hilt_ActivityCatalog() {
    lateinit var binding: ToolbarLayoutBinding
    /**
     * Built in setActionBar, and onSupportNavigateUp needs it, so that setup has to run in
     * onCreate first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val viewModel: CatalogViewModel by viewModels()

    private fun setActionBar() {

        setSupportActionBar(binding.toolbar)
        val navController: NavController =
            findNavController(R.id.nav_host_fragment_catalog)
        // The catalog screen reads the seller's phone from its arguments: the intent's extras.
        navController.setGraph(R.navigation.nav_graph_catalog, intent.extras)

        // The graph's start destination is the only top level destination.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Turned on after the nav setup so the arrow also shows on the top level screen, where
        // onOptionsItemSelected handles its press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first touch of a gesture is checked, so moves and lifts go straight through.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            view?.let {
                if (view is EditText) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    // A touch outside the focused field drops its focus and hides the keyboard
                    if (!outRect.contains(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        it.clearFocus()
                        KeyboardHelper.CloseKeyBorad(it)
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still gets its touch after focus is
        // cleared.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootView, binding.appBar)
        setActionBar()

        // For example, start(context, null) puts a null extra, so getStringExtra returns null and
        // no catalog is requested.
        val sellerPhone = intent.getStringExtra("sellerPhone")
        sellerPhone?.let {
            val errorMessage = getString(R.string.no_category_products)
            viewModel.getSellerCatalogByPhone(it, errorMessage)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On the catalog fragment the activity closes. Elsewhere the graph goes back one step, and
        // the default handling runs if it can't.
        return if (item.itemId == android.R.id.home) {
            val navController: NavController =
                findNavController(R.id.nav_host_fragment_catalog)

            val currentDestination = navController.currentDestination

            if (currentDestination != null && currentDestination.id == R.id.fragment_catalog) {
                finish() // Close the activity
                true
            } else {
                navController.navigateUp() || super.onOptionsItemSelected(item)
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Falls back to the activity's default when the graph has nowhere to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController =
            findNavController(R.id.nav_host_fragment_catalog)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Opens the catalog of the seller with this phone; without a phone no catalog is asked for.
         */
        fun start(context: Context, sellerPhone: String?) {
            // The same extras become the graph's start arguments in setActionBar, so the catalog
            // screen also gets sellerPhone under this key.
            context.startActivity(Intent(context, ActivityCatalog::class.java).putExtra("sellerPhone", sellerPhone))
        }
    }
}
