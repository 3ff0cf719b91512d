package download.task;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;
import app.startup3.StringDecoder;

public final class DownloadContract implements BaseColumns {
  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
  }

  public static String getAuthority(Context context) {
    return context.getPackageName() + StringDecoder.decode("") + StringDecoder.decode(
        "");
  }

  /**
   * 判断Http返回码是否有效
   *
   * @param httpCode 返回码
   */
  public static boolean isValidHttpCode(int httpCode) {
    return (200 <= httpCode && httpCode < 300) || (400 <= httpCode && httpCode < 600);
  }

  public static Uri getContentUri(Context context) {
    return Uri.parse(StringDecoder.decode("") + getAuthority(context) + StringDecoder
        .decode("TFcoBDxSKx8NWisJB0U="));
  }

  public static boolean isSpecialCode(int code) {
    return code == 190
        || code == 192
        || code == 195
        || code == 194
        || code == 196;
  }

  public static boolean isErrorCode(int code) {
    return 400 <= code && code < 600;
  }

  public static boolean isSuccessCode(int code) {
    return 200 <= code && code < 300;
  }
}
