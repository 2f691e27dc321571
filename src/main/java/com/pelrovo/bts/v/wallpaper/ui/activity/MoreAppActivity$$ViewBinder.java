/*
 * Binds MoreAppActivity's toolbar and app list fields to the views with ids toolbar and lv_app. It
 * returns an unbinder that nulls both fields and can be used once. No click listeners are
 * attached, so the unbinder holds only the target.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrovo.bts.v.wallpaper.R;

public class MoreAppActivity$$ViewBinder<T extends com.pelrovo.bts.v.wallpaper.ui.activity.MoreAppActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups only to be returned; no views are recorded on it.
    MoreAppActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lv_app, "field 'mLvApp'");
    target.mLvApp = finder.castView(view, R.id.lv_app, "field 'mLvApp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrovo.bts.v.wallpaper.ui.activity.MoreAppActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after a first unbind, so a repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;

      target.mLvApp = null;

    }
  }
}
