package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class IntValueListenerA(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws ClassCastException unless the animator yields Int values, as ofInt does.
        BelsaRix.a(belsaRix, animator.animatedValue as Int)
    }
}
