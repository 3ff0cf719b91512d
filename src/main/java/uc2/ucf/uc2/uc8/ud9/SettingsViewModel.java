package uc2.ucf.uc2.uc8.ud9;

import app.viewmodel.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {
    public final void reset() {
    }
}
