/*
 * Shows the permission guide as a system overlay window and lets the user shrink it into a small
 * floating view and bring it back. The constructor prepares full-width parameters for rootView and
 * wrap-content parameters for collapsedView. onClick drives two lazily built 300 ms animators
 * whose start and end callbacks add, resize or zero those windows, while the animating flag blocks
 * clicks in between. onGlobalLayout sets the scale pivot once, and release tears everything down
 * and leaves the instance unusable.
 */
package permission.guide.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.permission.GuideLogger;
import app.permission.RomUtils;
import permission.guide.config.GuideManager;
import permission.guide.config.LayoutResources;
import permission.guide.config.PermissionItem;
import permission.guide.config.ViewIds;
import app.core.env.AppContext;

/**
 * 展示引导窗口
 */
public final class GuideWindow implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Parameters for rootView's window; they are set up in the constructor and nulled by release,
     * so any later show or resize through them fails.
     */
    public WindowManager.LayoutParams rootParams = new WindowManager.LayoutParams();
    public final WindowManager.LayoutParams iconParams = new WindowManager.LayoutParams();
    /**
     * Target of both animations' scale and alpha changes and of reset and bind; it is dereferenced
     * without null checks, so it must be set before the first click.
     */
    public GuideView guideView;
    public ValueAnimator expandAnimator;
    public ValueAnimator collapseAnimator;
    public final Handler handler = new MessageHandler();
    public View rootView;
    public View collapsedView;
    public PermissionItem permissionItem;
    public WindowManager windowManager
            ;
    /**
     * True from an animator's start callback until its end or cancel callback; onClick ignores
     * every click meanwhile, so taps during an animation start nothing.
     */
    public boolean animating;
    {
        windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
    public GuideWindow() {
        // Picks the overlay type by platform and ROM. API 26 and up uses TYPE_APPLICATION_OVERLAY.
        // API 19 to 24 on MIUI or EMUI uses TYPE_TOAST, except API 24 when EMUI is detected.
        // Everything else, for example API 25 or API 18, gets TYPE_SYSTEM_ALERT.
        rootParams.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : Build.VERSION.SDK_INT < 25 && !(Build.VERSION.SDK_INT == 24 && RomUtils.isEmui())
                && Build.VERSION.SDK_INT >= 19 && (RomUtils.isMiui() || RomUtils.isEmui())
                ? WindowManager.LayoutParams.TYPE_TOAST
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        rootParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touch modal, so key input and outside touches still reach what
        // lies underneath; outside touches are also reported to this window, and the screen stays
        // on while it shows.
        rootParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        rootParams.gravity = Gravity.END | Gravity.BOTTOM;
        rootParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        iconParams.copyFrom(rootParams);
        iconParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        iconParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 22.5dp 换算成像素
     */
    public static int pivotOffset() {
        final Context context = AppContext.getContext();
        // Rounds to the nearest pixel by adding 0.5 before truncating: density 2.0 gives 45.5,
        // which becomes 45; density 3.0 gives 68; density 1.5 gives 34.25, which becomes 34.
        return (int) (context.getResources().getDisplayMetrics().density * 22.5f + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (animating) {
            return;
        }
        // Shrinks the guide away and shows the small floating view; the animator and its listeners
        // are built on first use and reused for every later click.
        if (v.getId() == ViewIds.idOpenButton) {
            if (expandAnimator == null) {
                expandAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
                expandAnimator.setDuration(300);
                expandAnimator.setInterpolator(new LinearInterpolator());
                expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float value = (Float) animation.getAnimatedValue();
                        guideView.setScaleX(value);
                        guideView.setScaleY(value);
                        guideView.setAlpha(value);
                        // collapsedView's alpha is driven only once the grow animator exists; the
                        // first shrink leaves the small view at its inflated alpha, and later
                        // shrinks fade it in from the 0 that growing left it at.
                        if (collapseAnimator != null) {
                            collapsedView.setAlpha(1.0f - value);
                        }
                    }
                });
                expandAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        // Shrinks rootView's window to 0x0 instead of removing it, so the view
                        // stays attached and the grow animation later takes the updateViewLayout
                        // branch.
                        rootParams.width = 0;
                        rootParams.height = 0;
                        try {
                            windowManager.updateViewLayout(rootView, rootParams);
                        } catch (Exception e) {
                            GuideLogger.report("guide_window_error", "update-closeView");
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        if (null == collapsedView) {
                            final Context context = AppContext.getContext();
                            collapsedView = LayoutInflater.from(context).inflate(LayoutResources.layoutGuideOpen, null);
                            final View confirm = collapsedView.findViewById(ViewIds.idConfirmButton);
                            // This cast needs the button background to be a GradientDrawable; its
                            // fill becomes the configured secondary color, and getConfig throws if
                            // GuideManager.init has not run.
                            GradientDrawable drawable = (GradientDrawable) confirm.getBackground();
                            drawable.setColor(GuideManager.getConfig().getSecondaryColor());
                            confirm.setBackground(drawable);
                            confirm.setOnClickListener(GuideWindow.this);
                            final ImageView iconView = (ImageView) collapsedView.findViewById(ViewIds.idIcon);
                            iconView.setImageResource(GuideManager.getConfig().getButtonIconRes());
                        }
                        iconParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        iconParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        try {
                            if (collapsedView.getParent() != null) {
                                windowManager.updateViewLayout(collapsedView, iconParams);
                            } else {
                                windowManager.addView(collapsedView, iconParams);
                            }
                        } catch (Exception e) {
                            GuideLogger.report("guide_window_error", "update-closeView");
                        }
                        // The guide's content is reset as it starts shrinking and is rebound by
                        // the grow animation's end callback.
                        guideView.reset();
                    }
                });
            }
            expandAnimator.start();
        } else if (v.getId() == ViewIds.idConfirmButton) {
            if (collapseAnimator == null) {
                collapseAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
                collapseAnimator.setDuration(300);
                collapseAnimator.setInterpolator(new LinearInterpolator());
                collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float value = (Float) animation.getAnimatedValue();
                        // Scale and alpha run as 1 minus value, so the guide grows from 0 to 1
                        // while collapsedView fades from 1 to 0.
                        guideView.setScaleX(1.0f - value);
                        guideView.setScaleY(1.0f - value);
                        guideView.setAlpha(1.0f - value);
                        collapsedView.setAlpha(value);
                    }
                });
                collapseAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        // The small view's window drops to 0x0 but stays attached, and it gets
                        // wrap-content size again on the next shrink.
                        iconParams.width = 0;
                        iconParams.height = 0;
                        if (collapsedView.getParent() != null) {
                            try {
                                windowManager.updateViewLayout(collapsedView, iconParams);
                            } catch (Exception e) {
                                GuideLogger.report("guide_window_error", "update-openView");
                            }
                        }
                        guideView.bind(permissionItem);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        try {
                            if (rootView.getParent() != null) {
                                windowManager.updateViewLayout(rootView, rootParams);
                            } else {
                                windowManager.addView(rootView, rootParams);
                            }
                        } catch (Exception e) {
                            GuideLogger.report("guide_window_error", "update-openView");
                        }
                    }
                });
            }
            collapseAnimator.start();
        }
    }

    @Override
    public void onGlobalLayout() {
        // Puts the scale pivot pivotOffset pixels in from the bottom-right corner of the measured
        // target; for example, a 1080x600 view at density 3.0 gets a pivot of (1012, 532).
        final View scale = rootView.findViewById(ViewIds.idScaleTarget);
        scale.setPivotX(scale.getWidth() - pivotOffset());
        scale.setPivotY(scale.getHeight() - pivotOffset());
        // The listener removes itself after the first layout pass, so the pivot is set once and is
        // not recomputed on later layouts.
        final ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Tears down both windows and both animators; afterwards rootParams and windowManager are
     * null, so the instance cannot show or resize windows again.
     */
    public void release() {
        if (guideView != null) {
            guideView.reset();
        }
        // Cancelling a running animator also runs its end callback, which uses rootView,
        // collapsedView, windowManager and guideView, so this has to happen before those fields
        // are cleared below.
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        if (rootView != null) {
            if (rootView.getParent() != null) {
                windowManager.removeViewImmediate(rootView);
            }
        }
        if (collapsedView != null) {
            if (collapsedView.getParent() != null) {
                windowManager.removeViewImmediate(collapsedView);
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Clearing the open button's listener drops rootView's reference back to this window, and
        // the GuideView inside it is detached before rootView is released.
        if (rootView != null) {
            final View open = rootView.findViewById(ViewIds.idOpenButton);
            open.setOnClickListener(null);
            final GuideView guide = (GuideView) rootView.findViewById(ViewIds.idScaleTarget);
            guide.detach();
            rootView = null;
        }
        if (collapsedView != null) {
            collapsedView = null;
        }
        permissionItem = null;
        rootParams = null;
        windowManager = null;
    }

    /**
     * Runs on the main looper, so its view changes happen on the UI thread whichever thread sends
     * the message. It handles only messages whose what equals 1001 and whose obj is a View,
     * resetting that view's scale and alpha to 1.
     */
    public static final class MessageHandler extends Handler {
        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                if (msg.obj instanceof View) {
                    final View view = (View) msg.obj;
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setAlpha(1.0f);
                }
            }
        }
    }
}
