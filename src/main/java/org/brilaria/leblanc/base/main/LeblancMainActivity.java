/*
 * Hosts a single Screen that is found at run time and forwards the activity's work to it. The
 * Screen is made when the activity is constructed, and it receives a provider that hands back this
 * same activity. Each lifecycle callback runs the superclass step first and then the matching
 * Screen hook. The view-binding hooks (inflate, onPreCreate, setupView) pass straight to the
 * Screen, so the layout and its setup come entirely from the Screen.
 */
package org.brilaria.leblanc.base.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.common.base.Optional;

import ucc.ua2.ua4.ids.ServiceFacade;
import ucc.ucb.ua2.ui.BaseActivity;

public class LeblancMainActivity<T extends ViewBinding> extends BaseActivity<T> {

  @NonNull
  public final Screen<T> screen;

  public LeblancMainActivity() {
    // The Screen is created during construction, so the service lookup and any failure it throws
    // happen as soon as the activity is instantiated.
    screen = Screen.create(this::wrapActivity);
  }

  private Optional<LeblancMainActivity<T>> wrapActivity() {
    // Optional.of wraps a non-null this, so the provider handed to the Screen yields a present
    // value.
    return Optional.of(this);
  }

  public static void start(@NonNull Context context) {
    // The intent targets the raw class, so the type argument T is not part of launching.
    Intent intent = new Intent(context, LeblancMainActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    screen.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    screen.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    screen.onResume();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    screen.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    screen.onStart();

    // Services are bound before they are started, and only after the Screen's onStart has run.
    ServiceFacade.bindServices();
    ServiceFacade.startServices();
  }

  @Override
  public void onStop() {
    super.onStop();
    screen.onStop();
  }

  @NonNull
  @Override
  public T inflate(@NonNull LayoutInflater inflater) {
    return screen.onCreateViewBinding(inflater);
  }

  @Override
  public void onPreCreate(@Nullable Bundle savedInstanceState) {
    screen.onPreCreate(savedInstanceState);
  }

  @Override
  public void setupView(@NonNull T contentView, @Nullable Bundle savedInstanceState) {
    screen.onContentViewCreated(contentView, savedInstanceState);
  }
}
