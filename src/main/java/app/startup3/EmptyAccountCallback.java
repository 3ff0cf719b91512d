package app.startup3;

import com.weldeza.bridge.mine.bean.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Account info callback that ignores the result.
 */
public final class EmptyAccountCallback extends Lambda<Unit> implements Function1<AccountInfo, Unit> {
    public static final EmptyAccountCallback INSTANCE = new EmptyAccountCallback();
    public EmptyAccountCallback() { super(1); }

    @Override
    public Unit invoke(AccountInfo p) {
        return Unit.INSTANCE;
    }
}
