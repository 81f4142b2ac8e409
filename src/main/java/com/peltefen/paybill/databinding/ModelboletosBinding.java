/*
 * Holds typed references to the RelativeLayout root of layout modelboletos and to its children:
 * five TextViews, an ImageView, and the root itself again under the field quadro. inflate builds
 * the tree without letting the inflater attach it, optionally adds it to a parent, and passes it
 * to bind. bind looks up six children by id in order and throws, naming the first one absent.
 * Otherwise it returns an instance whose rootView and quadro are the same object.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltefen.paybill.R;

public final class ModelboletosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codigo;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView pagamento;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout quadro;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView valor;

  @NonNull
  public final TextView vencimento;

  private ModelboletosBinding(@NonNull RelativeLayout rootView, @NonNull TextView codigo,
      @NonNull ImageView menu, @NonNull TextView pagamento, @NonNull RelativeLayout quadro,
      @NonNull TextView titulo, @NonNull TextView valor, @NonNull TextView vencimento) {
    this.rootView = rootView;
    this.codigo = codigo;
    this.menu = menu;
    this.pagamento = pagamento;
    this.quadro = quadro;
    this.titulo = titulo;
    this.valor = valor;
    this.vencimento = vencimento;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelboletosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelboletosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modelboletos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelboletosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If menu is missing, id holds R.id.menu when the break lands after this block, and the checks
    // for pagamento through vencimento never run.
    missingId: {
      id = R.id.codigo;
      TextView codigo = ViewBindings.findChildViewById(rootView, id);
      if (codigo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pagamento;
      TextView pagamento = ViewBindings.findChildViewById(rootView, id);
      if (pagamento == null) {
        break missingId;
      }

      // quadro is the root view itself, so it is cast rather than searched for and needs no null
      // check. The cast throws if the root is not a RelativeLayout.
      RelativeLayout quadro = (RelativeLayout) rootView;

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      id = R.id.vencimento;
      TextView vencimento = ViewBindings.findChildViewById(rootView, id);
      if (vencimento == null) {
        break missingId;
      }

      // rootView is cast again here, which gives the same reference already stored as quadro.
      return new ModelboletosBinding((RelativeLayout) rootView, codigo, menu, pagamento, quadro,
          titulo, valor, vencimento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
