package ucc.ucb.ua2.ui;

/**
 * Plain data holder. Its fields are publicly writable, while the final getters cannot be
 * overridden.
 */
public class BaseModel2 {
    public int id;
    public String name;
    public String path;
    public int size;
    public int type;

    public final int getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    public final int getSize() {
        return size;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

}
