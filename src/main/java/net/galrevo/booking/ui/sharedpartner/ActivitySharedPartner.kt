/*
 * Hosts the shared-partner navigation graph beneath an app bar whose toolbar serves as the action
 * bar. The layout is inflated lazily the first time onCreate reads the binding. onCreate then
 * wires the action bar to the nav controller, treating only the graph's start destination as top
 * level. Up presses go through navigateBack. If the activity was opened by an ACTION_VIEW intent,
 * navigateBack starts MainActivity and finishes; otherwise it walks up the graph.
 */
package net.galrevo.booking.ui.sharedpartner

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import unnamed.AppBarBinding
import unnamed.BackPressedCallback
import unnamed.TaskStackBuilder

@AndroidEntryPoint
class ActivitySharedPartner : Hilt_ActivitySharedPartner() {
    /**
     * The id variable tracks which view is being looked up, so the exception names the missing
     * one. For example, if the app bar is found but the toolbar is not, the message names
     * R.id.toolbar.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_shared_partner, null, false)

        var id = R.id.appbar
        val appbar = view.findViewById<AppBarLayout>(id)
        if (appbar != null) {
            id = R.id.toolbar
            val toolbar = view.findViewById<MaterialToolbar>(id)
            if (toolbar != null) {
                return@lazy AppBarBinding(view as CoordinatorLayout, appbar, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Assigned in onCreate and read in navigateBack, so navigateBack must not run before onCreate.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.coordinator)
        setSupportActionBar(binding.toolbar)

        // The host's view is not made yet in onCreate, so the controller comes from the fragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner) as NavHostFragment).navController
        val navGraph = navController.graph
        val startDestination = navGraph.findStartDestination().id
        // With the start destination as the only top-level destination, navigateUp returns false
        // there instead of leaving the graph.
        appBarConfiguration = AppBarConfiguration.Builder(startDestination).build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        supportActionBar?.let { ab ->
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }

        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
    }

    fun navigateBack(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_shared_partner)

        return if (intent?.action == Intent.ACTION_VIEW) {
            // Opened from a deep link: restart MainActivity instead of popping the back stack
            TaskStackBuilder(this).run {
                addIntent(Intent(this@ActivitySharedPartner, MainActivity::class.java))
                startActivities()
            }
            finish()
            true
        } else {
            // The graph is tried first; only when it cannot go up does the activity's default Up
            // handling run.
            return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_shared_partner)
        // On the list screen any menu item, Up included, closes the activity. The item is still
        // passed to super and is not consumed here.
        if (navController.currentDestination?.id == R.id.shared_partner_list) finish()

        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar's Up arrow follows the same deep-link-aware path as navigateBack.
     */
    override fun onSupportNavigateUp(): Boolean = navigateBack()

    companion object
}
