package app.net.intercept;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.request2.Request2;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeaderInterceptor implements Interceptor {
    public final Request2<?> apiRequest;

    public HeaderInterceptor(Request2<?> apiRequest) {
        Intrinsics.checkNotNullParameter(apiRequest, StringDecoder.decode(""));
        this.apiRequest = apiRequest;
    }	
	
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));

		return chain.proceed(this.addHeaders(chain.request()));
    }
	
	public final Request addHeaders(Request originalRequest) {
        Request2.Options header = this.apiRequest.getParams().getOptions();
        Map<String, String> map = null;
        if (header != null) {
            map = header.getHeaders();
        }

        boolean isEmpty = !(map != null && !map.isEmpty());
        if (isEmpty == false) {
            Request.Builder requestBuilder = originalRequest.newBuilder();

            for (Map.Entry<String, String> entry : map.entrySet()) {
				String name = entry.getKey();
				String value = entry.getValue();
            	Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                name = StringsKt.trim(name).toString();
            	Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
				requestBuilder.addHeader(name, value);
			}
            requestBuilder.method(originalRequest.method(), originalRequest.body());
            return requestBuilder.build();
        } else {
            return originalRequest;
        }
    }
	
}
