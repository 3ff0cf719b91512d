// Stand-in for the update SDK, which is not served here: an install the SDK started, kept until the package is added.
package app.patch;

public class TaskInfo {
    public String id;
    public String path;
    public int progress = -1;
}
