/*
 * Implements Tinker's logging interface on top of android.util.Log. Each level maps to the
 * matching Log call, keeping Tinker's tag. The message is run through String.format only when
 * arguments are present.
 */
package app.patch.hotfix.util;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

import app.patch.util.TinkerContext;

/** Tinker's log, written to the Android log under Tinker's tags. */
public final class TinkerContextListener implements TinkerLog.TinkerLogImp {
    private final TinkerContext context;

    public TinkerContextListener(TinkerContext context) {
        this.context = context;
    }

    private static String text(String msg, Object... args) {
        // Formats only when arguments are given, so a message containing a literal % with no
        // arguments is logged as it stands. With arguments, a malformed pattern throws
        // IllegalFormatException.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    @Override
    public void v(String tag, String msg, Object... args) {
        Log.v(tag, text(msg, args));
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        Log.i(tag, text(msg, args));
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        Log.w(tag, text(msg, args));
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        Log.d(tag, text(msg, args));
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        Log.e(tag, text(msg, args));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        // Passing the throwable makes Log append its stack trace at error level.
        Log.e(tag, text(format, args), tr);
    }
}
