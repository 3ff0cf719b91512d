package app.net.client;

import android.content.Context;

import app.net.api.TasksRepository;
import app.core.net.client.service.monitor.NetworkMonitor;
import app.request.scope.RequestScope;
import app.viewmodel.ViewModelFactory;
import app.core.util.text.TextCodec;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public final TasksRepository createTasksRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
        TasksRepository.Companion companion = TasksRepository.companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, TextCodec.decode(""));
        RequestScope requestScope = RequestScope.companion.get();
        NetworkMonitor.Companion companion2 = NetworkMonitor.companion;
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, TextCodec.decode(""));
        return companion.create(applicationContext, requestScope, companion2.forContext(applicationContext2));
    }

    public final ViewModelFactory createViewModelFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
        return new ViewModelFactory(createTasksRepository(context));
    }
}
