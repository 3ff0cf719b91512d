package app.net.call.impl;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.request.ApiClient;
import app.request2.Request2;
import app.net.intercept.HeaderInterceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.startup3.StringDecoder;

// Helper class to make a Retrofit client with request-specific headers
public final class ClientFactory {
    public static final class Companion {

	   	public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Retrofit build(Request2<?> request) {
	        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(""));
	        // Shared base Retrofit instance
	        Retrofit baseClient = ApiClient.Companion.getInstance().getApi();
	        
	        // 1. Handle Validator
	        Request2.Validator validator = request.getParams().getValidator();
	        Request2.Options options = request.getParams().getOptions();
	        if (validator != null) {
	            validator.isValid();
	            // validate() does not return normally
	            throw null;
	        }

	        // 2. Handle Headers
	        Retrofit.Builder retrofitBuilder = null;
	        Map<?, ?> headers = (options != null) ? options.getHeaders() : null;
	        boolean isHeaders = headers != null && !headers.isEmpty();

	        if (isHeaders) {
	            // Clone OkHttpClient from existing instance
	            OkHttpClient okHttp = ApiClient.Companion.getInstance().getClient();
	            OkHttpClient.Builder okHttpBuilder = (okHttp != null) ? okHttp.newBuilder() : null;

	            // Add Header Interceptor
	            if (isHeaders) {
	                if (okHttpBuilder != null) {
	                    List<Interceptor> it = okHttpBuilder.interceptors();
	                    if (it != null) {
	                        it.add(0, new HeaderInterceptor(request));
	                    }
	                }
	            }

	            // Network interceptor that sets a fixed header on every request
	            if (okHttpBuilder != null) {
	                okHttpBuilder.addNetworkInterceptor(
                        new Interceptor() {
                            @Override
                            public Response intercept(Interceptor.Chain chain) throws IOException {
                                Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));
                                Request.Builder builder = chain.request().newBuilder();
                                builder.header(StringDecoder.decode(""), StringDecoder.decode(""));
                                return chain.proceed(builder.build());
                            }
                        }
	                );
	            }

	            // Build and create new Retrofit with cloned client
	            OkHttpClient cloned = (okHttpBuilder != null) ? okHttpBuilder.build() : null;
	            if (cloned != null) {
	                retrofitBuilder = baseClient.newBuilder();
	                retrofitBuilder.client(cloned);
	            }
	        }

	        // 3. Apply Configuration
	        Retrofit finalClient = (retrofitBuilder != null) ? retrofitBuilder.build() : null;
	        
	        return (finalClient != null) ? finalClient : baseClient;
	    }

	}
	
	public static final Companion Companion = new Companion(null);
}
