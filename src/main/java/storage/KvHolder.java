package storage;

import com.tencent.mmkv.MMKV;

/** The MMKV instance that TemplateToolsProvider opens at start and KeyValueStore reads and writes. */
public final class KvHolder {
    public static MMKV kv;

    private KvHolder() {
    }
}
