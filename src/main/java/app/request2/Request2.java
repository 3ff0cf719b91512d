/*
 * Contract for a cancellable request that carries Params and reports through a ResultCallback, in
 * either a success or an error form. The nested classes are plain holders. Options holds a tag,
 * request parameters, headers and an enabled flag. Response2 holds flags, a URL, a data object and
 * a message. Params bundles a Response2, an Options and a Validator, each null until its setter is
 * called.
 */
package app.request2;

import android.util.ArrayMap;

public interface Request2<T> {
    void cancel();
    Params getParams();
    void deliver(T result);
    void deliver(T result, int error, String message);
    void setCallback(ResultCallback<T> resultCallback);

    final class Options {
        public String tag;
        /**
         * android.util.ArrayMap. Both maps are created with the object and have no setters, so
         * callers fill them in place through the getters.
         */
        public ArrayMap<String, Object> params = new ArrayMap<>();
        public ArrayMap<String, String> headers = new ArrayMap<>();
        /**
         * Options start enabled.
         */
        public boolean enabled = true;

        public Options() {
            // The created map is not kept.
            new ArrayMap<>();
        }

        public final String getTag() {
            return this.tag;
        }

        public final void setTag(String tag) {
            this.tag = tag;
        }

        public final ArrayMap<String, Object> getParams() {
            return this.params;
        }

        public final ArrayMap<String, String> getHeaders() {
            return this.headers;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    final class Validator {
        // Always throws a NullPointerException.
        public final boolean isValid() {
            throw null;
        }
    }

    final class Response2 {
        public boolean cached;
        /**
         * A new Response2 starts valid and not cached.
         */
        public boolean valid = true;
        public String url;
        /**
         * Untyped payload; callers cast it to the type they expect.
         */
        public Object data;
        public String message;

        public final boolean isValid() {
            return this.valid;
        }

        public final boolean isCached() {
            return this.cached;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setData(Object data) {
            this.data = data;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final Object getData() {
            return this.data;
        }

    }

    final class Params {
        /**
         * All three fields stay null until set, so each getter can return null.
         */
        public Response2 response;
        public Options options;
        public Validator validator;

        public final Response2 getResponse() {
            return this.response;
        }

        public final void setResponse(Response2 response) {
            this.response = response;
        }

        public final void setOptions(Options options) {
            this.options = options;
        }

        public final void setValidator(Validator validator) {
            this.validator = validator;
        }

        public final Options getOptions() {
            return this.options;
        }

        public final Validator getValidator() {
            return this.validator;
        }
    }
}
