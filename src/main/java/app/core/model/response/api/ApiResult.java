/*
 * Carries one backend answer as code, message, payload and an extra value. Both constructors end
 * in the four-argument one, and the getters only read back fields that never change after
 * construction.
 */
package app.core.model.response.api;

/** The backend's answer envelope {code, msg, data}: the one home of every ApiResult import. */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;
    private Object extra;

    public ApiResult(int code, String msg, T data, Object extra) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.extra = extra;
    }

    /** Kotlin's default-argument form: bit 8 of the mask leaves {@code extra} at null. */
    public ApiResult(int code, String msg, T data, Object extra, int mask, Object marker) {
        // Only bit 8 is tested: a mask of 12 drops extra, and a mask of 7 keeps it.
        this(code, msg, data, (mask & 8) != 0 ? null : extra);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "ApiResult(code=" + code + ", msg=" + msg + ", data=" + data + ", extra=" + extra + ")";
    }
}
