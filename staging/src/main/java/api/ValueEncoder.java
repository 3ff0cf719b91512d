package api;

import java.net.URLEncoder;

import app.core.util.common.RandomTokens;
import app.core.util.text.TextCodec;

import kotlin.jvm.internal.Intrinsics;

import device.env.Encryptor;
import device.env.KeyProvider;

/**
 * 值编码器基类。 提供值的加密编码功能。
 */
public abstract class ValueEncoder<T> extends BaseApi<T> {

    /**
     * 编码浮点数值。
     */
    public final String encode(double value) {
        String encryptedValue = Encryptor.encode(Encryptor.encrypt(value + "|" + RandomTokens.token(8), KeyProvider.key()));
        try {
            String encoded = URLEncoder.encode(encryptedValue, TextCodec.decode(""));
            Intrinsics.checkNotNullExpressionValue(encoded, TextCodec.decode(""));
            return encoded;
        } catch (Exception e) {
            return "";
        }
    }
}
