/*
 * Empty marker type shared by the hook classes that TaskBootstrap creates and links.
 */
package app.coin.task.hook;

public interface TaskHook {
}
