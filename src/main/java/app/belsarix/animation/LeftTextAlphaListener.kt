/*
 * Passes each animated Int frame to BelsaRix as the given widget's left text alpha.
 */
package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class LeftTextAlphaListener(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values, such as one built with ofInt; a Float value fails
        // this cast.
        BelsaRix.setLeftTextAlpha(belsaRix, animator.animatedValue as Int)
    }
}
