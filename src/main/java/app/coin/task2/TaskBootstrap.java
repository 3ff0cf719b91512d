/*
 * Creates the three hooks and links them through attach calls that only null-check their argument,
 * keeping the sign-in hook in a static field. It then asks SignInCalendar to register its task
 * listener, which it does only when no list is cached.
 */
package app.coin.task2;

import app.coin.signin.SignInCalendar;

public final class TaskBootstrap {

    public static final TaskBootstrap INSTANCE = new TaskBootstrap();

    public static SignInTaskHook signInTaskHook;

    public final void start() {
        signInTaskHook = new SignInTaskHook();

        ActivityTaskHook activityHook =
                new ActivityTaskHook();

        activityHook.attach(new NoopTaskHook());

        SignInTaskHook signIn = signInTaskHook;
        if (signIn != null) {
            signIn.attach(activityHook);
        }

        SignInCalendar.INSTANCE.refresh();
    }
}
