/*
 * Wraps the picture viewer layout, whose only named view is a PhotoView kept in pvView. Static
 * factories either inflate that layout or bind an already inflated root. The plain overloads
 * supply the default binding component and forward to the deprecated ones, which go through
 * ViewDataBinding with the fixed picture viewer resource.
 */
package com.zx.zhuangxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zx.zhuangxiu.R;

public abstract class FragmentPictureViewerBinding extends ViewDataBinding {
  /**
   * PhotoView from the chrisbanes photoview library; it is set once in the constructor and never
   * replaced.
   */
  @NonNull
  public final PhotoView pvView;

  protected FragmentPictureViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView pvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvView = pvView;
  }

  @NonNull
  public static FragmentPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentPictureViewerBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPictureViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentPictureViewerBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the detached root later.
    return (FragmentPictureViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_viewer, null, false, component);
  }

  public static FragmentPictureViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentPictureViewerBinding#bind(View)}
   */
  @Deprecated
  public static FragmentPictureViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated elsewhere; the cast assumes the picture viewer resource maps to this
    // binding class.
    return (FragmentPictureViewerBinding)bind(component, view, R.layout.fragment_picture_viewer);
  }
}
