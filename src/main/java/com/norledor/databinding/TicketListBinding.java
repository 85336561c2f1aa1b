/*
 * Holds typed references to the views of the ticket_list layout so callers can reach each one
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind,
 * or bind can be called directly on a view that is already inflated. bind resolves every required
 * id in a fixed order and only then calls the private constructor, so a constructed instance never
 * has a null field. If any id is not found, no instance is created and a NullPointerException
 * naming the first absent id is thrown instead.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextView;
import com.norledor.R;

/**
 * Implements ViewBinding, whose getRoot here returns the LinearLayout at the top of the layout
 * rather than a plain View.
 */
public final class TicketListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor; because bind refuses to build an
   * instance while any lookup returns null, these are never null on a constructed binding.
   */
  @NonNull
  public final ImageButton googlePassButton;

  @NonNull
  public final LinearLayout googlePassSection;

  /**
   * The declared type fixes what class the view with id how must have; if the layout holds a view
   * of an unrelated class under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView how;

  @NonNull
  public final RelativeLayout imagelayout;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final LinearLayout infoSection2;

  @NonNull
  public final LinearLayout infoSection3;

  @NonNull
  public final LinearLayout infoSection4;

  @NonNull
  public final LinearLayout infoSection5;

  @NonNull
  public final LinearLayout infoSection6;

  @NonNull
  public final LinearLayout infoSectionHow;

  @NonNull
  public final LinearLayout infoSectionResell;

  @NonNull
  public final CustomTextView nameontickettitle;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView texthow;

  @NonNull
  public final TextView ticketnumber;

  @NonNull
  public final CustomTextView ticketnumberintro;

  @NonNull
  public final CustomTextView ticketnumbertitle;

  @NonNull
  public final CustomTextView ticketnumbertitle2;

  @NonNull
  public final CustomTextView tickets;

  @NonNull
  public final TextView tickettitle;

  @NonNull
  public final TextView tickettype;

  @NonNull
  public final CustomTextView tickettypetitle;

  @NonNull
  public final TextView when;

  @NonNull
  public final CustomTextView whentitle;

  /**
   * Only bind calls this, after every argument has been found, so the arguments there must stay in
   * this parameter order; many parameters share the LinearLayout, TextView or CustomTextView
   * types, so two swapped arguments of the same type would still compile.
   */
  private TicketListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton googlePassButton,
      @NonNull LinearLayout googlePassSection, @NonNull CustomTextView how,
      @NonNull RelativeLayout imagelayout, @NonNull LinearLayout infoSection,
      @NonNull LinearLayout infoSection2, @NonNull LinearLayout infoSection3,
      @NonNull LinearLayout infoSection4, @NonNull LinearLayout infoSection5,
      @NonNull LinearLayout infoSection6, @NonNull LinearLayout infoSectionHow,
      @NonNull LinearLayout infoSectionResell, @NonNull CustomTextView nameontickettitle,
      @NonNull ImageView qrcode, @NonNull TextView texthow, @NonNull TextView ticketnumber,
      @NonNull CustomTextView ticketnumberintro, @NonNull CustomTextView ticketnumbertitle,
      @NonNull CustomTextView ticketnumbertitle2, @NonNull CustomTextView tickets,
      @NonNull TextView tickettitle, @NonNull TextView tickettype,
      @NonNull CustomTextView tickettypetitle, @NonNull TextView when,
      @NonNull CustomTextView whentitle) {
    this.rootView = rootView;
    this.googlePassButton = googlePassButton;
    this.googlePassSection = googlePassSection;
    this.how = how;
    this.imagelayout = imagelayout;
    this.infoSection = infoSection;
    this.infoSection2 = infoSection2;
    this.infoSection3 = infoSection3;
    this.infoSection4 = infoSection4;
    this.infoSection5 = infoSection5;
    this.infoSection6 = infoSection6;
    this.infoSectionHow = infoSectionHow;
    this.infoSectionResell = infoSectionResell;
    this.nameontickettitle = nameontickettitle;
    this.qrcode = qrcode;
    this.texthow = texthow;
    this.ticketnumber = ticketnumber;
    this.ticketnumberintro = ticketnumberintro;
    this.ticketnumbertitle = ticketnumbertitle;
    this.ticketnumbertitle2 = ticketnumbertitle2;
    this.tickets = tickets;
    this.tickettitle = tickettitle;
    this.tickettype = tickettype;
    this.tickettypetitle = tickettypetitle;
    this.when = when;
    this.whentitle = whentitle;
  }

  /**
   * Returns the very view that bind received, so changes made through it show in the live
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout params from
   * any container and the caller must add it somewhere to display it.
   */
  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because with true
    // LayoutInflater returns the parent instead of the inflated view, and bind would then search
    // and cast the wrong view; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.ticket_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the view is added before bind runs, so a missing-id error is thrown after it is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup jumps straight to the code after this block while id still holds the value
    // just tried; reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.googlePassButton;
      // Lookups run in this order, so when several views are absent the message names the earliest
      // one; for example, if both googlePassButton and qrcode are missing, the error names
      // googlePassButton.
      ImageButton googlePassButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePassButton == null) {
        break missingId;
      }

      id = R.id.googlePassSection;
      LinearLayout googlePassSection = ViewBindings.findChildViewById(rootView, id);
      if (googlePassSection == null) {
        break missingId;
      }

      id = R.id.how;
      CustomTextView how = ViewBindings.findChildViewById(rootView, id);
      if (how == null) {
        break missingId;
      }

      id = R.id.imagelayout;
      RelativeLayout imagelayout = ViewBindings.findChildViewById(rootView, id);
      if (imagelayout == null) {
        break missingId;
      }

      id = R.id.infoSection;
      LinearLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.infoSection2;
      LinearLayout infoSection2 = ViewBindings.findChildViewById(rootView, id);
      if (infoSection2 == null) {
        break missingId;
      }

      id = R.id.infoSection3;
      LinearLayout infoSection3 = ViewBindings.findChildViewById(rootView, id);
      if (infoSection3 == null) {
        break missingId;
      }

      id = R.id.infoSection4;
      LinearLayout infoSection4 = ViewBindings.findChildViewById(rootView, id);
      if (infoSection4 == null) {
        break missingId;
      }

      id = R.id.infoSection5;
      LinearLayout infoSection5 = ViewBindings.findChildViewById(rootView, id);
      if (infoSection5 == null) {
        break missingId;
      }

      id = R.id.infoSection6;
      LinearLayout infoSection6 = ViewBindings.findChildViewById(rootView, id);
      if (infoSection6 == null) {
        break missingId;
      }

      id = R.id.infoSectionHow;
      LinearLayout infoSectionHow = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionHow == null) {
        break missingId;
      }

      id = R.id.infoSectionResell;
      LinearLayout infoSectionResell = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionResell == null) {
        break missingId;
      }

      id = R.id.nameontickettitle;
      CustomTextView nameontickettitle = ViewBindings.findChildViewById(rootView, id);
      if (nameontickettitle == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.texthow;
      TextView texthow = ViewBindings.findChildViewById(rootView, id);
      if (texthow == null) {
        break missingId;
      }

      id = R.id.ticketnumber;
      TextView ticketnumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumber == null) {
        break missingId;
      }

      id = R.id.ticketnumberintro;
      CustomTextView ticketnumberintro = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumberintro == null) {
        break missingId;
      }

      id = R.id.ticketnumbertitle;
      CustomTextView ticketnumbertitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumbertitle == null) {
        break missingId;
      }

      id = R.id.ticketnumbertitle2;
      CustomTextView ticketnumbertitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumbertitle2 == null) {
        break missingId;
      }

      id = R.id.tickets;
      CustomTextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.tickettitle;
      TextView tickettitle = ViewBindings.findChildViewById(rootView, id);
      if (tickettitle == null) {
        break missingId;
      }

      id = R.id.tickettype;
      TextView tickettype = ViewBindings.findChildViewById(rootView, id);
      if (tickettype == null) {
        break missingId;
      }

      id = R.id.tickettypetitle;
      CustomTextView tickettypetitle = ViewBindings.findChildViewById(rootView, id);
      if (tickettypetitle == null) {
        break missingId;
      }

      id = R.id.when;
      TextView when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      id = R.id.whentitle;
      CustomTextView whentitle = ViewBindings.findChildViewById(rootView, id);
      if (whentitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another class makes
      // bind throw ClassCastException here rather than the NullPointerException below.
      return new TicketListBinding((LinearLayout) rootView, googlePassButton, googlePassSection,
          how, imagelayout, infoSection, infoSection2, infoSection3, infoSection4, infoSection5,
          infoSection6, infoSectionHow, infoSectionResell, nameontickettitle, qrcode, texthow,
          ticketnumber, ticketnumberintro, ticketnumbertitle, ticketnumbertitle2, tickets,
          tickettitle, tickettype, tickettypetitle, when, whentitle);
    }
    // The name has the form package:type/entry, e.g. "com.norledor:id/qrcode" when the qrcode
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id is the first lookup that returned null, and the message
    // carries the full resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
