/*
 * Function0 that yields a ViewModelStore by calling its owner producer and asking the result for
 * its store. The producer is invoked on every call rather than once, and its result must be a
 * ViewModelStoreOwner or the cast throws.
 */
package app.coin.sign;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.startup3.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 $ownerProducer;

   public FragmentViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      // Kotlin null check: throws an exception if the owner returns a null store instead of
      // passing null on.
      Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode("DEEqDRFmNgcHQycNER5tRhVfIR8uWSAND2UwBxFT"));
      return viewModelStore;
   }
}
