/*
 * Connects MainActivity's annotated fields and click handlers to views in its layout. bind looks
 * up each view by id and assigns four fields on the target. It also installs debouncing click
 * listeners that call six target methods, and records those six clicked views in an InnerUnbinder.
 * The unbinder that bind returns is the handle for undoing all of this: its unbind nulls the
 * target's fields, removes the listeners, and may be called only once. createUnbinder is the point
 * where a subclass can supply its own unbinder.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrovo.bts.v.wallpaper.R;

public class MainActivity$$ViewBinder<T extends com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click view can be stored on it as soon as
    // it is found, because unbind needs those views later to detach their listeners.
    MainActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source instead of returning null. The
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.bg, "field 'mBackground'");
    // castView converts the found View to the declared type of the field it is assigned to, here
    // mBackground's type.
    target.mBackground = finder.castView(view, R.id.bg, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.lv_image, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_image, "field 'mListView'");
    // Views that only carry a click handler are not stored on the target, so the reference is kept
    // on the unbinder instead.
    view = finder.findRequiredView(source, R.id.btn_navigation, "method 'openDrawerMenu'");
    unbinder.btnNavigation = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls openDrawerMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawerMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more_app, "method 'moreApp'");
    unbinder.btnMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreApp();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_share, "method 'share'");
    unbinder.menuActionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_rate, "method 'rate'");
    unbinder.menuActionRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rate();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_privacy_policy, "method 'privatePolicy'");
    unbinder.menuActionPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privatePolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_action_disclaimer, "method 'disclaimer'");
    unbinder.menuActionDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disclaimer();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * target doubles as the "still bound" flag: it is non-null from construction until the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity> implements Unbinder {
    private T target;

    View btnNavigation;

    View btnMoreApp;

    View menuActionShare;

    View menuActionRate;

    View menuActionPrivacyPolicy;

    View menuActionDisclaimer;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only references and listeners are cleared; the views themselves stay in the activity's
     * layout.
     */
    protected void unbind(T target) {
      target.mBackground = null;

      target.mDrawer = null;

      target.mTvVersion = null;

      target.mListView = null;

      btnNavigation.setOnClickListener(null);

      btnMoreApp.setOnClickListener(null);

      menuActionShare.setOnClickListener(null);

      menuActionRate.setOnClickListener(null);

      menuActionPrivacyPolicy.setOnClickListener(null);

      menuActionDisclaimer.setOnClickListener(null);

    }
  }
}
