/*
 * Passes each animated Int frame to BelsaRix as the given widget's right text alpha.
 */
package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class RightTextAlphaListener(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values, such as one built with ofInt; a Float value fails
        // this cast.
        BelsaRix.setRightTextAlpha(belsaRix, animator.animatedValue as Int)
    }
}
