/*
 * A base drawable that holds particle settings read from a styled theme, with the drawing and
 * animation left to subclasses through onStart, onStop and setProgress. The constructor builds a
 * themed context and reads the particle styleable from it. It loads the particle drawables first,
 * then fills each setting, and falls back to the default display's refresh rate when no frame rate
 * is styled. Alpha and color filter live only on the shared paint, and getOpacity derives its
 * answer from them.
 */
package app.particle.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.CallSuper;
import androidx.annotation.InterpolatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Random;

import app.particle.res.ParticleIds;
import app.particle.res.ParticleStyleable;
import app.particle.res.ThemeIds;

/**
 * A base class to define a particle image as a drawable.
 */
public abstract class ParticleDrawable extends Drawable {

    /**
     * A single static Random shared by every instance of every subclass.
     */
    public static final Random random = new Random();

    /**
     * The anti-aliased paint is the only place that alpha and color filter are stored.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These public settings are filled by the constructor, and each is zero when its attribute is
     * absent, except frameRate and interpolator.
     */
    public float speed;
    public float size;
    public int width;
    public int angle;
    public int duration;
    public int spacing;
    public int frameRate;
    public int delay;
    public int fadeDuration;
    public Interpolator interpolator;
    public Drawable[] particles;

    public ParticleDrawable(@NonNull Context context, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // This linear default is replaced near the end of the constructor when the style sets
        // an interpolator.
        this.interpolator = new LinearInterpolator();

        // The AttributeSet is null, so values come only from the theme chain that
        // createThemedContext builds.
        TypedArray attributes = createThemedContext(context, defStyleAttr, defStyleRes)
            .obtainStyledAttributes(null, ParticleStyleable.STYLEABLE);
        // A missing PARTICLES attribute yields id 0, which makes loadParticles throw before any
        // other setting is read.
        int particlesId = attributes.getResourceId(ParticleStyleable.PARTICLES, 0);
        loadParticles(context, particlesId);
        setSpeed(attributes.getFloat(ParticleStyleable.SPEED, 0));
        setSize(attributes.getFloat(ParticleStyleable.SIZE, 0));
        setWidth(attributes.getInteger(ParticleStyleable.WIDTH, 0));
        setDuration(attributes.getInt(ParticleStyleable.DURATION, 0));
        setAngle(attributes.getInteger(ParticleStyleable.ANGLE, 0));
        // Frame rate is assigned directly because it has no setter.
        frameRate = attributes.getInteger(ParticleStyleable.FRAME_RATE, 0);
        if (frameRate == 0) {
            // Fall back to the refresh rate of the default display.
            Display display = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
                .getDisplay(Display.DEFAULT_DISPLAY);
            // The refresh rate is truncated to an int, so 59.94 Hz becomes 59, and
            // getUpdateInterval divides by this value.
            frameRate = (int) display.getRefreshRate();
        }
        setDelay(attributes.getInteger(ParticleStyleable.DELAY, 0));
        setSpacing(attributes.getInteger(ParticleStyleable.SPACING, 0));
        setFadeDuration(attributes.getInteger(ParticleStyleable.FADE_DURATION, 0));
        int interpolatorId = attributes.getResourceId(ParticleStyleable.INTERPOLATOR, 0);
        if (interpolatorId != 0) {
            setInterpolator(context, interpolatorId);
        }

        // The TypedArray must not be read after recycle, so this runs only after every attribute
        // has been fetched.
        attributes.recycle();
    }

    public static Context createThemedContext(@NonNull Context context, /* unused */@AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // Fall back to the default theme when the theme attribute is not set.
        TypedArray a = context.obtainStyledAttributes(new int[]{ParticleIds.THEME_ATTR});
        int themeId = a.getResourceId(0, 0);
        if (themeId != 0) {
            context = new ContextThemeWrapper(context, themeId);
        } else {
            context = new ContextThemeWrapper(context, ThemeIds.DEFAULT);
        }
        // defStyleRes is layered over the chosen theme, so its values override the theme's values
        // for the same attributes.
        context = new ContextThemeWrapper(context, defStyleRes);
        return context;
    }

    @Override
    public int getOpacity() {
        // Any color filter makes the result TRANSLUCENT, whatever the alpha is.
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        // For example, alpha 0 gives TRANSPARENT, 255 gives OPAQUE, and 128 gives TRANSLUCENT.
        switch (paint.getAlpha()) {
            case 0:
                return PixelFormat.TRANSPARENT;
            case 255:
                return PixelFormat.OPAQUE;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public int getWidth() {
        return width;
    }

    // no particle view gives its particles a radius
    public void setRadius(float radius) {
    }

    public abstract void onStart();

    public abstract void onStop();

    /**
     * Subclasses that override start must call super so that onStart still runs; stop works the
     * same way with onStop.
     */
    @CallSuper
    public void start() {
        this.onStart();
    }

    @CallSuper
    public void stop() {
        this.onStop();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * This replaces the particles array with one drawable per entry of the array resource. An
     * empty array resource leaves a zero-length particles array.
     */
    public final void loadParticles(@NonNull Context context, @ArrayRes int resId) {
        if (resId == 0) {
            throw new NullPointerException(
                "The particle resource id is zero. Make sure we have some particle images to render.");
        }
        TypedArray array = context.getResources().obtainTypedArray(resId);

        final int length = array.length();
        particles = new Drawable[length];

        for (int i = 0; i < length; i++) {
            particles[i] = array.getDrawable(i);
        }

        // The array is recycled after every drawable has been pulled from it.
        array.recycle();
    }

    public int getDelay() {
        return delay;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * This replaces the current interpolator with one loaded from an animation or interpolator
     * resource.
     */
    public void setInterpolator(Context context, @AnimRes @InterpolatorRes int resId) {
        this.interpolator = AnimationUtils.loadInterpolator(context, resId);
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public float getSize() {
        return size;
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public int getSpacing() {
        return spacing;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public Drawable[] getParticles() {
        return particles;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getAngle() {
        return angle;
    }

    public int getDuration() {
        return duration;
    }

    // the particle views' names: emitting by progress, the frame interval, the longest particle
    // life and the burst that start() emits
    public abstract void setProgress(float progress);

    /**
     * Integer division gives whole milliseconds, so a frame rate of 60 yields 16 and a frame rate
     * of 90 yields 11.
     */
    public int getUpdateInterval() {
        return 1000 / frameRate;
    }

    /**
     * The configured duration is returned unchanged as a float.
     */
    public float getMaxDuration() {
        return duration;
    }

    /**
     * The particle count is the width setting, so a width of 40 gives 40 particles.
     */
    public int getParticleCount() {
        return width;
    }
}
