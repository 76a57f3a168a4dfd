/*
 * Sets a shared partner's profile image by passing the view's context, the row's image view, the
 * partner's profile photo path and the adapter's profileFetcher to ProfilePictureSetter.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import net.galrevo.booking.utilModule.ProfilePictureSetter
import unnamed.SharedPartner

class PartnerProfilePictureLoader(
    private val view: View,
    private val partnerHolder: AdapterPagingSharedPartners.ViewHolderPartner,
    private val partnerData: SharedPartner,
    private val partners: AdapterPagingSharedPartners
) {

    /**
     * load does no dispatcher switch itself, so it runs on whatever context the caller's coroutine
     * uses.
     */
    suspend fun load() {
        ProfilePictureSetter.setProfilePicture(
            view.context,
            partnerHolder.binding.profileImage,
            partnerData.user.profile().profilePhotoPath,
            partners.profileFetcher
        )
    }

}
