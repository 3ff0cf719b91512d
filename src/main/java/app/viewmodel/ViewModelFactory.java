package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.net.api.TasksRepository;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inject {@link ViewModel} to ours, it can help us to set {@link TasksRepository} by "setRepository(repo);"
 *
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final TasksRepository repository;

    public ViewModelFactory(TasksRepository repo) {
        Intrinsics.checkNotNullParameter(repo, StringDecoder.decode(""));
        this.repository = repo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(""));
            ViewModel viewModel = cls.newInstance();
            if (viewModel instanceof BaseViewModel) {
                BaseViewModel baseViewModel = (BaseViewModel) viewModel;
                baseViewModel.assignTasksRepository(repository);
                return (T) viewModel;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
