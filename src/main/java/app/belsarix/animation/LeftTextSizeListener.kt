/*
 * Passes each animated Float frame to BelsaRix as the given widget's left text size.
 */
package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class LeftTextSizeListener(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; an Int-valued animator fails this cast at the
        // first frame.
        BelsaRix.setLeftTextSize(belsaRix, animator.animatedValue as Float)
    }
}
