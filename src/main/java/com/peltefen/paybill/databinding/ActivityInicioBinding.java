/*
 * Holds typed references to the ConstraintLayout root of layout activity_inicio and to six
 * children: a RelativeLayout, a FloatingActionButton, a SmoothBottomBar, a DrawerLayout, a
 * NavigationView and a FrameLayout. inflate builds the view tree without letting the inflater
 * attach it, optionally adds it to a parent, then hands it to bind. bind resolves each child by id
 * in declaration order. It either returns a complete instance or throws, naming the first missing
 * id.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.peltefen.paybill.R;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class ActivityInicioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adbottom;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final SmoothBottomBar customBottomBar;

  /**
   * Filled from the id drawer_layout, just as navView is filled from nav_view. The field names are
   * camel-case forms of those ids.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout parafrag;

  private ActivityInicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adbottom, @NonNull FloatingActionButton add,
      @NonNull SmoothBottomBar customBottomBar, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull FrameLayout parafrag) {
    this.rootView = rootView;
    this.adbottom = adbottom;
    this.add = add;
    this.customBottomBar = customBottomBar;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.parafrag = parafrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent. Attaching happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break means a lookup returned null. id then still holds that lookup's
    // id, which the code after the block reports.
    missingId: {
      id = R.id.adbottom;
      RelativeLayout adbottom = ViewBindings.findChildViewById(rootView, id);
      if (adbottom == null) {
        break missingId;
      }

      id = R.id.add;
      FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.customBottomBar;
      SmoothBottomBar customBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (customBottomBar == null) {
        break missingId;
      }

      // The layout id drawer_layout differs from the field name, and a failure here reports the id
      // name, not the field name.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.parafrag;
      FrameLayout parafrag = ViewBindings.findChildViewById(rootView, id);
      if (parafrag == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it must be a ConstraintLayout or the cast
      // throws.
      return new ActivityInicioBinding((ConstraintLayout) rootView, adbottom, add, customBottomBar,
          drawerLayout, navView, parafrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
