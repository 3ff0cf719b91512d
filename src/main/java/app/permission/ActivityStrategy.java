package app.permission;

/** How the guide leads the user through one vendor's permission screen, found by its key. */
public interface ActivityStrategy {
}
