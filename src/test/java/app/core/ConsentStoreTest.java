/*
 * Tests the MMKV-backed KeyValueStore, which the manifest's TemplateToolsProvider opens, and the
 * two agreement dialogs. The store test writes values, reopens the store from disk and reads them
 * back. The dialog test clicks disagree on one dialog and agree on the other, then checks that the
 * answers arrive in that order. KvHolder.kv is process-wide, so it is cleared after each test so
 * it cannot point at the previous application's store.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.privacy.dialog.AgreementDialog;
import app.privacy.dialog.SimpleAgreementDialog;
import app.startup3.StringDecoder;
import app.storage2.KeyValueStore;
import app.screens.FixedLayout0Activity;
import app.ui.TemplateToolsProvider;
import storage.KvHolder;

@RunWith(RobolectricTestRunner.class)
public class ConsentStoreTest {

    /** The store is process-wide; the next test's application opens its own. */
    @After
    public void closeStore() {
        KvHolder.kv = null;
    }

    /**
     * The manifest's provider opens the store; a value is written to disk and read back, while a
     * value under the empty key (the code's hidden keys) is refused and the getter's default comes.
     */
    @Test
    public void storeKeepsValuesOnDiskAndRefusesTheEmptyKey() throws Exception {
        // Robolectric starts the manifest's providers only when asked (Android does it before onCreate)
        Robolectric.buildContentProvider(TemplateToolsProvider.class).create();
        // The provider's onCreate is what sets KvHolder.kv; without the create() call above, the
        // store would stay unopened.
        assertTrue(KvHolder.kv != null);
        // A key whose value must survive the reopen below.
        KeyValueStore.putInt("target", 8000);
        KeyValueStore.putBoolean(StringDecoder.decode(""), false); // as the home tab's flag is written
        assertEquals(5000, KeyValueStore.getInt(StringDecoder.decode(""), 5000)); // the step target's read
        SettingsHolder.setAgreed(true);
        assertFalse(SettingsHolder.isAgreed()); // the consent's key is hidden: not remembered

        // a fresh MMKV over the same files dir reads what was written
        java.lang.reflect.Field instances = MMKV.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((java.util.Map<?, ?>) instances.get(null)).clear();
        KvHolder.kv = null;
        // The store is reopened on the same application, whose files directory still holds what
        // was written.
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        assertEquals(8000, KeyValueStore.getInt("target", 0));
        assertFalse(KeyValueStore.contains(""));
    }

    /** The agreement dialogs link their two titles and answer agree/disagree through the callback. */
    @Test
    public void agreementDialogsAnswerThroughTheirCallback() {
        Activity activity = Robolectric.buildActivity(FixedLayout0Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        AgreementDialog dialog = new AgreementDialog(activity, agreed -> {
            answers.add(agreed);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        // The content text is a Spanned carrying one ClickableSpan per agreement title.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(com.app.base.privacy.R.id.tv_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("«EULA»", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        dialog.findViewById(com.app.base.privacy.R.id.tv_disagree).performClick();
        // Disagree dismisses the dialog and reports false through the callback, which becomes the
        // first recorded answer.
        assertFalse(dialog.isShowing());

        SimpleAgreementDialog simple = new SimpleAgreementDialog(activity, agreed -> {
            answers.add(agreed);
            return kotlin.Unit.INSTANCE;
        });
        simple.show();
        simple.findViewById(com.app.base.privacy.R.id.tv_agree).performClick();
        // Idling runs anything the agree click posted to the main looper before the answers are
        // compared.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false, true), answers);
    }
}
