/*
 * Builds an About screen as a vertical RecyclerView list. setupView assembles the rows,
 * ItemAdapter turns each row into a view holder and a click action, and Companion.newInstance
 * creates the fragment. Each row object reports an integer type, and the adapter uses that number
 * to pick the holder factory that inflates the row's layout. It then uses the row's class to
 * decide what a click does. The user-agreement and privacy-policy rows ask
 * AppConfigurationProvider for their web address at click time, while the personal-info and
 * third-party rows carry the address they were built with.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ucc.ucb.ua2.ui.BaseFragment;
import ucc.ucb.ua2.ui.ColorRes;
import ucc.ucb.ua2.ui.StringIds;
import ui.binding.RecyclerBinding;
import app.list.holder.ItemViewHolder;
import app.list.holder.Typed;
import app.util.click.AppInfo;
import app.util.click.DimenUtil;

import com.didiglobal.booster.instrument.ShadowToast;

import divider.base.BaseDividerBuilder;
import divider.builder.DividerBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import org.brilaria.leblanc.base.AppConfigurationProvider;
import org.brilaria.leblanc.base.WebActivity;
import org.brilaria.leblanc.base.me.AboutUsActivity;

/**
 * Implements BaseFragment's two hooks: inflate creates the RecyclerBinding, and setupView fills
 * that binding's recyclerView.
 */
public final class AboutFragment extends BaseFragment<RecyclerBinding> {

    /**
     * Shared factory holder; create the fragment through Companion.newInstance().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Adapter over a fixed list of Typed rows; the view-type switch and the click wiring must stay
     * in step with the type numbers the row classes return.
     */
    public static final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Keeps the caller's list by reference through a cast rather than a copy; setupView passes
         * a read-only list, so the row count does not change for the adapter's life.
         */
        public final List<Typed> items;

