/*
 * Compose UI pieces for an onboarding screen: a success card, an empty-list placeholder, a
 * two-step progress row, a dialog that cannot be dismissed and a welcome header. None of them
 * report events back to the caller; the only state is local animation state held with remember or
 * rememberSaveable and started from LaunchedEffect(Unit), so each entrance animation replays
 * whenever its composable enters composition. The progress row draws each step through the private
 * StepSection, and the success surface draws its body through the private renderSuccessContent.
 * Colors and text styles come from the AppColors/AppTextStyles and ColorPalette/ScreenTextStyles
 * objects.
 */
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
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.WavingHand
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import unnamed.ColorPalette
import unnamed.ScreenTextStyles

/**
 * Public entry for the success card: a rounded Surface with tonal elevation whose whole body is
 * built by renderSuccessContent.
 */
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
    // sizeIn comes before padding, so the 220dp minimum covers the padded box, leaving at least
    // 172dp (220 - 2×24) for the icon and texts; background comes first, so it also fills the
    // padding.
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
        // Keyed on Unit, so the animation starts once per entry into composition and is not
        // restarted by recomposition; with no spec given, animateTo uses the Animatable default
        // spring.
        LaunchedEffect(Unit) {
            scale.animateTo(targetValue = 1f)
        }
        // The circle keeps its fixed 64dp size while the icon inside grows, because the scale
        // modifier only changes drawing, not layout.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(AppColors.successLight),
            contentAlignment = Alignment.Center
        ) {
            // At scale 0 the 40dp icon is not drawn at all; it grows to full size as the
            // Animatable reaches 1.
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
        // Vertical gap between the icon circle and the title.
        Spacer(modifier = Modifier.height(16.dp))
        // Title text styled from AppTextStyles.title in the success color and centered, since the
        // column only centers the box, not the lines inside it.
        Text(
            text = "\u0641\u0627\u06a9\u062a\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
            style = AppTextStyles.title.copy(
                color = AppColors.success,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Secondary line in the body style and textSecondary color, also centered.
        Text(
            text = "\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0641\u0627\u06a9\u062a\u0648\u0631...",
            style = AppTextStyles.body.copy(
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Empty placeholder for the products list
 */
@Composable
fun EmptyProductPlaceholder(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full width and inner padding are added on top
    // of it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty icon with subtle appearance
        Icon(
            imageVector = Icons.Outlined.Inventory2,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = ColorPalette.muted
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Main empty-state message, centered in the secondary text color.
        Text(
            text = "هنوز محصولی اضافه نکرده\u200cاید",
            textAlign = TextAlign.Center,
            style = ScreenTextStyles.body.copy(color = ColorPalette.textSecondary)
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Smaller muted caption under the message, giving a weaker second line of hint.
        Text(
            text = "برای شروع، یک محصول به فاکتور اضافه کنید",
            textAlign = TextAlign.Center,
            style = ScreenTextStyles.caption.copy(color = ColorPalette.muted)
        )
    }
}

/**
 * Indicator showing steps are allowed for user onboarding process
 */
@Composable
fun OnboardingStepsIndicator(
    isFirstComplete: Boolean,
    isSecondComplete: Boolean,
    isActive: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Example: isFirstComplete = true, isSecondComplete = false, isActive = true gives a completed
    // first step with a check icon, an active second step with the Error icon and a connector that
    // fades to the completed color over 300 ms.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Step 1 - Name customer
        StepSection(
            text = "نام خریدار",
            isCompleted = isFirstComplete,
            isActive = isActive
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Connector line
        val connectingLineColor by animateColorAsState(
            targetValue = if (isFirstComplete) ColorPalette.completed else ColorPalette.muted,
            animationSpec = tween(durationMillis = 300),
            label = "connectorColor"
        )

        // The 16dp×2dp connector takes its color only from isFirstComplete, so it turns to the
        // completed color as soon as the first step is done, whatever the second step's state.
        Box(
            modifier = Modifier
                .height(2.dp)
                .width(16.dp)
                .background(connectingLineColor)
        )

        // Step 2 - Add product
        StepSection(
            text = "افزودن محصول",
            isCompleted = isSecondComplete,
            isActive = isActive
        )
    }
}

/**
 * Success dialog shown during onboarding
 */
@Composable
fun OnboardingSuccessDialog() {
    // The empty onDismissRequest and the two false dismiss flags mean neither back press nor an
    // outside tap closes the dialog; it goes away only when the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The dialog starts at half size and grows with a bouncy, low-stiffness spring, so it
        // overshoots past 1 before settling.
        val scale = remember { androidx.compose.animation.core.Animatable(0.5f) }

        // Launch animation on first composition
        LaunchedEffect(Unit) {
            scale.animateTo(
                targetValue = 1f,
                animationSpec = androidx.compose.animation.core.spring(
                    dampingRatio = androidx.compose.animation.core.Spring.DampingRatioMediumBouncy,
                    stiffness = androidx.compose.animation.core.Spring.StiffnessLow
                )
            )
        }

        // usePlatformDefaultWidth is false, so 0.85 is taken against the window width. Example: a
        // 400dp window gives 340dp wide and, with the 5:4 aspect ratio, 272dp tall. The scale is
        // applied last and only affects drawing.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .aspectRatio(5f / 4f)
                .scale(scale.value),
            shape = RoundedCornerShape(12.dp),
            color = ColorPalette.dialogSurface,
            contentColor = ColorPalette.dialogContent,
            tonalElevation = 4.dp
        ) {
            // Content is centered vertically inside the fixed-aspect surface, so shorter text
            // leaves equal space above and below.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Heading drawn in the dialogTitle color from the title style.
                Text(
                    text = "تبریک می گوییم",
                    style = ScreenTextStyles.title.copy(color = ColorPalette.dialogTitle),
                    modifier = Modifier.padding(bottom = 8.dp)
                )

                // Centered explanatory caption; its bottom padding separates it from the arrow.
                Text(
                    text = "تا اینجا نام خریدار خود را ثبت کردید؛ در مرحله بعد می‌توانید اطلاعات سایر اقلام به فاکتور را اضافه کنید.",
                    style = ScreenTextStyles.caption.copy(color = ColorPalette.textSecondary),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    modifier = Modifier.padding(bottom = 10.dp)
                )

                // Arrow pointing down at the product section
                Box(
                    modifier = Modifier.padding(vertical = 8.dp)
                ) {
                    // Down arrow drawn in the completed color used by the step indicator.
                    Icon(
                        imageVector = Icons.Filled.ArrowDownward,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = ColorPalette.completed
                    )
                }

                // Final hint line in the note style and dialogHint color.
                Text(
                    text = "لطفاً  اطلاعات محصول خود را وارد کنید.",
                    style = ScreenTextStyles.note.copy(color = ColorPalette.dialogHint),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    modifier = Modifier.padding(vertical = 4.dp)
                )

                // Trailing space that keeps the hint off the surface's bottom edge.
                Spacer(modifier = Modifier.height(10.dp))

            }
        }
    }
}

/**
 * Header for the onboarding screen to welcome new users
 */
@Composable
fun OnboardingWelcomeHeader(modifier: Modifier = Modifier) {
    // Modifier order matters: the first padding insets the rounded, colored background from the
    // row's bounds, and the second padding insets the content inside that background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ColorPalette.headerBackground)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(ColorPalette.iconBackground),
            contentAlignment = Alignment.Center
        ) {
            // Wave hand animation with shake effect
            val rotationAngle = remember { Animatable(0f) }
            // The flag is saved across recreation, but the effect below sets it to true before
            // checking it, so the shake still runs each time the effect starts.
            var shouldShake by rememberSaveable { mutableStateOf(false) }
            
            // Shake/rotate animation effect, triggered on first composition
            LaunchedEffect(Unit) {
                shouldShake = true
                if (shouldShake) {
                    // Each tween lasts 100 ms whatever the distance, so the first swing covers 0
                    // to 20 degrees and each later swing covers 40 degrees in the same time; three
                    // cycles make six tweens, about 600 ms.
                    repeat(3) { // Repeat 3 times
                        rotationAngle.animateTo(
                            targetValue = 20f, // Rotate right 20 degrees
                            animationSpec = tween(100)
                        )
                        rotationAngle.animateTo(
                            targetValue = -20f, // Rotate left 20 degrees
                            animationSpec = tween(100)
                        )
                    }
                    
                    // Return to original position and stop shaking
                    rotationAngle.animateTo(
                        targetValue = 0f,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy,
                            stiffness = Spring.StiffnessLow
                        )
                    )
                    // Reached only after the spring back to 0 completes; if the composable leaves
                    // composition first, the coroutine is cancelled and this line does not run.
                    shouldShake = false
                }
            }
            
            // rotate is applied after size, so the 20dp icon turns about its own center inside the
            // 36dp circle.
            Icon(
                imageVector = Icons.Filled.WavingHand,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(rotationAngle.value),
                tint = ColorPalette.headerAccent
            )
        }

        // Horizontal gap between the icon circle and the text column.
        Spacer(modifier = Modifier.width(10.dp))

        // Title and subtitle stacked and start-aligned next to the icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "به رقم خوش آمدید!",
                style = ScreenTextStyles.title.copy(color = ColorPalette.headerAccent)
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Long subtitle in the caption style; it wraps inside whatever width the row leaves
            // after the icon and spacer.
            Text(
                text = "آموزش ثبت فاکتور فروش؛ قبل از ورود به برنامه، اولین فاکتور فروش خودمان را به صورت آموزشی ثبت می کنیم و با قابلیت های آن آشنا می شویم",
                style = ScreenTextStyles.caption.copy(color = ColorPalette.subtitleText)
            )
        }
    }
}

