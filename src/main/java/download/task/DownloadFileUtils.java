package download.task;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.device.storage.volume.StorageVolumes;
import app.startup3.StringDecoder;

public class DownloadFileUtils {

  public static final Pattern CONTENT_DISPOSITION_PATTERN =
          Pattern.compile(
              StringDecoder.decode(
                  ""),
              Pattern.CASE_INSENSITIVE);

  /** Returns the path of the first external storage volume, or null if there is none. */
  public static String getExternalStoragePath(final Context context) {
    for (StorageVolumes.VolumeInfo volumeInfo : StorageVolumes.getVolumes(context)) {

      if (volumeInfo.type == StorageVolumes.VolumeInfo.StorageType.EXTERNAL) {
        return volumeInfo.path;
      }
    }
    return null;
  }

  /** Guess a filename to be used to store the download. */
  public static String parseFileName(final String contentDisposition) {
    try {
      Matcher m = CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition);
      if (m.find()) {
        return m.group(2);
      }
      m =
          Pattern.compile(StringDecoder.decode("")).matcher(contentDisposition);
      if (m.find()) {
        return m.group(1);
      }
    } catch (IllegalStateException ex) {
      /* This function is defined as returning null when it can't parse the header */
    }
    return null;
  }

  public static String getFileName(String url, String contentDisposition, String mimeType) {
    return generateFileName(url, contentDisposition, mimeType);
  }

  /** Returns the path of the first internal storage volume, or null if there is none. */
  public static String getInternalStoragePath(final Context context) {
    for (StorageVolumes.VolumeInfo volumeInfo : StorageVolumes.getVolumes(context)) {
      if (volumeInfo.type == StorageVolumes.VolumeInfo.StorageType.INTERNAL) {
        return volumeInfo.path;
      }
    }
    return null;
  }

  public static String generateFileName(String url, String contentDisposition, String mimeType) {
    String filename = null;
    String extension = null;
    boolean overrideExtension = false;
    // First, try to use the original filename from the content-disposition header
    if (contentDisposition != null) {
      filename = parseFileName(contentDisposition);
      if (filename != null) {
        overrideExtension = contentDisposition.contains(StringDecoder.decode(""));
        int index = filename.lastIndexOf('/') + 1;
        if (index > 0) {
          filename = filename.substring(index);
        }
      }
    }

    // Then, try to use the last path segment of the URL
    if (filename == null) {
      String decodedUrl = Uri.decode(url);
      if (decodedUrl != null) {
        int queryIndex = decodedUrl.indexOf('?');
        // If there is a query string strip it
        if (queryIndex > 0) {
          decodedUrl = decodedUrl.substring(0, queryIndex);
        }
        if (!decodedUrl.endsWith(StringDecoder.decode(""))) {
          int index = decodedUrl.lastIndexOf('/') + 1;
          if (index > 0) {
            filename = decodedUrl.substring(index);
          }
        }
      }
    }

    // if there is no file name, use a default one
    if (filename == null) {
      filename = StringDecoder.decode("");
    }

    // If the filename has no extension, derive one from the mime type
    int dotIndex = filename.lastIndexOf('.');
    if (dotIndex < 0) {
      if (mimeType != null) {
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
      }

      if (extension != null) {
        extension = StringDecoder.decode("") + extension;
      }

      if (extension == null) {
        if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith(StringDecoder.decode(""))) {
          extension = mimeType.equalsIgnoreCase(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder
              .decode("TUI8HA==");
        } else {
          extension = StringDecoder.decode("");
        }
      }
    } else {

      if (mimeType != null) {
        // If the extension doesn't match the mime type, use the mime type's extension instead.
        if (!overrideExtension && !StringDecoder.decode("").equals(mimeType) && !StringDecoder
            .decode("F1M8HExGKAkKWA==")
            .equals(mimeType)) {
          String typeFromExt =
              MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(dotIndex + 1));
          if (typeFromExt != null && !typeFromExt.equalsIgnoreCase(mimeType)) {
            String extensionFromType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extensionFromType != null && (
                (!filename.substring(dotIndex + 1).equals(StringDecoder.decode("")) || !extensionFromType.equals(StringDecoder.decode("")))
            )) {
              extension = StringDecoder.decode("") + extensionFromType;
            }
          }
        }
      }

      if (extension == null) {
        extension = filename.substring(dotIndex);
      }
      filename = filename.substring(0, dotIndex);
    }
    return filename + extension;
  }

  public static boolean isExternalStorageAvailable(Context context) {
    String externalStoragePath = getExternalStoragePath(context);
    if (TextUtils.isEmpty(externalStoragePath)) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      File[] files = context.getExternalFilesDirs(null);
      if (files == null) {
        return false;
      }
      for (File file : files) {
        if (file == null || !file.getAbsolutePath().contains(externalStoragePath)) {
          continue;
        }
        String status = StringDecoder.decode("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          status = Environment.getExternalStorageState(file);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          status = Environment.getStorageState(file);
        }
        if (status.equals(StringDecoder.decode(""))) {
          return true;
        }
      }
      return false;
    }

    return true;
  }
}
