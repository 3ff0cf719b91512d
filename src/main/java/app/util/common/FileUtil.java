/*
 * Reports whether a file or directory exists at the given path string.
 */
package app.util.common;

import java.io.File;

/**
 * 文件操作相关工具类
 */

public class FileUtil {
    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
