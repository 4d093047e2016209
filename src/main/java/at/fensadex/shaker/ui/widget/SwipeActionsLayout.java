/*
 * FrameLayout that turns horizontal drags into movement of the top view, with the menu view kept
 * flush against the top view's edge. The two children are found from styleable ids, and the menu's
 * side comes from its gravity. After the first layout, the menu is pushed off-screen and its
 * closed position is saved. onInterceptTouchEvent claims a gesture once it is horizontal and past
 * the touch slop. onTouchEvent then moves both views by each event's delta, and on release snap
 * animates them fully open or closed. lastX, lastY, startX and inDrag are shared between the two
 * touch methods.
 */
package at.fensadex.shaker.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import at.fensadex.shaker.R;

/**
 * Layout holding a top view and a menu view. Swiping the top view horizontally
 * reveals the menu on the side given by the menu view's gravity.
 */
public class SwipeActionsLayout extends FrameLayout {

    private final static String TAG = "SwipeActionsLayout";

    private final TimeInterpolator interpolator = new OvershootInterpolator();
    /**
     * Minimum total horizontal travel, in pixels, before a gesture counts as a drag.
     */
    private final int touchSlop;

    private final int menuViewId;
    private final int topViewId;
    private View menu;
    private View top;
    private boolean inDrag = false;
    private float lastX;
    private float lastY;
    private float startX;


    private boolean isMenuSetUp = false;
    /**
     * Menu's closed x position, recorded once in initMenuView. close and snapFromRight return the
     * menu to this value.
     */
    private float menuStartX = 0;
    private float parentWidth = 0;

    // 0 = left, 1 = right
    private int direction;

    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    private static final int ANIMATION_DURATION = 200;

    public SwipeActionsLayout(Context context) {
        this(context, null);
    }

