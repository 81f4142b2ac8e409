/*
 * Holds typed references to the RelativeLayout root of layout activity_mainonline and to its two
 * children, a ProgressBar and a RecyclerView. Both inflate overloads pass into bind. bind checks
 * the ProgressBar first, then the RecyclerView, and throws naming the first one missing.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltefen.paybill.R;

public final class ActivityMainonlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progresso;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMainonlineBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progresso, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progresso = progresso;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainonlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainonlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the layout root. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mainonline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainonlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With two lookups, R.id.progresso is reported whenever it is absent, including when both
    // views are missing, because that check runs first.
    missingId: {
      id = R.id.progresso;
      ProgressBar progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so the layout root must be one.
      return new ActivityMainonlineBinding((RelativeLayout) rootView, progresso, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
