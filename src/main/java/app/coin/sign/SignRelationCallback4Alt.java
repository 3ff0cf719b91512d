/*
 * Sign-relation callback that passes the bean, null or not, directly to the fragment's
 * handleSignRelationStatic and leaves AdSession unchanged.
 */
package app.coin.sign;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRelationCallback4Alt extends Lambda implements Function1 {
   /**
    * The fragment handed to the static handler on each invocation, held strongly until this
    * callback is dropped.
    */
   public final CoinTaskFragment fragment;

   public SignRelationCallback4Alt(CoinTaskFragment fragment) {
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
