/*
 * Checked exception carrying an int code alongside its message. Failures reach callers through
 * IDataSource.CommonFail.onFailure.
 */
package org.brilaria.leblanc.weather.core.exception;

/** A failed weather or place request: an HTTP code or one of the 10xx codes of the data sources. */
public class ServerException extends Exception {

    public int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
