/*
 * Pushes each animated float frame to BelsaRix as the given widget's knob position.
 */
package app.belsarix.animation

import android.animation.ValueAnimator
import io.ghyeok.belsarix.widget.BelsaRix

class KnobPositionListener(val belsaRix: BelsaRix) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; each is widened to Double for the setter.
        BelsaRix.setKnobPosition(belsaRix, (animator.animatedValue as Float).toDouble())
    }
}
