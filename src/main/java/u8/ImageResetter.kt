/*
 * Waits, then starts a five-step rating animation and sets the screen's image right away, so the
 * image changes while the bar is still filling.
 */
package u8

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A suspending function that runs after a 500ms delay.
 * After the delay, it launches the [RatingAnimator] coroutine in a lifecycle-aware scope
 * without waiting for it, and sets the image view's resource.
 */
suspend fun ImageResetter(screen: MainScreen) {

    val binding = screen.binding
    delay(500)


    screen.lifecycleScope.launch {
        RatingAnimator(5,screen)
    }
    binding.image.setImageResource(screen.imageResource)
}
