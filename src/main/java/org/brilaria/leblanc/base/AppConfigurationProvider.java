package org.brilaria.leblanc.base;

import static org.brilaria.leblanc.base.AppConfigurationProvider.Companion.INSTANCE;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 这里规定了必须提供哪些配置
 */
@Keep
public interface AppConfigurationProvider {

    /**
     * Lets Java callers write AppConfigurationProvider.Companion.getProvider() as Kotlin would;
     * the field points at the one Companion instance.
     */
    Companion Companion = INSTANCE;

    String provideUserAgreementUrl(Context context);
    String providePrivacyPolicyUrl(Context context);
    String providePersonalInfoManifestUrl(Context context);
    String provideThirdPartyInfoManifestUrl(Context context);

    @ColorInt
    int providePrimaryColor(Context context);

    String provideCopyright(Context context);

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Resolved on the first getProvider() call, not at class load, so a missing or duplicate
         * implementation fails only when a provider is first needed.
         */
        public static final Lazy<AppConfigurationProvider> lazyProvider =
                LazyKt.lazy(AppConfigurationProvider$Companion$1.INSTANCE);

        public Companion() {
        }

        /**
         * Throws IllegalStateException unless exactly one implementation is registered.
         */
        public final AppConfigurationProvider getInstance() {

            Object value = lazyProvider.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-get>(...)");
            return (AppConfigurationProvider) value;
        }
    }
}
