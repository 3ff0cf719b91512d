package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.startup3.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
        this.ownerProducer = null;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.activity = null;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity != null ? this.activity.getViewModelStore()
                : ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, StringDecoder.decode(""));
        return viewModelStore;
    }
}
