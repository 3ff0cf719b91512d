/*
 * Lays out a real RecyclerView with PhraseAdapter in a Robolectric activity and reads the rows it
 * binds. The list holds a quiz bean with four options and index 1 listed as the blank, followed by
 * a robot bean; each carries a user whose nickname the row must show. Measuring and laying out at
 * 1080×1920 by hand forces both rows to be created and bound so their views can be read.
 */
package app.phrase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.phrase.Ids;

/** The phrase list's quiz row: the blank slot hides its text, the others show theirs; robot rows show the user. */
@RunWith(RobolectricTestRunner.class)
public class PhraseAdapterTest {

    @Test
    public void quizRowHidesTheBlankAndRobotRowShowsTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        // Options a–d with index 1 listed as the blank, so option 1 is hidden while options 0 and
        // 2 stay visible.
        PhraseBean quiz = new PhraseBean(Arrays.asList("a", "b", "c", "d"), Arrays.asList("b", "x"), 0, 1,
                Arrays.asList(1), 1);
        quiz.setUser(new RoboUserBean("", "Sunny"));
        PhraseBean robot = new PhraseBean(null, null, 0, 0, null, 2);
        robot.setUser(new RoboUserBean("", "Brisk"));
        PhraseAdapter adapter = new PhraseAdapter();
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(quiz, robot));
        // Measuring and laying out by hand makes the RecyclerView create and bind its rows now, so
        // getChildAt returns bound rows without a frame pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row = list.getChildAt(0);
        assertEquals("a", ((TextView) row.findViewById(Ids.optionText0)).getText().toString());
        assertEquals(View.GONE, row.findViewById(Ids.optionText1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(Ids.optionText2).getVisibility());
        assertEquals("Sunny", ((TextView) row.findViewById(Ids.nickName)).getText().toString());
        assertEquals("Brisk", ((TextView) list.getChildAt(1).findViewById(Ids.nickName)).getText().toString());
    }
}
