package net.galrevo.booking.ui.onboarding_invocie.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import unnamed.AppColors
import unnamed.AppTextStyles

@Composable
fun renderSuccessSurface() {
    Surface(
        shape = RoundedCornerShape(16.dp),
        tonalElevation = 4.dp
    ) {
        renderSuccessContent()
    }
}

@Composable
private fun renderSuccessContent() {
    // Background is set before padding, so the fill also covers the 24dp inset. Surface clips it
    // to the 16dp rounded shape.
    Column(
        modifier = Modifier
            .background(AppColors.surface)
            .sizeIn(minWidth = 220.dp)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon scale, animated from 0 once the content enters composition
        val scale = remember { Animatable(0f) }
        // Unit as key runs the animation once per entry into composition, and recomposition does
        // not restart it. If the content leaves and comes back, the remembered value starts again
        // at 0 and the animation replays.
        LaunchedEffect(Unit) {
            scale.animateTo(targetValue = 1f)
        }
        // A 64dp circle around a 40dp icon leaves a 12dp tinted ring.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(AppColors.successLight),
            contentAlignment = Alignment.Center
        ) {
            // Scale is applied after size, so only the drawing grows from 0 to 1 while the layout
            // stays 40dp and nearby items do not shift. A null description makes accessibility
            // services skip the icon.
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .scale(
                        scaleX = scale.value,
                        scaleY = scale.value
                    ),
                tint = AppColors.success
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "\u0641\u0627\u06a9\u062a\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
            style = AppTextStyles.title.copy(
                color = AppColors.success,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0641\u0627\u06a9\u062a\u0648\u0631...",
            style = AppTextStyles.body.copy(
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center
            )
        )
    }
}
