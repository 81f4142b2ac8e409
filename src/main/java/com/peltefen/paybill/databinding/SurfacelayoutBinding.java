/*
 * Gives typed access to the four child views of the surfacelayout layout, rooted in a
 * ConstraintLayout. Inflating and binding work the same way as in the other binding class: inflate
 * calls bind, and bind either returns a new immutable holder or throws, naming the first missing
 * id.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltefen.paybill.R;

@SuppressWarnings("all")
public final class SurfacelayoutBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout bloco;

  @NonNull
  public final Button paraOk;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Private, so only bind creates instances, and only with every child view found.
   */
  private SurfacelayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barcodeText,
      @NonNull LinearLayout bloco, @NonNull Button paraOk, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.bloco = bloco;
    this.paraOk = paraOk;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfacelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfacelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned view is always the layout's own root, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.surfacelayout, parent, false);
    // A null parent with attachToParent set to true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfacelayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is barcode_text, while the field is barcodeText; any rename must keep the
      // two in step.
      id = R.id.barcode_text;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.bloco;
      LinearLayout bloco = ViewBindings.findChildViewById(rootView, id);
      if (bloco == null) {
        break missingId;
      }

      id = R.id.paraOk;
      Button paraOk = ViewBindings.findChildViewById(rootView, id);
      if (paraOk == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new SurfacelayoutBinding((ConstraintLayout) rootView, barcodeText, bloco, paraOk,
          surfaceView);
    }
    // The id holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
