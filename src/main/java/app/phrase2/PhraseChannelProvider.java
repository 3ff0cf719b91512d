package app.phrase2;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.phrase.IPhraseChannel;

import app.phrase.PhraseFragment;

/**
 * Router-provided phrase channel.
 */
@Route(path = "/llLLLLlp/PhraseChannel")
public final class PhraseChannelProvider implements IPhraseChannel {
    @Override
    public void init(Context context) {
        // Phrase fragment provider has no init-time work.
    }

    @Override
    public PhraseFragment getPhraseFragment() {
        return new PhraseFragment();
    }
}
