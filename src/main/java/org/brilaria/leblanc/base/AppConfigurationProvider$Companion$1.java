package org.brilaria.leblanc.base;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lib.util.spi.service.ServiceCounter;

/**
 * Initializer for lazyProvider; enforces the rule that exactly one implementation exists.
 */
final public class AppConfigurationProvider$Companion$1 extends Lambda<AppConfigurationProvider> implements Function0<AppConfigurationProvider> {
    public static final AppConfigurationProvider$Companion$1 INSTANCE = new AppConfigurationProvider$Companion$1();

    public AppConfigurationProvider$Companion$1() {
        super(0);
    }

    @Override
    public final AppConfigurationProvider invoke() {

        // 通过 SPI 查找实现, 必须恰好有一个实现
        final ServiceLoader<AppConfigurationProvider> loader = ServiceLoader.load(AppConfigurationProvider.class);

        // Counted first so that zero and several implementations each get their own message;
        // single() alone would fail with a less specific error in both cases.
        final int counted = ServiceCounter.countProviders(loader);

        if (counted == 0) {
            String string = "[SPI] 貌似你没有为 " + AppConfigurationProvider.class.getName() + " 提供实现.";

            throw new IllegalStateException(string.toString());
        } else if (counted != 1) {
            String string = "[SPI] 貌似你为 " + AppConfigurationProvider.class.getName() + " 提供了多个实现(" + counted + ").";

            throw new IllegalStateException(string.toString());
        }

        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        // The count was checked to be exactly 1, so single() does not throw here.
        return CollectionsKt.single(loader);
    }
}
