package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.net.api.TasksRepository;
import app.core.util.text.TextCodec;

import uc7.ud5.ua5.uc5_2;

/**
 * Inject {@link ViewModel} to ours, it can help us to set {@link TasksRepository} by "setRepository(repo);"
 *
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final TasksRepository repository;

    public ViewModelFactory(TasksRepository repo) {
        uc5_2.¤(repo, TextCodec.decode(""));
        this.repository = repo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            uc5_2.¤(cls, TextCodec.decode(""));
            ViewModel viewModel = cls.newInstance();
            if (viewModel instanceof BaseViewModel) {
                BaseViewModel baseViewModel = (BaseViewModel) viewModel;
                baseViewModel.setRepository(repository);
                return (T) viewModel;
            }
            throw new IllegalStateException(TextCodec.decode(""));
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
