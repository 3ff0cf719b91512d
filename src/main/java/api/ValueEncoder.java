package api;

import java.net.URLEncoder;

import app.reward.text.RandomText;
import app.startup3.StringDecoder;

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
        String encryptedValue = Encryptor.encrypt(Encryptor.encrypt(value + "|" + RandomText.INSTANCE.generate(8), KeyProvider.getKey()));
        try {
            String encoded = URLEncoder.encode(encryptedValue, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(encoded, StringDecoder.decode(""));
            return encoded;
        } catch (Exception e) {
            return "";
        }
    }
}
