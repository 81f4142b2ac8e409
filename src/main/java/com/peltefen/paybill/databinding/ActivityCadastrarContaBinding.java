/*
 * Holds typed references to the ConstraintLayout root of layout activity_cadastrar_conta and to
 * eight of its child views: three EditTexts, two Buttons, a CalendarView, a TextView and a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the instance only when every one is found; otherwise it throws, naming the
 * first id it could not find. The fields are final and set once in the private constructor, so
 * callers get instances only through inflate or bind.
 */
package com.peltefen.paybill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltefen.paybill.R;

public final class ActivityCadastrarContaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adbottom;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final EditText codigo;

  @NonNull
  public final EditText descricao;

  @NonNull
  public final Button lercodigo;

  @NonNull
  public final Button salvar;

  @NonNull
  public final EditText valor;

  @NonNull
  public final TextView vencimento;

  private ActivityCadastrarContaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adbottom, @NonNull CalendarView calendarView,
      @NonNull EditText codigo, @NonNull EditText descricao, @NonNull Button lercodigo,
      @NonNull Button salvar, @NonNull EditText valor, @NonNull TextView vencimento) {
    this.rootView = rootView;
    this.adbottom = adbottom;
    this.calendarView = calendarView;
    this.codigo = codigo;
    this.descricao = descricao;
    this.lercodigo = lercodigo;
    this.salvar = salvar;
    this.valor = valor;
    this.vencimento = vencimento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadastrarContaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastrarContaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout root and
    // not the parent. The parent only supplies layout parameters. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cadastrar_conta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadastrarContaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block and skips the return, landing on the error path with id still set
    // to the view that was not found. For example, if descricao is absent, id equals
    // R.id.descricao, and the lookups for lercodigo through vencimento never run.
    missingId: {
      id = R.id.adbottom;
      RelativeLayout adbottom = ViewBindings.findChildViewById(rootView, id);
      if (adbottom == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.codigo;
      EditText codigo = ViewBindings.findChildViewById(rootView, id);
      if (codigo == null) {
        break missingId;
      }

      id = R.id.descricao;
      EditText descricao = ViewBindings.findChildViewById(rootView, id);
      if (descricao == null) {
        break missingId;
      }

      id = R.id.lercodigo;
      Button lercodigo = ViewBindings.findChildViewById(rootView, id);
      if (lercodigo == null) {
        break missingId;
      }

      id = R.id.salvar;
      Button salvar = ViewBindings.findChildViewById(rootView, id);
      if (salvar == null) {
        break missingId;
      }

      id = R.id.valor;
      EditText valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      id = R.id.vencimento;
      TextView vencimento = ViewBindings.findChildViewById(rootView, id);
      if (vencimento == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so no field of the new instance is
      // null.
      return new ActivityCadastrarContaBinding((ConstraintLayout) rootView, adbottom, calendarView,
          codigo, descricao, lercodigo, salvar, valor, vencimento);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
