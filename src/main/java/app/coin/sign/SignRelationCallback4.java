/*
 * Sign-relation callback that forwards the bean, which may be null, straight to the fragment's
 * handleSignRelationStatic without touching AdSession, unlike the 18 and 21 variants.
 */
package app.coin.sign;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRelationCallback4 extends Lambda implements Function1 {
   /**
    * The fragment handed to the static handler, held strongly while the callback is pending.
    */
   public final CoinTaskFragment fragment;

   public SignRelationCallback4(CoinTaskFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object bean) {
      this.invoke((SignRelationTaskBean)bean);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      CoinTaskFragment.handleSignRelationStatic(this.fragment, bean);
   }
}