        public ItemAdapter(List<? extends Typed> itemDataList) {
            Intrinsics.checkNotNullParameter(itemDataList, "itemDataList");
            this.items = (List<Typed>) itemDataList;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return this.items.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemViewType(int position) {
            // The view type is the row's own type number; for example a VersionItem returns 3,
            // which onCreateViewHolder maps to VersionViewHolder.Factory.
            return this.items.get(position).getType();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ItemViewHolder create;
            Intrinsics.checkNotNullParameter(viewGroup, "parent");

            // Type numbers map to factories as 1 user agreement, 2 privacy policy, 3 version, 4
            // TypedItemHolder, 5 personal info and 6 third party; the factories for 1 and 2 also
            // construct VersionViewHolder instances.
            switch (viewType) {

                case 1:
                    create = UserAgreementViewHolder.Factory.create(viewGroup);
                    break;

                case 2:
                    create = PrivacyPolicyViewHolder.Factory.create(viewGroup);
                    break;

                case 3:
                    create = VersionViewHolder.Factory.create(viewGroup);
                    break;

                case 4:
                    create = TypedItemHolder.FACTORY.createViewHolder(viewGroup);
                    break;

                case 5:
                    create = PersonalInfoViewHolder.Factory.create(viewGroup);
                    break;

                case 6:
                    create = ThirdPartyViewHolder.Factory.create(viewGroup);
                    break;

                default:

                    // Any type number outside 1 to 6 fails here, so a new row class needs its own
                    // case.
                    throw new IllegalStateException("Unknown viewType: " + Integer.valueOf(viewType));

            }

            return create;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Chooses the click action from the row's runtime class rather than its view type,
            // then installs it with holder.setOnClick; each branch either assigns function1 or
            // throws, so it is set before that call.
            Function1<View, Unit> function1;
            Intrinsics.checkNotNullParameter(holder, "holder");

            // The click actions below capture this context, so they start activities from the
            // context the row view belongs to.
            Context context = holder.getContext();
            Typed itemData = this.items.get(position);

            if (itemData instanceof UserAgreementItem) {

                // The Object overload is the entry point Kotlin calls; it casts to View and
                // returns Unit.INSTANCE because the action has no result.
                function1 = new Function1() {

                    @Override
                    public Object invoke(Object it) {
                        invoke((View) it);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The agreement address is requested from the provider on every click, not
                        // stored in the row.
                        WebActivity.Companion.start(context, AppConfigurationProvider.Companion.getInstance().provideUserAgreementUrl(context));
                    }

                };

            } else if (itemData instanceof PrivacyPolicyItem) {

                function1 = new Function1() {

                    @Override
                    public Object invoke(Object it) {
                        invoke((View) it);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // As with the agreement row, the privacy-policy address is fetched fresh
                        // on each click.
                        WebActivity.Companion.start(context, AppConfigurationProvider.Companion.getInstance().providePrivacyPolicyUrl(context));
                    }

                };

            } else if (itemData instanceof PersonalInfoItem) {
                function1 = new Function1() {

                    @Override
                    public Object invoke(Object it) {
                        invoke((View) it);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Uses the address fixed in the row when setupView built it; setupView
                        // only creates this row for a non-empty address.
                        WebActivity.Companion.start(context, ((PersonalInfoItem) itemData).getUrl());
                    }

                };

            } else if (itemData instanceof ThirdPartyItem) {
                function1 = new Function1() {

                    @Override
                    public Object invoke(Object it) {
                        invoke((View) it);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Same pattern as the personal-info row, using the third-party address
                        // captured at build time.
                        WebActivity.Companion.start(context, ((ThirdPartyItem) itemData).getUrl());
                    }

                };
            } else if (itemData instanceof VersionItem) {

                // The cast relies on VersionItem reporting type 3, which onCreateViewHolder maps
                // to VersionViewHolder.
                VersionViewHolder versionViewHolder = (VersionViewHolder) holder;
                // The tip line is hidden on every bind.
                versionViewHolder.getTip().setVisibility(View.GONE);

                CharSequence versionName = AppInfo.getVersionName(context);

                // Both branches set visibility because holders are reused: a holder that once hid
                // the version line must show it again when rebound. A null or empty name hides the
                // line; otherwise the name fills the VERSION_FORMAT string.
                if (versionName == null || versionName.length() == 0) {
                    versionViewHolder.getCurrentVersion().setVisibility(View.GONE);
                } else {

                    versionViewHolder.getCurrentVersion().setVisibility(View.VISIBLE);
                    versionViewHolder.getCurrentVersion().setText(context.getString(StringIds.VERSION_FORMAT, versionName));

                }

                // A click on the version row only shows a message; nothing is checked or fetched.
                function1 = new Function1() {

                    @Override
                    public Object invoke(Object view) {
                        invoke((View) view);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View view) {

                        Intrinsics.checkNotNullParameter(view, "it");

                        // The toast is shown after a short random delay
                        long delay = Random.Default.nextLong(800L, 1500L);
                        // nextLong(800, 1500) picks a delay from 800 ms up to, but not including,
                        // 1500 ms; posting on the item view runs the toast on the main thread
                        // after that delay.
                        View itemView = holder.itemView;

                        // The toast is built from the application context rather than the row's
                        // context.
                        itemView.postDelayed(() ->
                                ShadowToast.show(Toast.makeText(context.getApplicationContext(), StringIds.LATEST_VERSION, Toast.LENGTH_SHORT)), delay);
                    }

                };


            } else if (itemData instanceof TypeItem) {

                function1 = new Function1() {

                    @Override
                    public Object invoke(Object it) {
                        invoke((View) it);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(final View view) {

                        Intrinsics.checkNotNullParameter(view, "it");
                        // The last row opens AboutUsActivity instead of a web page.
                        AboutUsActivity.Companion.start(context);

                    }

                };

            }  else {

                // A row class without a branch here fails at bind time, after its holder has
                // already been created.
                throw new IllegalStateException("Unknown itemData: " + itemData);

            }

            holder.setOnClick(function1);
        }

    }

    @Override
    public void setupView(RecyclerBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");

        RecyclerView recyclerView = binding.recyclerView;

        // Passing reverseLayout false keeps the first added row at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                recyclerView.getContext(), RecyclerView.VERTICAL, false));

        BaseDividerBuilder<DividerBuilder> dividerBuilder = new DividerBuilder(recyclerView.getContext());
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // 0.5 goes through DimenUtil.toPixels and the result is truncated to an int, so a value of
        // 1.5 would become 1.
        dividerBuilder.size((int) DimenUtil.toPixels(context, 0.5f));
        dividerBuilder.color(ContextCompat.getColor(recyclerView.getContext(), ColorRes.DIVIDER));
        recyclerView.addItemDecoration(((DividerBuilder) dividerBuilder).build());

        // A Kotlin list builder collects the rows in display order, and build() then returns a
        // read-only list.
        List<Typed> itemDataList = CollectionsKt.createListBuilder();

        itemDataList.add(new UserAgreementItem());
        itemDataList.add(new PrivacyPolicyItem());
        String provideUrl;

        Context personalInfoContext = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(personalInfoContext, "context");
        // The personal-info row is added only when the provider returns a non-empty address; null
        // or empty skips it.
        provideUrl = AppConfigurationProvider.Companion.getInstance().providePersonalInfoManifestUrl(
                personalInfoContext);

        if (!(provideUrl == null || provideUrl.length() == 0)) {

            itemDataList.add(new PersonalInfoItem(provideUrl));

        }

        Context thirdPartyContext = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(thirdPartyContext, "context");
        // The third-party row is filtered the same way, and the check comes after the
        // personal-info row so the two keep that order.
        provideUrl = AppConfigurationProvider.Companion.getInstance().provideThirdPartyInfoManifestUrl(
                thirdPartyContext);

        if (!(provideUrl == null || provideUrl.length() == 0)) {

            itemDataList.add(new ThirdPartyItem(provideUrl));

        }

        // The version row and the TypeItem row always come last. The list therefore holds four
        // rows when both optional addresses are empty and six when both are present.
        itemDataList.add(new VersionItem());
        itemDataList.add(new TypeItem());
        recyclerView.setAdapter(new ItemAdapter(CollectionsKt.build(itemDataList)));

    }

    @Override
    public RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false so the view is not attached to parent here; parent only supplies layout
        // parameters.
        RecyclerBinding inflate = RecyclerBinding.inflate(inflater, parent, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");

        return inflate;
    }

    /**
     * Static factory for the fragment; the DefaultConstructorMarker constructor just delegates to
     * the no-argument one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns a new fragment whose argument bundle is set but empty, so getArguments() holds
         * no keys.
         */
        public final AboutFragment newInstance() {
            Bundle bundle = new Bundle();
            AboutFragment aboutFragment = new AboutFragment();

            aboutFragment.setArguments(bundle);

            return aboutFragment;
        }
    }
}
