package app.ui.base.feature.nativelib;

import android.content.Context;

import com.dec.un7z.Z7Extractor;

/**
 * 7z 解压功能封装（底层使用 com.dec.un7z）。
 * <p>
 * 对外仅暴露一个 extract 方法。
 */
public class ArchiveExtractor {

    /**
     * 解压 7z 压缩包。
     *
     * @param ctx        上下文，用于加载 so
     * @param path       压缩包绝对路径
     * @param targetPath 解压目标目录
     * @return 0=成功，-1=失败
     */
    public static int extract(Context ctx, String path, String targetPath) {
        // Load failures are not caught here; only errors thrown by the extraction itself are
        // turned into -1.
        NativeLoader.load(ctx);
        try {
            Z7Extractor.extractFile(path, targetPath, null);
            return 0;
        } catch (Throwable ignored) {
            // Any Throwable maps to -1, including a native method that could not be linked.
            return -1;
        }
    }
}
