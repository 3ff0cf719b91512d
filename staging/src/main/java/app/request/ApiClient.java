package app.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.net.intercept.LoggingInterceptor;
import app.util.codec.StringDecoder;
import uc7.uba_2;
import uc7.ud5.ua5.uc5_2;
import uc7.ud5.ua5.uc6_2;

import ucd.ucd_2;
import ucd.ud2.ua3.uc3_2;
import ucd.uc0_2;

public final class ApiClient {

    public static final Companion Companion = new Companion(null);
    public static volatile ApiClient instance;
    public final uba_2 lazyApi;
    public String baseUrl;
    public List<uc0_2.ua2> factories;
    public OkHttpClient client;
    public List<Interceptor> interceptors;
    public Adapter adapter;

    public ApiClient() {
        interceptors = new ArrayList<>();
        lazyApi = uc7.uc0_2.¢(new ApiInitializer());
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
        uc5_2.¤(str, StringDecoder.decode(""));
        this.baseUrl = str;
    }

    public final void setFactories(List<uc0_2.ua2> list) {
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

    public final ucd_2 getApi() {
        Object value = this.lazyApi.getValue();
        uc5_2.£(value, StringDecoder.decode(""));
        return (ucd_2) value;
    }

    public final ucd_2 getService() {
        return getApi();
    }

    public final static class Companion {
        public Companion() {
        }

        public Companion(uc7.ud5.ua5.uc0_2 marker) {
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

    private final class ApiInitializer extends uc6_2<ucd_2> implements uc7.ud5.ua4.ua2<ucd_2> {

        ApiInitializer() {
            super(0);
        }

        @Override
        public final ucd_2 invoke() {
            ucd_2.ua3 builder = new ucd_2.ua3();
            String baseUrl2 = getBaseUrl(ApiClient.this);
            if (baseUrl2 != null) {
                builder.¢(baseUrl2);
                ApiClient apiClient = ApiClient.this;
                OkHttpClient client = ApiClient.getClient(apiClient);
                if (client == null) {
                    client = new OkHttpClient.Builder().build();
                }
                setClient(apiClient, client);
                OkHttpClient client2 = getClient(ApiClient.this);
                uc5_2.¢(client2);
                okhttp3.OkHttpClient.Builder clientBuilder = client2.newBuilder();
                Iterator it = getInterceptors(ApiClient.this).iterator();
                while (it.hasNext()) {
                    clientBuilder.addInterceptor((Interceptor) it.next());
                }
                // 全局追加拦截器
                clientBuilder.addInterceptor(new LoggingInterceptor());
                setClient(ApiClient.this, clientBuilder.build());
                builder.¢((Call.Factory) ApiClient.getClient(ApiClient.this));
                Iterable factories = getFactories(ApiClient.this);
                if (factories != null) {
                    for (Object next2 : factories) {
                        builder.¢((uc0_2.ua2) next2);
                    }
                }
                builder.¢(uc3_2.¢());
                builder.¢(ucd.ud2.ua2.ua2.¢());
                return builder.¢();
            }
            uc5_2.µ(StringDecoder.decode(""));
            throw null;
        }
    }
}
