/*
 * Tests the phrase tab's reveal rules and the detail page's answer flow against shared singletons.
 * setUp initialises the app context, the key-value store, the route cache and ARouter, then seeds
 * PhraseStore with four quiz beans, one of them already shown, phrase index 0 and coin level 1.
 * The test registers itself on the default EventBus so that onAnswer collects every posted
 * ResourceKey, which is how the detail page's answer result is observed. tearDown unregisters it
 * and clears the login-user property so that neither carries over to later tests.
 */
package app.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;
import com.weldeza.stepcount.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.ChannelRegistry;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.core.phrase.Ids;
import app.model.ResourceKey;
import app.storage2.KeyValueStore;
import app.ui.PhraseDetailActivity;

/** The phrase tab's list (reveal and answer rows) and the detail page's answer rules. */
@RunWith(RobolectricTestRunner.class)
public class PhraseQuizTest {
    /**
     * Filled by onAnswer from EventBus posts; each test gets a new instance, so the list starts
     * empty.
     */
    private final List<ResourceKey> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(ResourceKey key) { answers.add(key); }

    /** A quiz row: four characters, the blank at {@code blank}, answers {right, wrong} or {wrong, right}. */
    private static PhraseBean quiz(int rightIndex, int blank, String nick) {
        // The answer options are x and y: rightIndex 0 makes the left one right and 1 makes the
        // right one right, and blank is the single hidden character index.
        PhraseBean bean = new PhraseBean(Arrays.asList("a", "b", "c", "d"), Arrays.asList("x", "y"), rightIndex, 1,
                Arrays.asList(blank), 1);
        bean.setUser(new RoboUserBean("", nick));
        return bean;
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        PhraseStore store = PhraseStore.INSTANCE;
        // PhraseStore is a singleton, so its lists are cleared before reseeding to drop state left
        // by earlier tests.
        store.getAllPhrases().clear();
        store.getShownPhrases().clear();
        store.getAllPhrases().addAll(Arrays.asList(quiz(0, 1, "Sunny"), quiz(1, 2, "Brisk"), quiz(0, 0, "Calm"), quiz(1, 3, "Mild")));
        // Only the first quiz is shown at the start, which is why the tab's adapter begins with
        // one item.
        store.getShownPhrases().add(store.getAllPhrases().get(0));
        store.setPhraseIndex(0);
        store.setCoinLevel(1);
        // Registered last, after the store is seeded, so only posts made by the tests are
        // collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("stepcount.login.user");
    }

    @Test
    public void listRevealsTwoMoreRowsAfterARightAnswerThenStopsAndOpensTheDetail() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhraseFragment tab = (PhraseFragment) ChannelRegistry.getPhraseChannel().getPhraseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(1, tab.adapter.getItemCount());

        // the detail page's right answer: the user's row, then the next two quiz rows
        EventBus.getDefault().post(new ResourceKey(1, "Tester", "", 0));
        assertEquals(4, tab.adapter.getItemCount());
        assertEquals(2, tab.adapter.getItem(1).getType());
        assertEquals(3, PhraseStore.INSTANCE.getCoinLevel());
        // With three quizzes already shown, a further showNextPhrase adds nothing, so the shown
        // list stays at four entries.
        tab.viewModel.showNextPhrase(); // three shown: no more reveals
        assertEquals(4, PhraseStore.INSTANCE.getShownPhrases().size());

        RecyclerView list = host.findViewById(Ids.phraseList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row at position 2 is the first revealed quiz; clicking it opens PhraseDetailActivity
        // carrying 1 as its int extra.
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PhraseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("", -1));
    }

    @Test
    public void detailNeedsSignInThenAWrongAnswerMovesOnAndARightOneClosesWithItsResult() {
        // Opens the detail page on quiz 0, whose blank is at index 1 and whose right answer is the
        // left option.
        PhraseDetailActivity detail = Robolectric.buildActivity(PhraseDetailActivity.class,
                new Intent().putExtra("", 0)).setup().get();
        assertEquals(View.GONE, detail.findViewById(Ids.questionTextView1).getVisibility());
        assertEquals("a", ((TextView) detail.findViewById(Ids.questionTextView0)).getText().toString());
        assertEquals("y", ((TextView) detail.findViewById(Ids.rightAnswerTextView)).getText().toString());

        // Before sign-in, an answer only shows the login toast and leaves answerState at 0.
        detail.findViewById(Ids.leftAnswerRoundImageView).performClick();
        assertEquals(detail.getString(R.string.phrase_login_required_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail.answerState);

        // Setting the login-user property and running checkAuth signs the user in, so the next
        // click is judged as an answer.
        System.setProperty("stepcount.login.user", "Tester");
        ChannelRegistry.getMineChannel().checkAuth(detail, null);
        // wrong (the first quiz's right answer is the left one): the message dialog, a tip, then the next quiz
        detail.findViewById(Ids.rightSelectedOptionImageView).performClick();
        assertEquals(2, detail.answerState);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(detail.getString(R.string.phrase_complete_puzzle_first_tip), ShadowToast.getTextOfLatestToast());
        // Half a second of looper time lets the page move on to the next quiz, currentIndex 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, detail.currentIndex);

        // right (the second quiz's right answer is the right one): closes and posts the answer
        detail.findViewById(Ids.rightSelectedOptionImageView).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1, answers.size());
        assertEquals(1, answers.get(0).getId());
        assertEquals(1, answers.get(0).index);
    }
}
