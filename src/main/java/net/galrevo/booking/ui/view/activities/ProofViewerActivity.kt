/*
 * Shows one image file full screen, reading its path from the "photoUri" extra and decoding it
 * into the photo view. A fade transition is used for both entering and leaving. The toolbar's home
 * button finishes through that transition, and a launch with no extras finishes at once.
 */
package net.galrevo.booking.ui.view.activities

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import net.galrevo.booking.R
import unnamed.FullPhotoFullViewBinding

class ProofViewerActivity : BaseActivity() {
    var toolbar: Toolbar? = null
    var photoUri: String? = null
    lateinit var binding: FullPhotoFullViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content is set, which is why this comes
        // before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        val transition = TransitionInflater.from(this).inflateTransition(android.R.transition.fade)
        window.apply {
            enterTransition = transition
            exitTransition = transition
            // With the overlay off, shared elements are drawn inside the view hierarchy during
            // transitions rather than in the window overlay.
            sharedElementsUseOverlay = false
        }

        binding = FullPhotoFullViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalytics.getInstance(this)

        val extras = intent.extras
        // Without extras there is no path to show, so the activity closes before touching the
        // toolbar or decoding anything.
        if (extras == null) {
            finish()
            return
        }
        photoUri = extras.getString("photoUri")
        toolbar = findViewById(R.id.toolbar)
        // decodeFile returns null when the file cannot be decoded, in which case the photo view is
        // given no bitmap.
        binding.photoView.setImageBitmap(BitmapFactory.decodeFile(photoUri))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = ""
        binding.contentRoot.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // Finishing this way plays the exit transition instead of closing immediately.
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
