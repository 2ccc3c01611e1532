/*
 * Binding for the activity_picture_viewer layout that exposes one final field, the ViewPager,
 * stored by the subclass constructor. Every inflate and bind path ends in ViewDataBinding with
 * that layout's id; overloads without a component use DataBindingUtil's default, and those taking
 * one are deprecated.
 */
package com.zx.zhuangxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zx.zhuangxiu.R;

public abstract class ActivityPictureViewerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpPicture;

  /**
   * The subclass finds the ViewPager and passes it in; the field is final, so it never changes
   * after this.
   */
  protected ActivityPictureViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpPicture = vpPicture;
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Choose attachToRoot false when the caller adds the view itself, for example in a Fragment's
    // onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityPictureViewerBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPictureViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityPictureViewerBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, layout params on the layout's top view are not resolved against a parent.
    return (ActivityPictureViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_viewer, null, false, component);
  }

  /**
   * For a view already inflated from activity_picture_viewer; nothing is inflated again.
   */
  public static ActivityPictureViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityPictureViewerBinding#bind(View)}
   */
  @Deprecated
  public static ActivityPictureViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPictureViewerBinding)bind(component, view, R.layout.activity_picture_viewer);
  }
}
