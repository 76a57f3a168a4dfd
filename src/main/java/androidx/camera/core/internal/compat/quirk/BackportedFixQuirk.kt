/*
 * Decides whether a device still needs a workaround: each subclass supplies knownIssue, hasIssue
 * maps it to a status, and only the Unknown or NotFixed statuses make it report true.
 */
package androidx.camera.core.internal.compat.quirk

import android.os.Build
import unnamed.d2c
import unnamed.dca
import unnamed.lh0
import unnamed.n17
import unnamed.xbc

abstract class BackportedFixQuirk : dca {
    companion object {
        /**
         * Built once on first use and shared by every subclass instance.
         */
        private val backportedFixManager by lazy { lh0() }
    }

    fun hasIssue(): Boolean {
        val manager = backportedFixManager
        val knownIssue = knownIssue
        // When c returns false, none of the fingerprint or fix checks below run.
        val status = if (knownIssue.c.invoke()) {
            if (knownIssue.b.contains(Build.FINGERPRINT)) {
                d2c.Fixed
            } else {
                val fixes = manager.a
                // Fixed when fix id 5 is among the fixes applied on this device
                if (((fixes.d as xbc).value as Set<Int>).contains(5)) d2c.Fixed else d2c.NotFixed
            }
        } else {
            d2c.NotApplicable
        }
        return when (status) {
            d2c.Unknown,
            d2c.NotFixed -> true
            d2c.Fixed,
            d2c.NotApplicable -> false
        }
    }

    abstract val knownIssue: n17
}
