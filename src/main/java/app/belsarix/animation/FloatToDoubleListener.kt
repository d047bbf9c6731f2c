package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class FloatToDoubleListener(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Needs a Float animator such as ofFloat; the value is widened to Double before passing.
        BelsaRix.b(belsaRix, (animator.animatedValue as Float).toDouble())
    }
}
