package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class FloatValueListenerA(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws ClassCastException unless the animator yields Float values, as ofFloat
        // does.
        BelsaRix.a(belsaRix, animator.animatedValue as Float)
    }
}
