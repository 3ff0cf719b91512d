/*
 * Lists network search results for choosing a city. A row counts as selected when
 * callback.isSelected returns true for the result's uid; such rows show a check icon and gray
 * text. Other rows highlight each occurrence of the keyword in the title. Tapping either the row
 * or its action container turns the result into a City in sendCity and passes it to
 * callback.onCitySelected. setKeyword does not refresh rows, so call it before setResults for new
 * highlights to appear.
 */
package app.weather.search;

import android.graphics.PorterDuff;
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
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

import app.core.env.AppContext;

public class NetSearchAdapter extends RecyclerView.Adapter {

    public List<Results> results = new ArrayList<>();

    /**
     * onBindViewHolder uses this without a check, so it must be non-null while rows are bound.
     * sendCity does check it.
     */
    public SearchCallback callback;

    /**
     * Matched case-sensitively against result names. Empty or null turns highlighting off.
     */
    public String keyword;

    public NetSearchAdapter(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        NetSearchViewHolder searchHolder = (NetSearchViewHolder) holder;

        Results result = results.get(position);
        boolean isSelect = callback.isSelected(result.getUid());
        String name = result.getName();

        if (isSelect) {
            NetSearchViewHolder.getSelectIcon(searchHolder).setVisibility(View.VISIBLE);

            NetSearchViewHolder.getCityTitle(searchHolder).setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_cccccc));

            NetSearchViewHolder.getCityDesc(searchHolder).setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_cccccc));

            NetSearchViewHolder.getLocationIcon(searchHolder).setColorFilter(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_cccccc),
                    PorterDuff.Mode.SRC_ATOP);

            // Selected rows show the plain name, with no keyword highlighting.
            NetSearchViewHolder.getCityTitle(searchHolder).setText(name);

            NetSearchViewHolder.getActionContainer(searchHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCity(result);
                }
            });
        } else {

            NetSearchViewHolder.getCityTitle(searchHolder).setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_black_262626));

            if (!TextUtils.isEmpty(keyword) && keyword.contains(keyword)) {
                int length = keyword.length();

                SpannableString ss = new SpannableString(name);

                int start = 0;
                int offset;

                // Finds every non-overlapping match by resuming after each hit. For the name "New
                // Newport" and the keyword "New", spans cover 0–3 and 4–7, then indexOf returns
                // -1. The empty-keyword check above matters, because a zero-length keyword would
                // match at the same offset forever.
                while ((offset = name.indexOf(keyword, start)) != -1) {

                    ForegroundColorSpan span = new ForegroundColorSpan(
                            AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_FF6A6DFF));

                    // EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its
                    // edges.
                    ss.setSpan(span, offset, offset + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    start = offset + length;
                }

                NetSearchViewHolder.getCityTitle(searchHolder).setText(ss);
            } else {
                NetSearchViewHolder.getCityTitle(searchHolder).setText(name);
            }

            NetSearchViewHolder.getCityDesc(searchHolder).setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_808080));

            NetSearchViewHolder.getLocationIcon(searchHolder).setColorFilter(
                    AppContext.getContext().getResources().getColor(R.color.leblanc_weather_color_FF6A6DFF),
                    PorterDuff.Mode.SRC_ATOP);

            // Holders are recycled, so each branch sets the icon visibility and the colors again.
            // A holder last bound to a selected row would otherwise keep its check mark and gray
            // text.
            NetSearchViewHolder.getSelectIcon(searchHolder).setVisibility(View.GONE);

            NetSearchViewHolder.getActionContainer(searchHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCity(result);
                }
            });
        }

        // The whole row and the action container both deliver the same City, so a tap on either
        // one selects it.
        searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCity(result);
            }
        });

        // 底部分割线
        NetSearchViewHolder.getLocationLine(searchHolder).setVisibility(
                position != results.size() - 1 ? View.VISIBLE : View.GONE);

        // 副标题显示
        boolean isShow = !TextUtils.isEmpty(result.getAddress());
        // With no address, the subtitle repeats the name instead of showing an address.
        TextView address = NetSearchViewHolder.getCityDesc(searchHolder);
        if (!isShow) {
            address.setText(name);
        } else {
            address.setText(result.getAddress());
        }
    }

    /**
     * Copies the uid, the name and the location's latitude and longitude into a new City, turning
     * the coordinates into strings with String.valueOf. getLocation() is dereferenced without a
     * check. With no callback, the tap is ignored.
     */
    public final void sendCity(Results result) {
        if (callback != null) {
            City city = new City();
            city.setLat(String.valueOf(result.getLocation().getLat()));
            city.setLng(String.valueOf(result.getLocation().getLng()));
            city.setId(result.getUid());
            city.setName(result.getName());

            callback.onCitySelected(city);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leblanc_weather_item_net_search_associate_layout, null);
        // Set here because inflating with a null root drops the XML layout params. Rows fill the
        // width and wrap their height.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new NetSearchViewHolder(itemView);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Accepts lists of Results subtypes. A null list is ignored; otherwise the rows are copied in
     * and all of them are rebound.
     */
    public void setResults(List<? extends Results> data) {

        if (data == null) {
            return;
        }

        results.clear();
        results.addAll(data);
        notifyDataSetChanged();
    }

    public static class NetSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView cityTitle;

        public TextView cityDesc;

        public View actionContainer;

        public View locationLine;

        public ImageView selectIcon;

        public ImageView locationIcon;

        /**
         * View lookups run once per holder. The check icon starts hidden and is shown again only
         * when a selected row is bound.
         */
        public NetSearchViewHolder(@NonNull View itemView) {
            super(itemView);

            this.cityTitle = itemView.findViewById(R.id.tvNetSearchCityTile);
            this.cityDesc = itemView.findViewById(R.id.tvNetSearchCityDesc);
            this.actionContainer = itemView.findViewById(R.id.mNetActionContainer);
            this.locationLine = itemView.findViewById(R.id.viewNetSearchLocationLine);
            this.selectIcon = itemView.findViewById(R.id.ivNetSearchLocationSelect);
            this.locationIcon = itemView.findViewById(R.id.ivNetLocationIcon);

            selectIcon.setVisibility(View.GONE);
        }

        public static ImageView getSelectIcon(NetSearchViewHolder holder) {
            return holder.selectIcon;
        }

        public static TextView getCityTitle(NetSearchViewHolder holder) {
            return holder.cityTitle;
        }

        public static TextView getCityDesc(NetSearchViewHolder holder) {
            return holder.cityDesc;
        }

        public static ImageView getLocationIcon(NetSearchViewHolder holder) {
            return holder.locationIcon;
        }

        public static View getActionContainer(NetSearchViewHolder holder) {
            return holder.actionContainer;
        }

        public static View getLocationLine(NetSearchViewHolder holder) {
            return holder.locationLine;
        }
    }
}
