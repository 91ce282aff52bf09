/*
 * Keeps a drawer-arrow icon and the navigation content description in step with a DrawerLayout.
 * The constructor picks a ToggleDelegate: with a toolbar it wraps the toolbar and routes its
 * navigation clicks to a NavigationClickListener, otherwise it asks the activity, which must
 * implement DelegateProvider. Drawer callbacks turn slide offsets and open or close events into
 * setPosition calls, which drive the arrow's progress and mirroring. Open and close events also
 * swap the description through the delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public DrawerArrowDrawable arrowDrawable;
    public boolean iconWarningShown;
    public final int openContentDescRes;
    public final int closeContentDescRes;
    public boolean isOpen = false;
    public final ToggleDelegate delegate;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openContentDescRes, int closeContentDescRes) {
        if (toolbar != null) {
            this.delegate = new ToolbarDrawerDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        } else {
            // Without a toolbar the activity is cast to DelegateProvider, so an activity that does
            // not implement it throws ClassCastException here.
            this.delegate = ((DrawerToggle.DelegateProvider) activity).getDelegate();
        }

        this.drawerLayout = drawerLayout;
        this.openContentDescRes = openContentDescRes;
        this.closeContentDescRes = closeContentDescRes;
        // The drawable is built from the delegate's themed context, so the delegate must be
        // assigned before this line.
        this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamps the offset into 0..1; for example 1.2 becomes 1.0 and -0.1 becomes 0.0.
        float glyphOffset = Math.min(1.0F, Math.max(0.0F, slideOffset));
        this.setPosition(glyphOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        this.setPosition(1.0F);
        // Once the drawer is open, the description offered is the one for closing it, and
        // onDrawerClosed does the reverse.
        this.delegate.setActionBarDescription(this.closeContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.setPosition(0.0F);
        this.delegate.setActionBarDescription(this.openContentDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Flip changes only at exactly 0 or 1 and keeps its last value mid-slide. The drawable
     * invalidates itself only when a value changes.
     */
    public final void setPosition(float position) {
        if (position == 1.0F) {
            this.arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0F) {
            this.arrowDrawable.setVerticalMirror(false);
        }

        this.arrowDrawable.setProgress(position);
    }

    /**
     * Delegate that drives a Toolbar directly; it snapshots the toolbar's icon and description at
     * construction, so a zero resource id can restore the original description.
     */
    public static class ToolbarDrawerDelegate implements DrawerToggle.ToggleDelegate {
        public final Toolbar toolbar;
        public final Drawable navIcon;
        public final CharSequence contentDesc;

        public ToolbarDrawerDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
            this.navIcon = toolbar.getNavigationIcon();
            this.contentDesc = toolbar.getNavigationContentDescription();
        }

        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            this.toolbar.setNavigationIcon(upDrawable);
            // A resource id of 0 means none, so the description captured at construction is
            // restored instead.
            if (contentDescRes == 0) {
                this.toolbar.setNavigationContentDescription(this.contentDesc);
            } else {
                this.toolbar.setNavigationContentDescription(contentDescRes);
            }

        }

        @Override
        public void setActionBarDescription(int contentDescRes) {
            if (contentDescRes == 0) {
                this.toolbar.setNavigationContentDescription(this.contentDesc);
            } else {
                this.toolbar.setNavigationContentDescription(contentDescRes);
            }

        }

        @Override
        public Drawable getThemeUpIndicator() {
            return this.navIcon;
        }

        @Override
        public Context getActionBarThemedContext() {
            return this.toolbar.getContext();
        }

        @Override
        public boolean canSetIndicator() {
            return true;
        }
    }

    public interface DelegateProvider {
        DrawerToggle.ToggleDelegate getDelegate();
    }

    /**
     * Bridge through which DrawerToggle reads the themed context and up indicator and writes the
     * navigation description.
     */
    public interface ToggleDelegate {
        Drawable getThemeUpIndicator();

        Context getActionBarThemedContext();

        boolean canSetIndicator();

        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);

        void setActionBarDescription(int contentDescRes);
    }
}
