/*
 * Lets an Android activity take its content and behaviour from a Screen chosen at run time. A
 * single Factory is found through Java's ServiceLoader. The loader calls it and then attaches the
 * provider of the main activity to the new Screen. Helpers such as setContentView, getString and
 * getSupportFragmentManager all go through useMainActivity, which asks the provider for the
 * activity on every call. The empty lifecycle hooks and the two abstract binding methods are the
 * points a concrete Screen fills in.
 */
package org.brilaria.leblanc.base.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.Objects;
import java.util.ServiceLoader;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ucc.ucb.ua2.ui.BindingProvider;

@Keep
public abstract class Screen<T extends ViewBinding> {

  @Keep
  public interface Factory {
    @NonNull
    Screen<?> create();
  }

  /**
   * A public static instance of this loader is exposed as Companion, and the static Screen.create
   * delegates to it.
   */
  public static final class ScreenLoader {
    @NonNull
    public Factory loadFactory() {
      ServiceLoader<Factory> loader = ServiceLoader.load(Factory.class);

      // Exactly one Factory implementation must be registered via SPI
      int count = Iterables.size(loader);
      if (count == 0) {
        throw new IllegalStateException("[SPI] 貌似你没有为 " + Factory.class.getName() + " 提供实现.");
      } else if (count != 1) {
        throw new IllegalStateException("[SPI] 貌似你为 " + Factory.class.getName() + " 提供了多个实现(" + count + ").");
      }

      return CollectionsKt.first(loader);
    }

    @NonNull
    public <T extends ViewBinding> Screen<T> create(@NonNull BindingProvider<LeblancMainActivity<T>> mainActivityProvider) {
      // The cast is unchecked, so nothing here verifies that the factory's Screen is built for the
      // same binding type T.
      Screen<T> screen = (Screen<T>) loadFactory().create();
      // The provider is assigned only after the factory returns, so a Screen cannot reach its
      // activity from inside its constructor.
      screen._mainActivityProvider = mainActivityProvider;
      return screen;
    }
  }

  @NonNull
  public static <T extends ViewBinding> Screen<T> create(@NonNull BindingProvider<LeblancMainActivity<T>> mainActivityProvider) {
    return Screen.Companion.create(mainActivityProvider);
  }

  public static final ScreenLoader Companion = new ScreenLoader();

  /**
   * This field is public and mutable, and helpers read it on every call, so replacing it redirects
   * all later activity lookups.
   */
  public BindingProvider<LeblancMainActivity<T>> _mainActivityProvider;

  @NonNull
  private BindingProvider<LeblancMainActivity<T>> getMainActivityProvider() {
    // requireNonNull throws if the Screen was made by calling a Factory directly rather than
    // through the loader, so the provider was never set.
    return Objects.requireNonNull(_mainActivityProvider);
  }

  @NonNull
  public final LayoutInflater getLayoutInflater() {
    return this.<LayoutInflater>useMainActivity(activity -> {
      return activity.getLayoutInflater();
    });
  }

  @NonNull
  public final LeblancMainActivity<T> getMainActivity() {
    return useMainActivity(activity -> activity);
  }

  public final void setContentView(@LayoutRes int layoutResID) {
    useMainActivity(activity -> {
      activity.setContentView(layoutResID);
      return Unit.INSTANCE;
    });
  }

  public final void setContentView(View view) {
    useMainActivity(activity -> {
      activity.setContentView(view);
      return Unit.INSTANCE;
    });
  }

  public final void setTheme(@StyleRes int resid) {
    useMainActivity(activity -> {
      activity.setTheme(resid);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  public final String getString(@StringRes int resId) {
    return useMainActivity(activity -> activity.getResources().getString(resId));
  }

  @NonNull
  public final String getString(@StringRes int resId, @NonNull Object... formatArgs) {
    return useMainActivity(activity -> activity.getResources().getString(resId, formatArgs));
  }

  @NonNull
  public final FragmentManager getSupportFragmentManager() {
    return this.<FragmentManager>useMainActivity(activity -> {
      return activity.getSupportFragmentManager();
    });
  }

  @Nullable
  private <R> R useMainActivity(@NonNull Function1<LeblancMainActivity<T>, R> block) {
    // The activity is fetched anew on each call and never cached, so an empty Optional throws an
    // IllegalStateException instead of running the block.
    Optional<LeblancMainActivity<T>> activityOptional = getMainActivityProvider().provide();
    if (activityOptional.isPresent()) {
      LeblancMainActivity<T> mainActivity = activityOptional.get();
      return block.invoke(mainActivity);
    }

    throw new IllegalStateException("Unreached code!!");
  }

  @CallSuper
  public void onPreCreate(@Nullable Bundle savedInstanceState) {
  }

  @CallSuper
  public void onStart() {
  }

  @CallSuper
  public void onResume() {
  }

  @CallSuper
  public void onPause() {
  }

  @CallSuper
  public void onStop() {
  }

  @CallSuper
  public void onDestroy() {
  }

  @CallSuper
  public void onSaveInstanceState(@NonNull Bundle outState) {}

  /**
   * The binding returned here is what the activity's inflate hands back to its base class.
   */
  @NonNull
  public abstract T onCreateViewBinding(@NonNull LayoutInflater inflater);

  /**
   * This receives the same binding that onCreateViewBinding produced, together with any saved
   * state, through the activity's setupView.
   */
  public abstract void onContentViewCreated(@NonNull T viewBinding, @Nullable Bundle savedInstanceState);
}
