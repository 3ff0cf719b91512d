/*
 * Sign-relation callback that resets AdSession, reloads it if nothing is loaded, and then passes
 * the bean, which may be null, to the fragment's handleSignRelationStatic.
 */
package app.coin.sign;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRelationCallback18Alt extends Lambda implements Function1 {
   public final CoinTaskFragment fragment;

   public SignRelationCallback18Alt(CoinTaskFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      AdSession session = AdSession.INSTANCE;
      // The ad state is reset before the fragment handles the bean, so that handler sees the reset
      // session.
      session.reset();
      if (!session.isLoaded()) {
         session.load();
      }

      CoinTaskFragment.handleSignRelationStatic(this.fragment, bean);
   }
}