/**
 * Step section for onboarding indicator
 */
@Composable
private fun StepSection(
    text: String,
    isCompleted: Boolean,
    isActive: Boolean = false,
    modifier: Modifier = Modifier
) {
    // A completed step is never shown as active
    val shouldShowActive = isActive && !isCompleted

    // The caller's modifier is applied to the whole step, covering the circle, the spacer and the
    // label.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Step indicator with simple animations
        val stepColor by animateColorAsState(
            targetValue = when {
                // Completed is checked first, so it wins over active; with neither set, the circle
                // falls back to muted.
                isCompleted -> ColorPalette.completed
                shouldShowActive -> ColorPalette.active
                else -> ColorPalette.muted
            },
            animationSpec = tween(durationMillis = 300),
            label = "circleColor"
        )

        // Same precedence as the circle color, but the idle fallback is textSecondary rather than
        // muted, so an idle label stays more readable than its circle.
        val textColor by animateColorAsState(
            targetValue = when {
                isCompleted -> ColorPalette.completed
                shouldShowActive -> ColorPalette.active
                else -> ColorPalette.textSecondary
            },
            animationSpec = tween(durationMillis = 300),
            label = "textColor"
        )

        // Step indicator circle
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(CircleShape)
                .background(stepColor),
            contentAlignment = Alignment.Center
        ) {
            // Show icon when completed or active
            androidx.compose.animation.AnimatedVisibility(
                visible = isCompleted || shouldShowActive,
                enter = androidx.compose.animation.scaleIn(
                    animationSpec = androidx.compose.animation.core.spring(
                        dampingRatio = androidx.compose.animation.core.Spring.DampingRatioMediumBouncy
                    )
                ) + androidx.compose.animation.fadeIn(),
                exit = androidx.compose.animation.scaleOut(
                    animationSpec = androidx.compose.animation.core.tween(durationMillis = 150)
                ) + androidx.compose.animation.fadeOut()
            ) {
                // The icon is chosen from the current state, so while the exit animation runs
                // after a step loses its completed state, the icon already shows Error instead of
                // the check.
                Icon(
                    imageVector = if (isCompleted) Icons.Filled.CheckCircle else Icons.Filled.Error,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
            }
        }

        // Gap between the circle and its label.
        Spacer(modifier = Modifier.width(6.dp))

        // The label color animates in step with the circle over the same 300 ms tween.
        Text(
            text = text,
            style = ScreenTextStyles.label.copy(color = textColor)
        )
    }
}
