package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class FloatValueListenerB(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Requires a Float animator such as ofFloat; any other value type fails the cast.
        BelsaRix.b(belsaRix, animator.animatedValue as Float)
    }
}
