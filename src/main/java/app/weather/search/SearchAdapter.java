/*
 * Lists local City matches for choosing a city. Each title is the city's merger name, reordered by
 * formatMerger. A row counts as selected when callback.isSelected returns true for the id as a
 * string; such rows show a check icon and gray text. Other rows highlight each keyword occurrence
 * in a darker color than the rest of the title. Taps on the row or its action container pass the
 * City itself to callback.onCitySelected. setKeyword does not refresh rows, so call it before
 * setCities.
 */
package app.weather.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;

import app.core.env.AppContext;

public class SearchAdapter extends RecyclerView.Adapter {

    public List<City> cities = new ArrayList<>();

    public SearchCallback callback;

    /**
     * Matched case-sensitively. Empty or null shows plain titles.
     */
    public String keyword;

    public SearchAdapter(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SearchViewHolder searchHolder = (SearchViewHolder) holder;

        City city = cities.get(position);

        // An empty or null merger name skips formatting and is used as it is.
        String name = city.getMerger_name();
        if (!TextUtils.isEmpty(name)) {
            name = formatMerger(name);
        }

        // String.valueOf turns the id into the string form that isSelected takes. callback is used
        // here without a null check, unlike in the click handlers.
        boolean isSelect = callback.isSelected(String.valueOf(city.getId()));

        if (isSelect) {
            SearchViewHolder.getSelectIcon(searchHolder).setVisibility(View.VISIBLE);

            SearchViewHolder.getCityTitle(searchHolder).setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_cccccc));

            SearchViewHolder.getCityTitle(searchHolder).setText(name);

            SearchViewHolder.getActionContainer(searchHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCitySelected(city);
                    }
                }
            });
        } else {

            SearchViewHolder.getCityTitle(searchHolder).setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_808080));

            if (!TextUtils.isEmpty(keyword) && keyword.contains(keyword)) {
                int length = keyword.length();

                SpannableString ss = new SpannableString(name);

                int start = 0;
                int offset;

                // Highlights each non-overlapping, case-sensitive match by resuming after it. In
                // "Ann·Annville" with the keyword "Ann", spans cover 0–3 and 4–7.
                while ((offset = name.indexOf(keyword, start)) != -1) {

                    ForegroundColorSpan span = new ForegroundColorSpan(
                            AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_black_262626));

                    ss.setSpan(span, offset, offset + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    start = offset + length;
                }

                SearchViewHolder.getCityTitle(searchHolder).setText(ss);
            } else {
                SearchViewHolder.getCityTitle(searchHolder).setText(name);
            }

            // Reset because holders are recycled. Only the selected branch shows the icon.
            SearchViewHolder.getSelectIcon(searchHolder).setVisibility(View.GONE);

            SearchViewHolder.getActionContainer(searchHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCitySelected(city);
                    }
                }
            });
        }

        // The row and its action container report the same City when tapped.
        searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCitySelected(city);
                }
            }
        });

        // 底部分割线
        SearchViewHolder.getLocationLine(searchHolder).setVisibility(
                position != cities.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leblanc_weather_item_search_associate_layout, null);
        // Explicit params are needed, since a null-root inflate keeps none from the XML. Rows take
        // the full width and a height that wraps the content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new SearchViewHolder(itemView);
    }

    /**
     * Null is ignored and the current rows stay. Otherwise the cities are copied in and every row
     * is rebound.
     */
    public void setCities(List<City> data) {

        if (data == null) {
            return;
        }

        cities.clear();
        cities.addAll(data);
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView cityTitle;

        public View actionContainer;

        public View locationLine;

        public ImageView selectIcon;

        /**
         * The check icon starts hidden, and binding shows it only for selected cities.
         */
        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            this.cityTitle = itemView.findViewById(R.id.tvSearchLocalCityTile);
            this.actionContainer = itemView.findViewById(R.id.mActionContainer);
            this.locationLine = itemView.findViewById(R.id.viewSearchLocationLine);
            this.selectIcon = itemView.findViewById(R.id.ivSearchLocationSelect);

            selectIcon.setVisibility(View.GONE);
        }

        public static ImageView getSelectIcon(SearchViewHolder holder) {
            return holder.selectIcon;
        }

        public static TextView getCityTitle(SearchViewHolder holder) {
            return holder.cityTitle;
        }

        public static View getActionContainer(SearchViewHolder holder) {
            return holder.actionContainer;
        }

        public static View getLocationLine(SearchViewHolder holder) {
            return holder.locationLine;
        }
    }

    /**
     * Reverses the comma-separated parts and joins them with "·", so "A,B,C" becomes "C·B·A".
     * String.split drops trailing empty parts, so "A,B," gives "B·A". An inner empty part leaves a
     * doubled dot, as when "A,,B" becomes "B··A".
     */
    public final String formatMerger(String merger) {
        String[] parts = merger.split(",");

        StringBuilder builder = new StringBuilder();

        for (int index = parts.length - 1; index >= 0; index--) {

            builder.append(parts[index]);

            if (index != 0) {
                builder.append("·");
            }
        }

        return builder.toString();
    }
}
