/*
 * Hosts the onboarding navigation graph under a toolbar that serves as the action bar, and can
 * first launch ActivitySharedPartner when the starting intent asks for it. The nav controller
 * drives the toolbar title and up arrow through one app bar configuration. A destination listener
 * then replaces the navigation icon for some screens. Up presses use the same controller and
 * configuration, so both treat only the start destination as top level.
 */
package net.galrevo.booking.ui.onboarding.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityOnboardingBinding
import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    private val viewModel: OnboardingViewModel by viewModels()
    private lateinit var appBarConfiguration: AppBarConfiguration
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the flag is true, ActivitySharedPartner is started on top, yet this activity still
        // builds its layout and stays behind it on the back stack; an absent extra counts as
        // false.
        if (intent.getBooleanExtra("navigate_to_shared_partners_after_registration", false)) {
            startActivity(Intent(this, ActivitySharedPartner::class.java))
        }
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The host's view does not exist yet in onCreate, so the controller comes from the fragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment).navController
        // Only the graph's start destination is top level, so it shows no up arrow. The fallback
        // lambda returns false, so an up press at that level is not handled here and
        // onSupportNavigateUp passes it on to super.
        appBarConfiguration =
            AppBarConfiguration(topLevelDestinationIds = setOf(navController.graph.findStartDestination().id))
            {
                false
            }
        setupActionBarWithNavController(navController, appBarConfiguration)

        // This listener is added after setupActionBarWithNavController, so on each change it runs
        // after the listener that sets the up arrow, and its icon replaces that arrow. It also
        // fires at once for the current destination.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->

            when (destination.id) {
                R.id.ObPartnerFragment -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_contact_white)
                }

                R.id.billCreditFragmentOb -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_price_icon)
                }

                R.id.invoiceItemsFragmentOb -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_inventory_filled)
                    binding.toolbar.setNavigationIconTint(
                        ContextCompat.getColor(
                            this@OnboardingActivity,
                            R.color.white
                        )
                    )
                }

                else -> {
                    // Any other destination is left with no navigation icon at all.
                    binding.toolbar.setNavigationIcon(null)
                }
            }
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_onboarding)
         return  navController.navigateUp(appBarConfiguration)|| super.onSupportNavigateUp()
    }

}
