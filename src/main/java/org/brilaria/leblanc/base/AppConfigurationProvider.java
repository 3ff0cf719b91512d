package org.brilaria.leblanc.base;

import static org.brilaria.leblanc.base.AppConfigurationProvider.Companion.INSTANCE;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ServiceLoader;
import lib.util.spi.service.ServiceCounter;

/**
 * 这里规定了必须提供哪些配置
 */
@Keep
public interface AppConfigurationProvider {

    /**
     * Interface fields are implicitly public, static and final, so callers reach the shared holder
     * as AppConfigurationProvider.Companion.
     */
    Companion Companion = INSTANCE;

    String provideUserAgreementUrl(Context context);
    String providePrivacyPolicyUrl(Context context);
    String providePersonalInfoManifestUrl(Context context);
    String provideThirdPartyInfoManifestUrl(Context context);

    /**
     * Implementations must return a resolved ARGB color, not a resource id. WebActivity uses this
     * value to tint its progress bar.
     */
    @ColorInt
    int providePrimaryColor(Context context);

    String provideCopyright(Context context);

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Kotlin's lazy uses synchronized initialization by default, so ProviderLoader runs once
         * even when the first calls are concurrent. If it throws, the next access tries again.
         */
        public static final Lazy<AppConfigurationProvider> lazyProvider =
                LazyKt.lazy(ProviderLoader.INSTANCE);

        public Companion() {
        }

        public final AppConfigurationProvider getInstance() {

            Object value = lazyProvider.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-get>(...)");
            return (AppConfigurationProvider) value;
        }

        /**
         * A zero-argument function object handed to lazy. Its invoke performs the actual service
         * lookup.
         */
        final public static class ProviderLoader extends Lambda<AppConfigurationProvider> implements Function0<AppConfigurationProvider> {
            public static final ProviderLoader INSTANCE = new ProviderLoader();

            public ProviderLoader() {
                super(0);
            }

            @Override
            public final AppConfigurationProvider invoke() {

                // 通过 SPI 查找实现, 必须恰好有一个实现
                final ServiceLoader<AppConfigurationProvider> loader = ServiceLoader.load(AppConfigurationProvider.class);

                // The count is taken before the value is read so that the two failure cases can
                // report different messages.
                final int counted = ServiceCounter.countProviders(loader);

                if (counted == 0) {
                    String string = "[SPI] 貌似你没有为 " + AppConfigurationProvider.class.getName() + " 提供实现.";

                    throw new IllegalStateException(string.toString());
                } else if (counted != 1) {
                    String string = "[SPI] 貌似你为 " + AppConfigurationProvider.class.getName() + " 提供了多个实现(" + counted + ").";

                    throw new IllegalStateException(string.toString());
                }

                Intrinsics.checkNotNullExpressionValue(loader, "loader");
                // single returns the only element. The count check above has already ruled out the
                // empty and multiple cases that would make it throw.
                return CollectionsKt.single(loader);
            }
        }
    }
}
