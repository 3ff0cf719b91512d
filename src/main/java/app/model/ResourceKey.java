package app.model;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceKey {

    public final int id;
    public final String name;
    public final String path;
    public final int index;

    public ResourceKey(int id, String name, String path, int index) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        this.id = id;
        this.name = name;
        this.path = path;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceKey)) {
            return false;
        }
        ResourceKey resourceKey2 = (ResourceKey) obj;
        if (this.id != resourceKey2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, resourceKey2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, resourceKey2.path)) {
            return false;
        }
        return this.index == resourceKey2.index;
    }

    @Override
    public int hashCode() {
        return (((((this.id * 31) + this.name.hashCode()) * 31) + this.path.hashCode()) * 31) + this.index;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.path + StringDecoder.decode("") + this.index + ')';
    }

    public final int getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIndex() {
        return this.index;
    }
}
