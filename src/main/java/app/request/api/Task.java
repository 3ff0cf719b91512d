/*
 * A built request that runs through execute and exposes a RequestBuilder.
 */
package app.request.api;

public interface Task<T> {
    void execute();
    RequestBuilder<T> getBuilder();
}
