/*
 * Fluent setup for a request: each setter returns a RequestBuilder for chaining, and build yields
 * a Task to execute.
 */
package app.request.api;

public interface RequestBuilder<REQUEST> {
    RequestBuilder setId(int id);
    RequestBuilder setBody(REQUEST body);
    RequestBuilder setUrl(String url);
    RequestBuilder setCallback(Callback2 callback);
    RequestBuilder setLoader(Loader loader);
    RequestBuilder setConverter(Converter converter);
    Task build();
}