    public SwipeActionsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both child ids default to -1 when the attribute is absent, in which case findViewById in
     * onFinishInflate finds no view.
     */
    public SwipeActionsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeActionContainer, defStyle, 0);
        menuViewId = a.getResourceId(R.styleable.SwipeActionContainer_menuView, -1);
        topViewId = a.getResourceId(R.styleable.SwipeActionContainer_topView, -1);
        a.recycle();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu = findViewById(menuViewId);
        top = findViewById(topViewId);

        final FrameLayout.LayoutParams layoutParams = (LayoutParams) menu.getLayoutParams();

        final int gravity = layoutParams.gravity;

        // The whole gravity value is compared, so a combined value such as LEFT with
        // CENTER_VERTICAL matches neither case and throws.
        switch (gravity) {
            case Gravity.LEFT:
                direction = LEFT;
                break;

            case Gravity.RIGHT:
                direction = RIGHT;
                break;

            default:
                throw new IllegalArgumentException("Set gravity to either LEFT or RIGHT in menu view");

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only once, after the first layout, because the menu's width and laid-out x are
        // known only then.
        if (!isMenuSetUp) {
            initMenuView();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = ev.getX();
                lastY = ev.getY();
                startX = lastX;
                break;
            }

            // lastX and lastY are not updated here, so xDiff and yDiff measure from the down
            // point. The gesture is claimed only when it is more horizontal than vertical and has
            // moved beyond touchSlop in total.
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float y = ev.getY();
                final float xDiff = Math.abs(x - lastX);
                final float yDiff = Math.abs(y - lastY);
                final float totalDistance = x - startX;
                if (xDiff <= yDiff) {
                    // leave vertical scrolling to the parent
                    return false;
                }
                if (Math.abs(totalDistance) <= touchSlop) {
                    return false;
                }
                inDrag = true;
                // Resets startX to the point where the drag was claimed, and stops the parent from
                // taking the rest of the gesture.
                startX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                inDrag = false;
                break;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                final float x = event.getX();
                final float y = event.getY();
                final float xDiff = Math.abs(x - lastX);
                final float yDiff = Math.abs(y - lastY);
                final float deltaX = x - lastX;
                float totalDistance = x - startX;

                // Starts a drag here too, for gestures that reach this method without having been
                // claimed in onInterceptTouchEvent.
                if (!inDrag && xDiff > yDiff && Math.abs(totalDistance) > touchSlop) {
                    inDrag = true;
                    startX = x;
                }

                if (inDrag) {
                    // Moves by the change since the previous event, not since the start, so the
                    // views follow the finger step by step.
                    scrollTopBy(deltaX);
                }

                lastX = x;
                lastY = y;

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                inDrag = false;
                snap();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        // Always true, so this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * For LEFT, the menu is placed one width left of 0. For RIGHT, it is moved one width further
     * right. For example, a 300 px menu laid out at x = 780 in a 1080 px parent moves to 1080,
     * just past the right edge.
     */
    private void initMenuView() {
        isMenuSetUp = true;
        if (direction == LEFT) {
            menu.setX(-menu.getWidth());
        } else {
            menu.setX(menu.getX() + menu.getWidth());
        }
        menuStartX = menu.getX();
        parentWidth = getWidth();
    }

    private void snap() {

        if (direction == LEFT) {
            snapFromLeft();
        } else {
            snapFromRight();
        }
    }

    /**
     * Puts the top view back at 0 and the menu back at menuStartX, either with the same 200 ms
     * overshoot animation or at once.
     */
    public void close(boolean animate) {
        if (animate) {
            ObjectAnimator top = ObjectAnimator.ofFloat(this.top, X, this.top.getX(), 0).setDuration(ANIMATION_DURATION);
            ObjectAnimator menu = ObjectAnimator.ofFloat(this.menu, X, this.menu.getX(), menuStartX).setDuration(ANIMATION_DURATION);

            top.setInterpolator(interpolator);
            menu.setInterpolator(interpolator);

            AnimatorSet as = new AnimatorSet();
            as.playTogether(top, menu);
            as.start();
        } else {
            this.top.setX(0);
            menu.setX(menuStartX);
        }
    }

    private void snapFromLeft() {
        float currentTop = top.getX();
        float currentMenu = menu.getX();
        ObjectAnimator top;
        ObjectAnimator menu;

        AnimatorSet as = new AnimatorSet();

        // Opens when the top view has moved at least half the menu width. getMeasuredWidth() / 2
        // is integer division. With a 300 px menu, top at 120 closes and top at 200 opens: top
        // goes to 300 and the menu goes to 0.
        if (Math.abs(currentTop) < Math.abs(this.menu.getMeasuredWidth() / 2)) {
            top = ObjectAnimator.ofFloat(this.top, X, currentTop, 0).setDuration(ANIMATION_DURATION);
            menu = ObjectAnimator.ofFloat(this.menu, X, currentMenu, 0 - this.menu.getMeasuredWidth()).setDuration(ANIMATION_DURATION);
        } else {
            top = ObjectAnimator.ofFloat(this.top, X, currentTop, this.menu.getMeasuredWidth()).setDuration(ANIMATION_DURATION);
            menu = ObjectAnimator.ofFloat(this.menu, X, currentMenu, 0).setDuration(ANIMATION_DURATION);
        }

        top.setInterpolator(interpolator);
        menu.setInterpolator(interpolator);
        as.playTogether(top, menu);
        as.start();
    }

    private void snapFromRight() {

        float currentTop = top.getX();
        float currentMenu = menu.getX();
        ObjectAnimator top;
        ObjectAnimator menu;

        AnimatorSet as = new AnimatorSet();

        // Mirror of snapFromLeft. With a 300 px menu, top at -200 is past half, so top goes to
        // -300 and the menu to parentWidth - 300. At -100, both views return to their closed
        // positions.
        if (Math.abs(currentTop) > Math.abs(this.menu.getMeasuredWidth() / 2)) {
            top = ObjectAnimator.ofFloat(this.top, X, currentTop, -this.menu.getMeasuredWidth()).setDuration(ANIMATION_DURATION);
            menu = ObjectAnimator.ofFloat(this.menu, X, currentMenu, parentWidth - this.menu.getMeasuredWidth()).setDuration(ANIMATION_DURATION);
        } else {
            top = ObjectAnimator.ofFloat(this.top, X, currentTop, 0).setDuration(ANIMATION_DURATION);
            menu = ObjectAnimator.ofFloat(this.menu, X, currentMenu, menuStartX).setDuration(ANIMATION_DURATION);
        }

        top.setInterpolator(interpolator);
        menu.setInterpolator(interpolator);
        as.playTogether(top, menu);
        as.start();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (this.direction == RIGHT) {
            Log.d(TAG, "canScrollHorizontally > direction: " + direction + " top.x: " + top.getX() + " min: " + -menu.getMeasuredWidth());
            boolean openCheck  = direction < 0 && top.getX() > -menu.getMeasuredWidth();
            boolean closeCheck = direction > 0 && top.getX() < 0;
            Log.d(TAG, "openCheck: " + openCheck + " closeCheck: " + closeCheck);
            return openCheck || closeCheck;

        } else {
            return true;
        }
    }

    private void scrollTopBy(float deltaX) {
        if (this.direction == LEFT) {
            scrollFromLeft(deltaX);
        } else {
            scrollFromRight(deltaX);
        }
    }

    /**
     * Keeps the top view between 0 and the menu width. The menu sits one menu-width to the left of
     * the top view, so their edges stay touching. For example, a 300 px menu with top at 100 puts
     * the menu at -200.
     */
    private void scrollFromLeft(float deltaX) {
        float targetX = top.getX() + deltaX;

        if (targetX < 0) {
            targetX = 0;
        } else if (targetX > menu.getMeasuredWidth()) {
            targetX = menu.getMeasuredWidth();
        }

        top.setX(targetX);
        menu.setX(targetX - menu.getWidth());
    }

    private void scrollFromRight(float deltaX) {
        // The new x is truncated to an int, then kept between -menu width and 0. The menu is
        // placed at the top view's right edge. For example, with a 1080 px top view at -100, the
        // menu goes to 980.
        int targetX = (int) (top.getX() + deltaX);
        int min = -menu.getMeasuredWidth();

        if (targetX > 0) {
            targetX = 0;
        } else if (targetX < min) {
            targetX = min;
        }

        top.setX(targetX);
        menu.setX(targetX + top.getWidth());
    }

}
