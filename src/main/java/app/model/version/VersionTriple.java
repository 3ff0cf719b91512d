package app.model.version;

import app.startup3.StringDecoder;

public final class VersionTriple {

    public final int major;
    public final int minor;
    public final int patch;

    public VersionTriple(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionTriple)) {
            return false;
        }
        VersionTriple versionTriple2 = (VersionTriple) obj;
        if (this.major != versionTriple2.major) {
            return false;
        }
        if (this.minor != versionTriple2.minor) {
            return false;
        }
        return this.patch == versionTriple2.patch;
    }

    @Override
    public int hashCode() {
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.major + StringDecoder.decode("") + this.minor + StringDecoder.decode("") + this.patch + ')';
    }

    public final int getMajor() {
        return this.major;
    }
}
