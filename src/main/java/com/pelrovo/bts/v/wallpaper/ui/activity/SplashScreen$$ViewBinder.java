/*
 * Binds SplashScreen's mBackground field to the view with id bg. It returns an unbinder that nulls
 * that field and throws if unbind is called a second time.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrovo.bts.v.wallpaper.R;

public class SplashScreen$$ViewBinder<T extends com.pelrovo.bts.v.wallpaper.ui.activity.SplashScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder records no views because this screen has no click handlers.
    SplashScreen$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bg, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.bg, "field 'mBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrovo.bts.v.wallpaper.ui.activity.SplashScreen> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks bindings that were already cleared by an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBackground = null;

    }
  }
}
