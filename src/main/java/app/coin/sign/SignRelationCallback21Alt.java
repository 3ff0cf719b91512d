/*
 * Sign-relation callback that resets AdSession, without reloading it, and hands the bean to the
 * fragment's handleSignRelationStatic. The reset comes first, so the handler runs against a
 * cleared session.
 */
package app.coin.sign;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRelationCallback21Alt extends Lambda implements Function1 {
   public final CoinTaskFragment fragment;

   public SignRelationCallback21Alt(CoinTaskFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      AdSession.INSTANCE.reset();
      CoinTaskFragment.handleSignRelationStatic(this.fragment, bean);
   }
}
