package app.coin.sign;

import android.animation.Animator;
import android.widget.ImageView;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onAnimationEnd acts. The other callbacks just reject a null animator.
 */
public final class AnimatorHideListener implements Animator.AnimatorListener {
   public final ImageView view;

   public AnimatorHideListener(ImageView view) {
      this.view = view;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AlgtBQJCLQcN"));
   }

   // Hides the view once the animation has finished.
   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, StringDecoder.decode("AlgtBQJCLQcN"));
      // 8 is View.GONE, so the view also gives up its layout space, unlike INVISIBLE.
      this.view.setVisibility(8);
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
