/*
 * Steps the screen's rating bar through whole values, pausing between steps so each one shows.
 */
package u8

import kotlinx.coroutines.delay

/**
 * A suspending function that animates the rating bar from 1 to maxRating.
 * It increments the rating every 170 milliseconds.
 */
suspend fun RatingAnimator(maxRating: Int, screen: MainScreen) {
    // The range is empty when maxRating is below 1, so the bar is never touched.
    for (rating in 1..maxRating) {
        screen.binding.ratingBar.rating = rating.toFloat()
        delay(170)
    }
}
