/*
 * An entry for the Typed contract whose getType always returns the constant 4. The static block
 * builds one Companion, which holds no state.
 */
package app.about;

import app.list.holder.Typed;

public final class TypeItem implements Typed {
    public final int type = 4;

    static {
        new Companion(null);
    }

    public TypeItem() {

    }

    @Override
    public int getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
