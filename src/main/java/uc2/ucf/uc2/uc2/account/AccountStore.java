package uc2.ucf.uc2.uc2.account;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountStore {
    public static AccountInfo account;
    public static final AccountStore INSTANCE = new AccountStore();

    public final AccountInfo getInfo() {
        return account;
    }

    public final void setInfo(AccountInfo info) {
        account = info;
    }
}
