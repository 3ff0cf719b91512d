package app.request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.startup3.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;

public final class ApiConfig {
    public final String baseUrl;
    public final OkHttpClient client;
    public final List<Converter.Factory> factories;
    public final Adapter adapter;

    public ApiConfig(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(""));
        this.baseUrl = builder.getBaseUrl();
        this.client = builder.getClient();
        this.factories = builder.getFactories();
        this.adapter = builder.getAdapter();
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final List<Converter.Factory> getFactories() {
        return this.factories;
    }

    public final Adapter getAdapter() {
        return this.adapter;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public static final class Builder {
        public static String baseUrl = System.getProperty("stepcount.api.url", "http://localhost:8790/");
        public static OkHttpClient client;
        public static Adapter adapter;
        public static final Builder INSTANCE = new Builder();
        public static List<Converter.Factory> factories = new ArrayList<>();

        public final Builder baseUrl(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            setBaseUrl(str);
            return this;
        }

        public final ApiConfig build() {
            return new ApiConfig(this);
        }

        public final String getBaseUrl() {
            String baseUrl2 = baseUrl;
            if (baseUrl2 != null) {
                return baseUrl2;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        public final void setBaseUrl(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            baseUrl = str;
        }

        public final OkHttpClient getClient() {
            return client;
        }

        public final List<Converter.Factory> getFactories() {
            return factories;
        }

        public final Adapter getAdapter() {
            return adapter;
        }
    
        public static String userAgent;

        public final Builder setUserAgent(String agent) {
            userAgent = agent;
            return this;
        }
    }
}
