package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class IntValueListenerB(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Requires an Int animator such as ofInt; any other value type fails the cast.
        BelsaRix.b(belsaRix, animator.animatedValue as Int)
    }
}
