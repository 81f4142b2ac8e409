/*
 * Holds typed references to the views of the otrosappmodel layout, so callers reach its buttons,
 * images, text fields and web view without repeated lookups. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order. It then either builds the object
 * through the private constructor or throws, naming the first id it could not find. No state is
 * shared: each call returns a new object whose fields never change after construction.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.peltefen.paybill.R;

@SuppressWarnings("all")
public final class OtrosappmodelBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child found by bind under the matching R.id, so none can be null
   * once the object exists.
   */
  @NonNull
  public final LinearLayout acao;

  @NonNull
  public final Button bloquear;

  @NonNull
  public final ImageView comSemSenha;

  @NonNull
  public final Button denunciante;

  @NonNull
  public final ImageView editar;

  @NonNull
  public final WebView fullWeb;

  @NonNull
  public final TextView idioma;

  @NonNull
  public final ImageView imagemPreview;

  @NonNull
  public final RelativeLayout imagemPreviewLayout;

  @NonNull
  public final ImageView lixeira;

  @NonNull
  public final TextView nome3;

  @NonNull
  public final TextView nomeAdimin;

  @NonNull
  public final TextView nomeGrupo;

  @NonNull
  public final RoundedImageView perfilImagem;

  @NonNull
  public final RelativeLayout quadro4;

  @NonNull
  public final TextView tempo;

  /**
   * Private, so instances come only from bind, and only after all seventeen views have been found.
   */
  private OtrosappmodelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout acao,
      @NonNull Button bloquear, @NonNull ImageView comSemSenha, @NonNull Button denunciante,
      @NonNull ImageView editar, @NonNull WebView fullWeb, @NonNull TextView idioma,
      @NonNull ImageView imagemPreview, @NonNull RelativeLayout imagemPreviewLayout,
      @NonNull ImageView lixeira, @NonNull TextView nome3, @NonNull TextView nomeAdimin,
      @NonNull TextView nomeGrupo, @NonNull RoundedImageView perfilImagem,
      @NonNull RelativeLayout quadro4, @NonNull TextView tempo) {
    this.rootView = rootView;
    this.acao = acao;
    this.bloquear = bloquear;
    this.comSemSenha = comSemSenha;
    this.denunciante = denunciante;
    this.editar = editar;
    this.fullWeb = fullWeb;
    this.idioma = idioma;
    this.imagemPreview = imagemPreview;
    this.imagemPreviewLayout = imagemPreviewLayout;
    this.lixeira = lixeira;
    this.nome3 = nome3;
    this.nomeAdimin = nomeAdimin;
    this.nomeGrupo = nomeGrupo;
    this.perfilImagem = perfilImagem;
    this.quadro4 = quadro4;
    this.tempo = tempo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static OtrosappmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtrosappmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // false here. With true, LayoutInflater would return the parent instead of the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.otrosappmodel, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtrosappmodelBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the id reported is the first missing one in this
      // order: if acao is present but bloquear is not, the error names bloquear.
      id = R.id.acao;
      LinearLayout acao = ViewBindings.findChildViewById(rootView, id);
      if (acao == null) {
        break missingId;
      }

      id = R.id.bloquear;
      Button bloquear = ViewBindings.findChildViewById(rootView, id);
      if (bloquear == null) {
        break missingId;
      }

      id = R.id.comSemSenha;
      ImageView comSemSenha = ViewBindings.findChildViewById(rootView, id);
      if (comSemSenha == null) {
        break missingId;
      }

      id = R.id.denunciante;
      Button denunciante = ViewBindings.findChildViewById(rootView, id);
      if (denunciante == null) {
        break missingId;
      }

      id = R.id.editar;
      ImageView editar = ViewBindings.findChildViewById(rootView, id);
      if (editar == null) {
        break missingId;
      }

      id = R.id.fullWeb;
      WebView fullWeb = ViewBindings.findChildViewById(rootView, id);
      if (fullWeb == null) {
        break missingId;
      }

      id = R.id.idioma;
      TextView idioma = ViewBindings.findChildViewById(rootView, id);
      if (idioma == null) {
        break missingId;
      }

      id = R.id.imagemPreview;
      ImageView imagemPreview = ViewBindings.findChildViewById(rootView, id);
      if (imagemPreview == null) {
        break missingId;
      }

      id = R.id.imagemPreviewLayout;
      RelativeLayout imagemPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagemPreviewLayout == null) {
        break missingId;
      }

      id = R.id.lixeira;
      ImageView lixeira = ViewBindings.findChildViewById(rootView, id);
      if (lixeira == null) {
        break missingId;
      }

      id = R.id.nome3;
      TextView nome3 = ViewBindings.findChildViewById(rootView, id);
      if (nome3 == null) {
        break missingId;
      }

      id = R.id.nomeAdimin;
      TextView nomeAdimin = ViewBindings.findChildViewById(rootView, id);
      if (nomeAdimin == null) {
        break missingId;
      }

      id = R.id.nomeGrupo;
      TextView nomeGrupo = ViewBindings.findChildViewById(rootView, id);
      if (nomeGrupo == null) {
        break missingId;
      }

      id = R.id.perfilImagem;
      // The requested type is inferred from the variable, so a view with this id but of another
      // class fails with a ClassCastException, not with the missing-view error.
      RoundedImageView perfilImagem = ViewBindings.findChildViewById(rootView, id);
      if (perfilImagem == null) {
        break missingId;
      }

      id = R.id.quadro4;
      RelativeLayout quadro4 = ViewBindings.findChildViewById(rootView, id);
      if (quadro4 == null) {
        break missingId;
      }

      id = R.id.tempo;
      TextView tempo = ViewBindings.findChildViewById(rootView, id);
      if (tempo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast fails if the root view is not a
      // LinearLayout.
      return new OtrosappmodelBinding((LinearLayout) rootView, acao, bloquear, comSemSenha,
          denunciante, editar, fullWeb, idioma, imagemPreview, imagemPreviewLayout, lixeira, nome3,
          nomeAdimin, nomeGrupo, perfilImagem, quadro4, tempo);
    }
    // Turns the numeric id into its full resource name, so the message shows the readable name and
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
