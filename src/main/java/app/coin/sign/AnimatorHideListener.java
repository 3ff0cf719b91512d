/*
 * Animator listener that collapses an ImageView when the animation it is attached to ends. The
 * start, repeat and cancel callbacks only run the Kotlin non-null check on their argument and
 * change nothing.
 */
package app.coin.sign;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorHideListener implements Animator.AnimatorListener {
   /**
    * The view to hide. It is held by a strong reference, so the listener keeps the view reachable
    * for as long as the listener itself is registered.
    */
   public final ImageView view;

   public AnimatorHideListener(ImageView view) {
      this.view = view;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      // Nothing is done on cancel, because Android's Animator.cancel() also delivers
      // onAnimationEnd, which is where the view gets hidden.
      Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AlgtBQJCLQcN"));
   }

   // Hides the view once the animation has finished.
   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AlgtBQJCLQcN"));
      // GONE also gives up the view's layout space, unlike INVISIBLE.
      this.view.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AlgtBQJCLQcN"));
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AlgtBQJCLQcN"));
   }
}
