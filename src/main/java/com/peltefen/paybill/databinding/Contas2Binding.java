/*
 * Holds typed references to the ConstraintLayout root of layout contas2 and to five children: a
 * ProgressBar, a RecyclerView, a SwipeRefreshLayout and two TextViews. Its fields, types and
 * lookup order are the same as in ContasBinding; only the inflated layout resource differs.
 * inflate produces the tree and optionally attaches it through addView. bind resolves the children
 * and returns an instance or throws, naming the first absent id.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltefen.paybill.R;

public final class Contas2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progresso;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView vazio;

  private Contas2Binding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progresso,
      @NonNull RecyclerView recycle, @NonNull SwipeRefreshLayout swipe, @NonNull TextView total,
      @NonNull TextView vazio) {
    this.rootView = rootView;
    this.progresso = progresso;
    this.recycle = recycle;
    this.swipe = swipe;
    this.total = total;
    this.vazio = vazio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Contas2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Contas2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout contas2 is what sets this apart from ContasBinding. The parent supplies layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contas2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Contas2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order progresso, recycle, swipe, total, vazio. If recycle and vazio are
    // both missing, id is R.id.recycle when the block is left, so only that one is reported.
    missingId: {
      id = R.id.progresso;
      ProgressBar progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.vazio;
      TextView vazio = ViewBindings.findChildViewById(rootView, id);
      if (vazio == null) {
        break missingId;
      }

      // Every child was found, so no field of the instance is null. The cast requires the root to
      // be a ConstraintLayout.
      return new Contas2Binding((ConstraintLayout) rootView, progresso, recycle, swipe, total,
          vazio);
    }
    // The message carries the id's resource name rather than its number, so the missing view can
    // be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
