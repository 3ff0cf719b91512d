package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.common.util.StringDecoder;

import uc7.ud5.ua4.ua2;
import uc7.ud5.ua5.uc5_2;
import uc7.ud5.ua5.uc6_2;

public final class ViewModelStoreProvider extends uc6_2<ViewModelStore> implements ua2<ViewModelStore> {
    public final ua2 ownerProducer;

    public ViewModelStoreProvider(ua2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        uc5_2.¢(viewModelStore, StringDecoder.decode(""));
        return viewModelStore;
    }
}
