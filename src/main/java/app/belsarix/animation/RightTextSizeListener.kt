/*
 * Passes each animated Float frame to BelsaRix as the given widget's right text size.
 */
package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class RightTextSizeListener(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; an Int-valued animator fails this cast at the
        // first frame.
        BelsaRix.setRightTextSize(belsaRix, animator.animatedValue as Float)
    }
}
