/*
 * Binds PhraseBean items in a RecyclerView through the BRVAH multi-item adapter, which picks one
 * of two layouts by item view type. Type 1 rows show an avatar, a nickname, a greeting formatted
 * with the nickname and four option slots. Each slot is bound twice by bindOption, once as a text
 * view and once as an image view. The first entry of the bean's blank index list decides which
 * slot is blanked. All other rows show only the avatar and the nickname.
 */
package app.phrase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader2;

import app.startup3.StringDecoder;

import app.core.phrase.Drawables;
import app.core.phrase.Ids;
import app.core.phrase.Layouts;
import app.core.phrase.Strings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhraseAdapter extends BaseMultiItemQuickAdapter<PhraseBean, BaseViewHolder>  {

    public PhraseAdapter() {
        // View types 1 and 2 must match the branch in convert: type 1 is fully bound, and anything
        // else gets only the avatar and name.
        addItemType(1, Layouts.layoutQuestion);
        addItemType(2, Layouts.layoutAnswer);
    }

    /**
     * The view comes from getViewOrNull, so it may be null; null matches neither instanceof test
     * and the call then does nothing.
     */
    public final void bindOption(View view, int index, PhraseBean bean) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            List<String> streamList = bean.getQuestion();
            // getOrNull returns null for an index past the end, so a question with only two words
            // leaves slots 2 and 3 with null text.
            textView.setText(streamList != null ? (String) CollectionsKt.getOrNull(streamList, index) : null);
            List<Integer> list = bean.getBlank_index();
            Integer firstOrNull = list != null ? (Integer) CollectionsKt.getOrNull(list, 0) : null;
            // 8 is GONE and 0 is VISIBLE: with blank_index [2], slot 2 is hidden and slots 0, 1
            // and 3 stay visible; a null or empty list hides none.
            textView.setVisibility((firstOrNull != null && firstOrNull == index ? 1 : 0) != 0 ? 8 : 0);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            List<Integer> list2 = bean.getBlank_index();
            Integer firstOrNull2 = list2 != null ? (Integer) CollectionsKt.getOrNull(list2, 0) : null;
            // Uses the same first-blank test as the text branch: only the matching slot shows the
            // blank drawable, and the other slots show the normal one.
            imageView.setImageResource((firstOrNull2 != null && firstOrNull2 == index ? 1 : 0) == 0 ? Drawables.optionNormal : Drawables.optionBlank);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, PhraseBean item) {
        if (holder.getItemViewType() == 1) {
            ImageView imageView = holder.getViewOrNull(Ids.avatar);
            if (imageView != null) {
                RoboUserBean user = item.getUser();
                ImageLoader2.load(imageView, user != null ? user.getPic() : null);
            }
            TextView nickName = holder.getViewOrNull(Ids.nickName);
            if (nickName != null) {
                RoboUserBean nickName2 = item.getUser();
                nickName.setText(nickName2 != null ? nickName2.getNickName() : null);
            }
            // The nickname is the only format argument; with no user, null is passed in its place.
            String format = String.format(holder.itemView.getContext().getString(Strings.greetingFormat), Arrays.copyOf(new Object[]{(item.getUser() != null ? item.getUser().getNickName() : null)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode("BVk2BQJCbA4MRCkJFxpkQgJEIxtK"));
            TextView greeting = holder.getViewOrNull(Ids.greeting);
            if (greeting != null) {
                greeting.setText(format);
            }
            // Slots 0 to 3 each bind a text view and then an image view at the same index, so the
            // blanked word is hidden while its image marks the gap.
            View op1 = holder.getViewOrNull(Ids.optionText0);
            bindOption(op1, 0, item);
            View op2 = holder.getViewOrNull(Ids.optionText1);
            bindOption(op2, 1, item);
            View op3 = holder.getViewOrNull(Ids.optionText2);
            bindOption(op3, 2, item);
            View op4 = holder.getViewOrNull(Ids.optionText3);
            bindOption(op4, 3, item);
            View option1 = holder.getViewOrNull(Ids.optionImage0);
            bindOption(option1, 0, item);
            View option2 = holder.getViewOrNull(Ids.optionImage1);
            bindOption(option2, 1, item);
            View option3 = holder.getViewOrNull(Ids.optionImage2);
            bindOption(option3, 2, item);
            View option4 = holder.getViewOrNull(Ids.optionImage3);
            bindOption(option4, 3, item);
            return;
        }

        // Any view type other than 1 reaches this point.
        ImageView pic = holder.getViewOrNull(Ids.avatar);

        if (pic != null) {
            RoboUserBean user2 = item.getUser();
            ImageLoader2.load(pic, user2 != null ? user2.getPic() : null);
        }
        TextView nickName2 = holder.getViewOrNull(Ids.nickName);
        if (nickName2 != null) {
            RoboUserBean user3 = item.getUser();
            nickName2.setText(user3 != null ? user3.getNickName() : null);
        }
    }

}
