package app.init;

import android.app.Application;
import android.content.Context;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 应用程序初始化器，负责处理应用程序的初始化操作。
 * 本抽象类提供了一个基础框架，子类需要实现具体的初始化逻辑。
 */
public abstract class AppInitializer {

    public static final Companion INSTANCE = new Companion(null);
    public static Application appApplication;
    public static Context appContext;
    public Application application;

    /**
     * 获取应用程序的上下文。
     *
     * @return 应用程序的上下文。
     */
    public final Context getContext() {
        Application application = this.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
        return applicationContext;
    }

    /** The subclass's start work, which each subclass writes under its own hook name. */
    public void onInit() {
        init();
        onStart();
        run();
        onFinish();
    }

    public void init() {
    }

    public void onStart() {
    }

    public void run() {
    }

    public void onFinish() {
    }

    /**
     * 获取当前的 Application 实例。
     *
     * @return 当前的 Application 实例。
     */
    public final Application getApplication() {
        Application application = this.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return application;
    }

    /**
     * 初始化应用程序。
     * 保存 Application，设置全局的上下文和 Application，然后调用 onInit()。
     *
     * @param application 应用程序对象。
     */
    public final void init(Application application, String platform) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(platform, StringDecoder.decode(""));
        this.application = application;
        AppInitializer.INSTANCE.setAppContext(getContext());
        AppInitializer.INSTANCE.setApplication(getApplication());
        onInit();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 设置应用程序实例。
         *
         * @param application 新的应用程序实例。
         */
        public final void setApplication(Application application) {
            Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
            AppInitializer.appApplication = application;
        }

        /**
         * 设置应用的上下文。
         *
         * @param context 要设置的新上下文。
         */
        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            AppInitializer.appContext = context;
        }
    }
}
