/*
 * Holds direct references to the views of a sport-tracking screen: a map, a toggle control, a
 * SportPop view and four text views. Callers reach these views without lookups, and getRoot
 * returns the constraint layout that contains them.
 */
package app.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.lihang.ShadowLayout;

import org.brilaria.template.steptracking.SportPop;

public final class SportTrackBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MapView mapView;

   @NonNull
   public final ShadowLayout toggleButton;

   @NonNull
   public final SportPop sportPop;

   @NonNull
   public final TextView durationView;

   @NonNull
   public final TextView distanceView;

   @NonNull
   public final TextView paceView;

   @NonNull
   public final TextView stepsView;

   /**
    * Arguments are stored by position: pause becomes toggleButton, and text1 to text4 become the
    * duration, distance, pace and steps views in that order, so callers must pass the text views
    * in exactly that order.
    */
   public SportTrackBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull ShadowLayout pause, @NonNull SportPop pop, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
      this.rootView = rootView;
      this.mapView = mapView;
      this.toggleButton = pause;
      this.sportPop = pop;
      this.durationView = text1;
      this.distanceView = text2;
      this.paceView = text3;
      this.stepsView = text4;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
