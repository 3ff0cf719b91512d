package app.net.client;

import android.content.Context;

import app.net.api.TasksRepository;
import app.core.net.client.service.monitor.NetworkMonitor;
import app.request.scope.RequestScope;
import app.viewmodel.ViewModelFactory;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public final TasksRepository createTasksRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        TasksRepository.Companion companion = TasksRepository.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
        RequestScope requestScope = RequestScope.Companion.getInstance();
        NetworkMonitor.Companion companion2 = NetworkMonitor.companion;
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, StringDecoder.decode(""));
        return companion.getInstance(applicationContext, requestScope, companion2.forContext(applicationContext2));
    }

    public final ViewModelFactory createViewModelFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return new ViewModelFactory(createTasksRepository(context));
    }
}
