/*
 * Subclasses the ArcaptchaDialog listener without overriding anything, keeping only the
 * CaptchaHost it was given.
 */
package net.galrevo.booking.utilModule

import com.arcaptcha.andsdk.ArcaptchaDialog
import unnamed.CaptchaHost

internal class ARCaptchaArcaptchaListener(internal val owner: CaptchaHost) : ArcaptchaDialog.ArcaptchaListener() {

}
