package app.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.net.intercept.LoggingInterceptor;
import app.startup3.StringDecoder;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Converter;

public final class ApiClient {

    public static final Companion Companion = new Companion(null);
    public static volatile ApiClient instance;
    public final Lazy lazyApi;
    public String baseUrl;
    public List<Converter.Factory> factories;
    public OkHttpClient client;
    public List<Interceptor> interceptors;
    public Adapter adapter;

    public ApiClient() {
        interceptors = new ArrayList<>();
        lazyApi = LazyKt.lazy(new ApiInitializer());
    }

    public static final String getBaseUrl(ApiClient apiClient) {
        return apiClient.baseUrl;
    }

    public static final void setClient(ApiClient apiClient, OkHttpClient okHttpClient) {
        apiClient.client = okHttpClient;
    }

    public static final List getFactories(ApiClient apiClient) {
        return apiClient.factories;
    }

    public static final List getInterceptors(ApiClient apiClient) {
        return apiClient.interceptors;
    }

    public static final OkHttpClient getClient(ApiClient apiClient) {
        return apiClient.client;
    }

    public static final ApiClient getInstance() {
        return instance;
    }

    public static final void setInstance(ApiClient apiClient) {
        instance = apiClient;
    }

    public final Adapter getAdapter() {
        return this.adapter;
    }

    public final void setBaseUrl(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.baseUrl = str;
    }

    public final void setFactories(List<Converter.Factory> list) {
        this.factories = list;
    }

    public final void setClient(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    public final void setAdapter(Adapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
        }
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public final Retrofit getApi() {
        Object value = this.lazyApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return (Retrofit) value;
    }

    public final Retrofit getService() {
        return getApi();
    }

    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ApiClient getInstance() {
            ApiClient apiClient = ApiClient.getInstance();
            if (apiClient == null) {
                synchronized (this) {
                    apiClient = ApiClient.getInstance();
                    if (apiClient == null) {
                        apiClient = new ApiClient();
                        Companion companion = ApiClient.Companion;
                        ApiClient.setInstance(apiClient);
                    }
                }
            }
            return apiClient;
        }
    }

    private final class ApiInitializer extends Lambda<Retrofit> implements Function0<Retrofit> {

        ApiInitializer() {
            super(0);
        }

        @Override
        public final Retrofit invoke() {
            Retrofit.Builder builder = new Retrofit.Builder();
            String baseUrl2 = getBaseUrl(ApiClient.this);
            if (baseUrl2 != null) {
                builder.baseUrl(baseUrl2);
                ApiClient apiClient = ApiClient.this;
                OkHttpClient client = ApiClient.getClient(apiClient);
                if (client == null) {
                    client = new OkHttpClient.Builder().build();
                }
                setClient(apiClient, client);
                OkHttpClient client2 = getClient(ApiClient.this);
                Intrinsics.checkNotNull(client2);
                okhttp3.OkHttpClient.Builder clientBuilder = client2.newBuilder();
                Iterator it = getInterceptors(ApiClient.this).iterator();
                while (it.hasNext()) {
                    clientBuilder.addInterceptor((Interceptor) it.next());
                }
                // 全局追加拦截器
                clientBuilder.addInterceptor(new LoggingInterceptor());
                clientBuilder.eventListenerFactory(new net.ixveno.TimingListenerFactory());
                setClient(ApiClient.this, clientBuilder.build());
                builder.callFactory((Call.Factory) ApiClient.getClient(ApiClient.this));
                Iterable factories = getFactories(ApiClient.this);
                if (factories != null) {
                    for (Object next2 : factories) {
                        builder.addConverterFactory((Converter.Factory) next2);
                    }
                }
                builder.addConverterFactory(ScalarsConverterFactory.create());
                builder.addConverterFactory(GsonConverterFactory.create());
                return builder.build();
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }
}
