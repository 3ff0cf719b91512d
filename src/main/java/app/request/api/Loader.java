/*
 * Produces a value on demand from a force flag and a source label, failing with RequestException.
 */
package app.request.api;

import app.account.sdk.request.RequestException;

public interface Loader<T> {
    T load(boolean force, String source) throws RequestException;
}
