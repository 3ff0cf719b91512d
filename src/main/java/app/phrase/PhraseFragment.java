/*
 * Shows the phrase tab in a vertical RecyclerView backed by PhraseStore and PhraseViewModule. On
 * first entry it asks the view model to load robot users; later entries reuse the phrases already
 * shown. Results come back through the LiveData observer, onResult. Tapping a row opens the detail
 * activity with the phrase's index among the selected phrases. An EventBus answer event then
 * records the robot user and reveals the next phrase. The EventBus registration lives and dies
 * with the view.
 */
package app.phrase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.main.base.fragment.BaseFragment;
import app.core.phrase.Ids;
import app.core.phrase.Layouts;
import app.core.phrase.Strings;
import app.model.ResourceKey;
import app.result.Result;
import app.startup3.StringDecoder;
import app.ui.PhraseDetailActivity;
import app.ui.toast.ToastCompat;

/**
 * The phrase tab: quiz rows revealed a few at a time and the robot users who answered; a quiz row
 * opens its detail page, and a right answer there reveals the next rows.
 */
public final class PhraseFragment extends BaseFragment {
    public PhraseAdapter adapter;
    public PhraseViewModule viewModel;

    @Override
    public int getLayoutId() {
        return Layouts.layoutPhraseList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment, so the view model survives a recreated view while the fragment
        // stays.
        viewModel = new ViewModelProvider(this).get(PhraseViewModule.class);
        adapter = new PhraseAdapter();
        // Resolves the tapped row through the adapter's current data, then hands it to openDetail.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> openDetail(adapter.getItem(position)));
        RecyclerView list = (RecyclerView) findCachedView(Ids.phraseList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        viewModel.getUiState().observe(getViewLifecycleOwner(), this::onResult);
        // Registered after the observer and list are ready; onDestroyView unregisters it, because
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // PhraseStore outlives this fragment. Only an empty shown list triggers loading, whose
        // result arrives through onResult.
        if (PhraseStore.INSTANCE.getShownPhrases().isEmpty()) {
            viewModel.loadRobotUsers();
        } else {
            // Hands the adapter a copy, so adapter changes do not touch the store's list.
            adapter.setList(new ArrayList<>(PhraseStore.INSTANCE.getShownPhrases()));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onResult(Result result) {
        // Replaces the rows only when a Success carries a List. The elements are cast to
        // PhraseBean unchecked.
        if (result instanceof Result.Success && ((Result.Success<?>) result).getData() instanceof List) {
            adapter.setList(new ArrayList<>((List<PhraseBean>) ((Result.Success<?>) result).getData()));
        } else if (result instanceof Result.Flagged) {
            // A Flagged result shows a short failure toast; any other result is ignored.
            ToastCompat.show(requireContext(), getString(Strings.request_failed_toast), 0);
        }
    }

    public void openDetail(PhraseBean phrase) {
        // Looks up the index in selectedPhrases (type-1 rows only), not the adapter position,
        // using equals. A phrase that is not among them opens nothing.
        int index = PhraseStore.INSTANCE.getSelectedPhrases().indexOf(phrase);
        if (index < 0) return;
        startActivity(new Intent(requireContext(), PhraseDetailActivity.class).putExtra(StringDecoder.decode(""), index));
    }

    /** The detail page's answer: a right one adds the user's row and reveals the next phrases. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswered(ResourceKey key) {
        // Only events with id 1 are answers for this page; others are ignored.
        if (key.getId() != 1) return;
        viewModel.addRobotUser(key.getIndex(), new RoboUserBean(key.getPath(), key.getName()));
        // Adds the answering user first, then reveals the next phrase.
        viewModel.showNextPhrase();
    }
}
