package uc2.ucf.uc2.uc2.wallet;

import app.viewmodel.BaseViewModel;

public final class WalletViewModel extends BaseViewModel {
    public final void loadData() {}
}
