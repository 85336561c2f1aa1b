/*
 * Holds typed references to the views of the ticket_new layout, whose root is a CoordinatorLayout
 * and which includes a TicketView, a Guideline and two AppCompatTextView fields next to plain and
 * custom text views. The inflate overloads build the layout and pass its root to bind, which looks
 * up each required id in a fixed order and only then calls the private constructor. A null from
 * any lookup aborts construction with a NullPointerException naming that id, so a returned binding
 * has every field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextView;
import com.norledor.R;
import com.norledor.ticketview.TicketView;

/**
 * getRoot narrows the ViewBinding return type to CoordinatorLayout, so code holding the interface
 * gets a View while callers of this class get the layout type directly.
 */
public final class TicketNewBinding implements ViewBinding {
  /**
   * Stored from the cast in bind and handed out unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomTextView eventName;

  @NonNull
  public final ImageButton googlePassButton;

  @NonNull
  public final LinearLayout googlePassSection;

  /**
   * Typed as Guideline, so the view with id guideline must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Here how is a plain TextView, so any TextView subclass under that id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final TextView how;

  @NonNull
  public final RelativeLayout imagelayout;

  @NonNull
  public final LinearLayout infoSection3;

  @NonNull
  public final LinearLayout infoSection4;

  @NonNull
  public final LinearLayout infoSection5;

  @NonNull
  public final LinearLayout infoSectionHow;

  @NonNull
  public final LinearLayout infoSectionResell;

  @NonNull
  public final TextView nameontickettitle;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView texthow;

  /**
   * Both ticketAmount and ticketnumber require an AppCompatTextView; a plain TextView with either
   * id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView ticketAmount;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final AppCompatTextView ticketnumber;

  @NonNull
  public final CustomTextView ticketnumberintro;

  @NonNull
  public final CustomTextView tickets;

  @NonNull
  public final TextView tickettitle;

  @NonNull
  public final TextView tickettype;

  @NonNull
  public final TextView tickettypetitle;

  @NonNull
  public final TextView when;

  @NonNull
  public final TextView whentitle;

  /**
   * Called only from bind; the arguments there must match this parameter order, and since many
   * share the TextView or LinearLayout types, a swap between two of them would still compile.
   */
  private TicketNewBinding(@NonNull CoordinatorLayout rootView, @NonNull CustomTextView eventName,
      @NonNull ImageButton googlePassButton, @NonNull LinearLayout googlePassSection,
      @NonNull Guideline guideline, @NonNull TextView how, @NonNull RelativeLayout imagelayout,
      @NonNull LinearLayout infoSection3, @NonNull LinearLayout infoSection4,
      @NonNull LinearLayout infoSection5, @NonNull LinearLayout infoSectionHow,
      @NonNull LinearLayout infoSectionResell, @NonNull TextView nameontickettitle,
      @NonNull ImageView qrcode, @NonNull TextView texthow,
      @NonNull AppCompatTextView ticketAmount, @NonNull TicketView ticketView,
      @NonNull AppCompatTextView ticketnumber, @NonNull CustomTextView ticketnumberintro,
      @NonNull CustomTextView tickets, @NonNull TextView tickettitle, @NonNull TextView tickettype,
      @NonNull TextView tickettypetitle, @NonNull TextView when, @NonNull TextView whentitle) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.googlePassButton = googlePassButton;
    this.googlePassSection = googlePassSection;
    this.guideline = guideline;
    this.how = how;
    this.imagelayout = imagelayout;
    this.infoSection3 = infoSection3;
    this.infoSection4 = infoSection4;
    this.infoSection5 = infoSection5;
    this.infoSectionHow = infoSectionHow;
    this.infoSectionResell = infoSectionResell;
    this.nameontickettitle = nameontickettitle;
    this.qrcode = qrcode;
    this.texthow = texthow;
    this.ticketAmount = ticketAmount;
    this.ticketView = ticketView;
    this.ticketnumber = ticketnumber;
    this.ticketnumberintro = ticketnumberintro;
    this.tickets = tickets;
    this.tickettitle = tickettitle;
    this.tickettype = tickettype;
    this.tickettypetitle = tickettypetitle;
    this.when = when;
    this.whentitle = whentitle;
  }

  /**
   * Returns the very view given to bind, so listeners or changes applied to it affect the inflated
   * hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the view is left detached and its root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CoordinatorLayout itself, which bind
    // casts; passing the parent still lets it supply layout params for that root.
    View root = inflater.inflate(R.layout.ticket_new, parent, false);
    // A true attachToParent with a null parent fails at addView; the view is attached before bind
    // checks its children, so a later missing-id error leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup that returns null breaks out of this block to the throw below; falling through
    // to its end means none did.
    missingId: {
      id = R.id.eventName;
      // eventName is tried first, so a layout missing both eventName and whentitle reports
      // eventName.
      CustomTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.googlePassButton;
      ImageButton googlePassButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePassButton == null) {
        break missingId;
      }

      id = R.id.googlePassSection;
      LinearLayout googlePassSection = ViewBindings.findChildViewById(rootView, id);
      if (googlePassSection == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.how;
      TextView how = ViewBindings.findChildViewById(rootView, id);
      if (how == null) {
        break missingId;
      }

      id = R.id.imagelayout;
      RelativeLayout imagelayout = ViewBindings.findChildViewById(rootView, id);
      if (imagelayout == null) {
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
      TextView nameontickettitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ticketAmount;
      AppCompatTextView ticketAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketAmount == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.ticketnumber;
      AppCompatTextView ticketnumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumber == null) {
        break missingId;
      }

      id = R.id.ticketnumberintro;
      CustomTextView ticketnumberintro = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumberintro == null) {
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
      TextView tickettypetitle = ViewBindings.findChildViewById(rootView, id);
      if (tickettypetitle == null) {
        break missingId;
      }

      id = R.id.when;
      TextView when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      id = R.id.whentitle;
      TextView whentitle = ViewBindings.findChildViewById(rootView, id);
      if (whentitle == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout for this cast; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new TicketNewBinding((CoordinatorLayout) rootView, eventName, googlePassButton,
          googlePassSection, guideline, how, imagelayout, infoSection3, infoSection4, infoSection5,
          infoSectionHow, infoSectionResell, nameontickettitle, qrcode, texthow, ticketAmount,
          ticketView, ticketnumber, ticketnumberintro, tickets, tickettitle, tickettype,
          tickettypetitle, when, whentitle);
    }
    // Yields a name like "com.norledor:id/ticketView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is reassigned just before each lookup, it still holds the failing one when
    // control arrives here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
