package app.request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.util.codec.StringDecoder;
import uc7.ud5.ua5.uc5_2;

import ucd.uc0_2;

public final class ApiConfig {
    public final String baseUrl;
    public final OkHttpClient client;
    public final List<uc0_2.ua2> factories;
    public final Adapter adapter;

    public ApiConfig(Builder builder) {
        uc5_2.¤(builder, StringDecoder.decode(""));
        this.baseUrl = builder.getBaseUrl();
        this.client = builder.getClient();
        this.factories = builder.getFactories();
        this.adapter = builder.getAdapter();
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final List<uc0_2.ua2> getFactories() {
        return this.factories;
    }

    public final Adapter getAdapter() {
        return this.adapter;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public static final class Builder {
        public static String baseUrl;
        public static OkHttpClient client;
        public static Adapter adapter;
        public static final Builder INSTANCE = new Builder();
        public static List<uc0_2.ua2> factories = new ArrayList<>();

        public final Builder baseUrl(String str) {
            uc5_2.¤(str, StringDecoder.decode(""));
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
            uc5_2.µ(StringDecoder.decode(""));
            throw null;
        }

        public final void setBaseUrl(String str) {
            uc5_2.¤(str, StringDecoder.decode(""));
            baseUrl = str;
        }

        public final OkHttpClient getClient() {
            return client;
        }

        public final List<uc0_2.ua2> getFactories() {
            return factories;
        }

        public final Adapter getAdapter() {
            return adapter;
        }
    }
}
