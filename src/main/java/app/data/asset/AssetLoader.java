/*
 * Finds a named data resource and decodes it into a ByteBuffer. openStream reads the version
 * header of the bundled asset and of a same-named file in app storage (or one picked by the
 * resolver), and returns the newer stream, already advanced past its header. readBuffer then reads
 * a length and a CRC, inflates the body and checks it. load chains the two.
 */
package app.data.asset;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.startup3.StringDecoder;

import device.env.BufferPool;
import app.lib.io.util.IoUtil;

public class AssetLoader {
    /**
     * When null, the file is looked up with getFileStreamPath in the app's private files
     * directory.
     */
    public static FileResolver resolver = null;

    static {
        StringDecoder.decode("TUZ2");
        new BufferPool(1024);
    }

    /**
     * 加载资源文件
     * 1.兼容old asset file
     * 2.assets 和 files 目录下的最大版本资源文件
     */
    public static InputStream openStream(Context context, String name) {
        InputStream assetStream = null;
        InputStream fileStream = null;
        // Stays 0 if the asset can't be opened, so the file then wins only with version 1 or
        // higher; an asset without a type-2 header counts as -1.
        int assetVersion = 0;
        int fileVersion = 0;
        File file = null;
        //try to open old asset file
        try {
            assetStream = context.getAssets().open(name);
            assetVersion = readVersion(assetStream);
        } catch (Exception e) {
        }
        //try to open new asset file in internal file dir
        if (resolver != null) {
            file = resolver.resolveFile(context, name);
        } else {
            file = context.getFileStreamPath(name);
        }
        if (file != null && file.isFile()) {
            try {
                fileStream = new FileInputStream(file);
                fileVersion = readVersion(fileStream);
                // The asset wins a tie. readVersion has already consumed each stream's header, so
                // whichever stream is returned starts at the payload.
                if (fileVersion > assetVersion) {
                    IoUtil.close(assetStream);
                    return fileStream;
                } else {
                    IoUtil.close(fileStream);
                }
            } catch (Exception e) {
            }
        }
        return assetStream;
    }

    /**
     * 读取并解压数据，CRC 校验失败时返回 null
     */
    public static ByteBuffer readBuffer(InputStream inputStream) {
        InflaterInputStream inflaterStream = null;
        try {
            DataInputStream dataInput = new DataInputStream(inputStream);
            // A 16-bit unsigned inflated length (0 to 65535), then a CRC stored as two big-endian
            // shorts, high half first: 0x1234 then 0xABCD gives 0x1234ABCD.
            int dataSize = dataInput.readUnsignedShort();
            long crcValue = dataInput.readUnsignedShort();
            crcValue = (crcValue << 16) | dataInput.readUnsignedShort();
            byte[] data = new byte[dataSize];
            // nowrap true: the body is raw deflate, with no zlib header or trailer.
            inflaterStream = new InflaterInputStream(inputStream, new Inflater(true));
            IoUtil.readFully(inflaterStream, data);
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            if (crc32.getValue() != crcValue) {
                return null;
            }
            return ByteBuffer.wrap(data);
        } catch (Exception e) {
        } finally {
            IoUtil.close(inflaterStream);
        }
        return null;
    }

    public static void setResolver(FileResolver r) {
        resolver = r;
    }

    /**
     * Reads one type byte, plus a big-endian int for type 2, and leaves the stream advanced. Any
     * other type, end of stream or read error gives -1.
     */
    public static int readVersion(InputStream inputStream) {
        try {
            //type 2 is followed by an int version
            int type = inputStream.read();
            if (type == 2) {
                return new DataInputStream(inputStream).readInt();
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 加载文件流
     */
    public static ByteBuffer load(Context context, String fileName) {
        // Null when no stream could be opened. The stream is closed whatever readBuffer returns.
        InputStream inputStream = openStream(context, fileName);
        ByteBuffer data = null;
        if (inputStream != null) {
            data = readBuffer(inputStream);
            IoUtil.close(inputStream);
        }
        return data;
    }


    public interface FileResolver {
        File resolveFile(Context context, String name);
    }
}
