/*
 * Binds the views of the activity_ticket layout to typed final fields, so callers reach each view
 * without calling findViewById themselves. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root view straight to
 * bind. bind looks up the child ids one by one in a fixed order, and the root itself is taken by a
 * cast rather than a lookup. The first id that cannot be found ends the lookup and is reported by
 * its resource name in a NullPointerException. The private constructor runs only after every
 * lookup has succeeded, so a binding that is returned never holds a null view.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextView;
import com.norledor.NonScrollListView;
import com.norledor.R;

public final class ActivityTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it is
   * the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from a view found under the root by its id, with the field
   * type matching the cast bind applied; changing a view's class in the layout without matching it
   * here makes bind fail at runtime rather than at compile time.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final ConstraintLayout agesection;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonCalendar;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonResell;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final Button buttonViewTickets1;

  @NonNull
  public final Button buttonViewTickets2;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Not looked up like the others: bind assigns the root view itself to this field, so container
   * and getRoot() always refer to one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoSectionResell;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutAge;

  @NonNull
  public final LinearLayout linearLayoutAge2;

  @NonNull
  public final LinearLayout linearLayoutButton1;

  @NonNull
  public final LinearLayout linearLayoutCalendar;

  @NonNull
  public final LinearLayout linearLayoutLiveStreamInstructions;

  @NonNull
  public final LinearLayout linearLayoutLiveStreamURL;

  @NonNull
  public final LinearLayout linearLayoutMessage;

  @NonNull
  public final LinearLayout linearLayoutMessage2;

  @NonNull
  public final LinearLayout linearLayoutMessageLiveStreamInstructions;

  @NonNull
  public final LinearLayout linearLayoutMessageLiveStreamURL;

  @NonNull
  public final LinearLayout linearLayoutOrderId;

  @NonNull
  public final LinearLayout linearLayoutOrderId2;

  @NonNull
  public final LinearLayout linearLayoutOtherInformation;

  @NonNull
  public final LinearLayout linearLayoutOtherInformation2;

  @NonNull
  public final LinearLayout linearLayoutTerms;

  @NonNull
  public final LinearLayout linearLayoutTerms2;

  @NonNull
  public final LinearLayout linearLayoutTickets1;

  @NonNull
  public final LinearLayout linearLayoutTickets2;

  @NonNull
  public final LinearLayout linearLayoutWhere;

  @NonNull
  public final LinearLayout linearLayoutWhere2;

  @NonNull
  public final LinearLayout linearLayoutWho;

  @NonNull
  public final LinearLayout linearLayoutWho10;

  @NonNull
  public final LinearLayout linearLayoutWho2;

  @NonNull
  public final LinearLayout linearLayoutWho3;

  @NonNull
  public final LinearLayout linearLayoutWho4;

  @NonNull
  public final TextView liveStreamInstructions;

  @NonNull
  public final ConstraintLayout liveStreamInstructionsSection;

  @NonNull
  public final TextView liveStreamURL;

  @NonNull
  public final ConstraintLayout liveStreamURLSection;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout messagesection;

  /**
   * Filled from the id my_toolbar; the field name is the camel-case form of that id, which matters
   * when searching the layout for it.
   */
  @NonNull
  public final Toolbar myToolbar;

  /**
   * Declared as the app's own CustomTextView, so the view with id name in the layout must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CustomTextView name;

  @NonNull
  public final TextView orderId;

  /**
   * Typed as plain View because only View behaviour is needed from it; any view class placed under
   * this id in the layout satisfies bind.
   */
  @NonNull
  public final View orderdivider;

  @NonNull
  public final View orderdivider2;

  @NonNull
  public final ConstraintLayout orderidsection;

  @NonNull
  public final TextView orderidtitle;

  @NonNull
  public final CustomTextView ordertitle;

  @NonNull
  public final ConstraintLayout organisedsection;

  @NonNull
  public final TextView otherInformation;

  @NonNull
  public final ConstraintLayout othersection;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Filled from the id terms_list and typed as the app's NonScrollListView, so the layout must use
   * that class for this id.
   */
  @NonNull
  public final NonScrollListView termsList;

  @NonNull
  public final ConstraintLayout termssection;

  @NonNull
  public final TextView ticketnumber;

  @NonNull
  public final CustomTextView tickets;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView where;

  @NonNull
  public final ConstraintLayout wheresection;

  @NonNull
  public final TextView who;

  @NonNull
  public final TextView who3;

  @NonNull
  public final TextView whoaddname;

  @NonNull
  public final TextView whoname;

  @NonNull
  public final ConstraintLayout whosection;

  /**
   * Only ever called from bind, after every view has been found, so each argument is already known
   * to be non-null; the order of parameters must match the argument order at the single call site.
   */
  private ActivityTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull TextView ageInfo, @NonNull ConstraintLayout agesection, @NonNull Button buttonBack,
      @NonNull Button buttonCalendar, @NonNull Button buttonCancel, @NonNull Button buttonContact,
      @NonNull Button buttonResell, @NonNull Button buttonShare, @NonNull Button buttonViewTickets1,
      @NonNull Button buttonViewTickets2, @NonNull LinearLayout buttons,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull ImageView image,
      @NonNull LinearLayout infoSectionResell, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout linearLayoutAge, @NonNull LinearLayout linearLayoutAge2,
      @NonNull LinearLayout linearLayoutButton1, @NonNull LinearLayout linearLayoutCalendar,
      @NonNull LinearLayout linearLayoutLiveStreamInstructions,
      @NonNull LinearLayout linearLayoutLiveStreamURL, @NonNull LinearLayout linearLayoutMessage,
      @NonNull LinearLayout linearLayoutMessage2,
      @NonNull LinearLayout linearLayoutMessageLiveStreamInstructions,
      @NonNull LinearLayout linearLayoutMessageLiveStreamURL,
      @NonNull LinearLayout linearLayoutOrderId, @NonNull LinearLayout linearLayoutOrderId2,
      @NonNull LinearLayout linearLayoutOtherInformation,
      @NonNull LinearLayout linearLayoutOtherInformation2, @NonNull LinearLayout linearLayoutTerms,
      @NonNull LinearLayout linearLayoutTerms2, @NonNull LinearLayout linearLayoutTickets1,
      @NonNull LinearLayout linearLayoutTickets2, @NonNull LinearLayout linearLayoutWhere,
      @NonNull LinearLayout linearLayoutWhere2, @NonNull LinearLayout linearLayoutWho,
      @NonNull LinearLayout linearLayoutWho10, @NonNull LinearLayout linearLayoutWho2,
      @NonNull LinearLayout linearLayoutWho3, @NonNull LinearLayout linearLayoutWho4,
      @NonNull TextView liveStreamInstructions,
      @NonNull ConstraintLayout liveStreamInstructionsSection, @NonNull TextView liveStreamURL,
      @NonNull ConstraintLayout liveStreamURLSection, @NonNull ImageView logo,
      @NonNull TextView message, @NonNull ConstraintLayout messagesection,
      @NonNull Toolbar myToolbar, @NonNull CustomTextView name, @NonNull TextView orderId,
      @NonNull View orderdivider, @NonNull View orderdivider2,
      @NonNull ConstraintLayout orderidsection, @NonNull TextView orderidtitle,
      @NonNull CustomTextView ordertitle, @NonNull ConstraintLayout organisedsection,
      @NonNull TextView otherInformation, @NonNull ConstraintLayout othersection,
      @NonNull ScrollView scrollView2, @NonNull NonScrollListView termsList,
      @NonNull ConstraintLayout termssection, @NonNull TextView ticketnumber,
      @NonNull CustomTextView tickets, @NonNull TextView txtLocation, @NonNull TextView where,
      @NonNull ConstraintLayout wheresection, @NonNull TextView who, @NonNull TextView who3,
      @NonNull TextView whoaddname, @NonNull TextView whoname,
      @NonNull ConstraintLayout whosection) {
    // Plain field assignments with no checks: the constructor trusts bind to have validated every
    // view, including that rootView is a ConstraintLayout.
    this.rootView = rootView;
    this.age = age;
    this.ageInfo = ageInfo;
    this.agesection = agesection;
    this.buttonBack = buttonBack;
    this.buttonCalendar = buttonCalendar;
    this.buttonCancel = buttonCancel;
    this.buttonContact = buttonContact;
    this.buttonResell = buttonResell;
    this.buttonShare = buttonShare;
    this.buttonViewTickets1 = buttonViewTickets1;
    this.buttonViewTickets2 = buttonViewTickets2;
    this.buttons = buttons;
    this.container = container;
    this.date = date;
    this.image = image;
    this.infoSectionResell = infoSectionResell;
    this.linearLayout = linearLayout;
    this.linearLayoutAge = linearLayoutAge;
    this.linearLayoutAge2 = linearLayoutAge2;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutCalendar = linearLayoutCalendar;
    this.linearLayoutLiveStreamInstructions = linearLayoutLiveStreamInstructions;
    this.linearLayoutLiveStreamURL = linearLayoutLiveStreamURL;
    this.linearLayoutMessage = linearLayoutMessage;
    this.linearLayoutMessage2 = linearLayoutMessage2;
    this.linearLayoutMessageLiveStreamInstructions = linearLayoutMessageLiveStreamInstructions;
    this.linearLayoutMessageLiveStreamURL = linearLayoutMessageLiveStreamURL;
    this.linearLayoutOrderId = linearLayoutOrderId;
    this.linearLayoutOrderId2 = linearLayoutOrderId2;
    this.linearLayoutOtherInformation = linearLayoutOtherInformation;
    this.linearLayoutOtherInformation2 = linearLayoutOtherInformation2;
    this.linearLayoutTerms = linearLayoutTerms;
    this.linearLayoutTerms2 = linearLayoutTerms2;
    this.linearLayoutTickets1 = linearLayoutTickets1;
    this.linearLayoutTickets2 = linearLayoutTickets2;
    this.linearLayoutWhere = linearLayoutWhere;
    this.linearLayoutWhere2 = linearLayoutWhere2;
    this.linearLayoutWho = linearLayoutWho;
    this.linearLayoutWho10 = linearLayoutWho10;
    this.linearLayoutWho2 = linearLayoutWho2;
    this.linearLayoutWho3 = linearLayoutWho3;
    this.linearLayoutWho4 = linearLayoutWho4;
    this.liveStreamInstructions = liveStreamInstructions;
    this.liveStreamInstructionsSection = liveStreamInstructionsSection;
    this.liveStreamURL = liveStreamURL;
    this.liveStreamURLSection = liveStreamURLSection;
    this.logo = logo;
    this.message = message;
    this.messagesection = messagesection;
    this.myToolbar = myToolbar;
    this.name = name;
    this.orderId = orderId;
    this.orderdivider = orderdivider;
    this.orderdivider2 = orderdivider2;
    this.orderidsection = orderidsection;
    this.orderidtitle = orderidtitle;
    this.ordertitle = ordertitle;
    this.organisedsection = organisedsection;
    this.otherInformation = otherInformation;
    this.othersection = othersection;
    this.scrollView2 = scrollView2;
    this.termsList = termsList;
    this.termssection = termssection;
    this.ticketnumber = ticketnumber;
    this.tickets = tickets;
    this.txtLocation = txtLocation;
    this.where = where;
    this.wheresection = wheresection;
    this.who = who;
    this.who3 = who3;
    this.whoaddname = whoaddname;
    this.whoname = whoname;
    this.whosection = whosection;
  }

  /**
   * Returns the view the binding was built from, the one that was inflated or passed to bind; this
   * is the view an activity would hand to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: passes null and false, so the layout is inflated without a
   * parent to supply layout params and is not attached anywhere; the caller adds the root to the
   * screen later.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_ticket and binds it; when attachToParent is true the caller must pass a
   * non-null parent, because the method calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when the caller asked to attach: a non-null parent still lets
    // LayoutInflater build layout params from it for the root, while the attaching is done
    // separately below so the inflated layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    // Adds the new root as the last child of parent, using the layout params LayoutInflater
    // produced from that same parent; with attachToParent false the parent is only used for those
    // params and is left unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks one of the ids fails at inflate time
    // with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on a view hierarchy that is already inflated, for example one set by an activity or
   * built elsewhere; the view passed in must be the layout's root, a ConstraintLayout, and must
   * contain every id looked up below, otherwise the method throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Labeled block used as a single exit for all lookups: each failed check runs break with the
    // offending id still stored in id, control jumps past the return to the error code, and a
    // successful pass never reaches that code because it returns from inside the block.
    missingId: {
      // Lookups run in the alphabetical order of the field names, so when several views are
      // missing only the first in that order is named in the exception, for example a layout
      // lacking both date and logo reports date.
      id = R.id.age;
      // findChildViewById searches the hierarchy below rootView for the id and returns null when
      // nothing matches; the generic return type is cast to the declared local type, so a match of
      // the wrong class fails with a ClassCastException here rather than with the missing-view
      // message.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageInfo;
      TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.agesection;
      ConstraintLayout agesection = ViewBindings.findChildViewById(rootView, id);
      if (agesection == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCalendar;
      Button buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonResell;
      Button buttonResell = ViewBindings.findChildViewById(rootView, id);
      if (buttonResell == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonViewTickets1;
      Button buttonViewTickets1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewTickets1 == null) {
        break missingId;
      }

      id = R.id.buttonViewTickets2;
      Button buttonViewTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewTickets2 == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only search below the root;
      // if rootView is not a ConstraintLayout this throws a ClassCastException, and only after the
      // twelve lookups above have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; from here on the pattern is the same, each id is
      // written to id before its search so the error path always names the view that failed.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoSectionResell;
      LinearLayout infoSectionResell = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionResell == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutAge;
      LinearLayout linearLayoutAge = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAge == null) {
        break missingId;
      }

      id = R.id.linearLayoutAge2;
      LinearLayout linearLayoutAge2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAge2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton1;
      LinearLayout linearLayoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCalendar;
      LinearLayout linearLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.linearLayoutLiveStreamInstructions;
      LinearLayout linearLayoutLiveStreamInstructions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLiveStreamInstructions == null) {
        break missingId;
      }

      id = R.id.linearLayoutLiveStreamURL;
      LinearLayout linearLayoutLiveStreamURL = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLiveStreamURL == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessage;
      LinearLayout linearLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessage == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessage2;
      LinearLayout linearLayoutMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessage2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessageLiveStreamInstructions;
      LinearLayout linearLayoutMessageLiveStreamInstructions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessageLiveStreamInstructions == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessageLiveStreamURL;
      LinearLayout linearLayoutMessageLiveStreamURL = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessageLiveStreamURL == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderId;
      LinearLayout linearLayoutOrderId = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderId == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderId2;
      LinearLayout linearLayoutOrderId2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderId2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtherInformation;
      LinearLayout linearLayoutOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtherInformation == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtherInformation2;
      LinearLayout linearLayoutOtherInformation2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtherInformation2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTerms;
      LinearLayout linearLayoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTerms == null) {
        break missingId;
      }

      id = R.id.linearLayoutTerms2;
      LinearLayout linearLayoutTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTerms2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTickets1;
      LinearLayout linearLayoutTickets1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTickets1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTickets2;
      LinearLayout linearLayoutTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTickets2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWhere;
      LinearLayout linearLayoutWhere = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWhere == null) {
        break missingId;
      }

      id = R.id.linearLayoutWhere2;
      LinearLayout linearLayoutWhere2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWhere2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWho;
      LinearLayout linearLayoutWho = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWho == null) {
        break missingId;
      }

      id = R.id.linearLayoutWho10;
      LinearLayout linearLayoutWho10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWho10 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWho2;
      LinearLayout linearLayoutWho2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWho2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWho3;
      LinearLayout linearLayoutWho3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWho3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWho4;
      LinearLayout linearLayoutWho4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWho4 == null) {
        break missingId;
      }

      id = R.id.liveStreamInstructions;
      TextView liveStreamInstructions = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamInstructions == null) {
        break missingId;
      }

      id = R.id.liveStreamInstructionsSection;
      ConstraintLayout liveStreamInstructionsSection = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamInstructionsSection == null) {
        break missingId;
      }

      id = R.id.liveStreamURL;
      TextView liveStreamURL = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamURL == null) {
        break missingId;
      }

      id = R.id.liveStreamURLSection;
      ConstraintLayout liveStreamURLSection = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamURLSection == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messagesection;
      ConstraintLayout messagesection = ViewBindings.findChildViewById(rootView, id);
      if (messagesection == null) {
        break missingId;
      }

      // The resource id uses an underscore while the local and field use camel case; both refer to
      // the same view.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderdivider;
      View orderdivider = ViewBindings.findChildViewById(rootView, id);
      if (orderdivider == null) {
        break missingId;
      }

      id = R.id.orderdivider2;
      View orderdivider2 = ViewBindings.findChildViewById(rootView, id);
      if (orderdivider2 == null) {
        break missingId;
      }

      id = R.id.orderidsection;
      ConstraintLayout orderidsection = ViewBindings.findChildViewById(rootView, id);
      if (orderidsection == null) {
        break missingId;
      }

      id = R.id.orderidtitle;
      TextView orderidtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderidtitle == null) {
        break missingId;
      }

      id = R.id.ordertitle;
      CustomTextView ordertitle = ViewBindings.findChildViewById(rootView, id);
      if (ordertitle == null) {
        break missingId;
      }

      id = R.id.organisedsection;
      ConstraintLayout organisedsection = ViewBindings.findChildViewById(rootView, id);
      if (organisedsection == null) {
        break missingId;
      }

      id = R.id.otherInformation;
      TextView otherInformation = ViewBindings.findChildViewById(rootView, id);
      if (otherInformation == null) {
        break missingId;
      }

      id = R.id.othersection;
      ConstraintLayout othersection = ViewBindings.findChildViewById(rootView, id);
      if (othersection == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Same underscore-to-camel-case mapping as my_toolbar: the id terms_list feeds the termsList
      // field.
      id = R.id.terms_list;
      NonScrollListView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      id = R.id.termssection;
      ConstraintLayout termssection = ViewBindings.findChildViewById(rootView, id);
      if (termssection == null) {
        break missingId;
      }

      id = R.id.ticketnumber;
      TextView ticketnumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumber == null) {
        break missingId;
      }

      id = R.id.tickets;
      CustomTextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.where;
      TextView where = ViewBindings.findChildViewById(rootView, id);
      if (where == null) {
        break missingId;
      }

      id = R.id.wheresection;
      ConstraintLayout wheresection = ViewBindings.findChildViewById(rootView, id);
      if (wheresection == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      id = R.id.who3;
      TextView who3 = ViewBindings.findChildViewById(rootView, id);
      if (who3 == null) {
        break missingId;
      }

      id = R.id.whoaddname;
      TextView whoaddname = ViewBindings.findChildViewById(rootView, id);
      if (whoaddname == null) {
        break missingId;
      }

      id = R.id.whoname;
      TextView whoname = ViewBindings.findChildViewById(rootView, id);
      if (whoname == null) {
        break missingId;
      }

      // The last of the lookups; reaching the return below means every id checked in this block
      // was found.
      id = R.id.whosection;
      ConstraintLayout whosection = ViewBindings.findChildViewById(rootView, id);
      if (whosection == null) {
        break missingId;
      }

      // The cast of rootView is repeated for the private rootView field, even though container
      // already holds the same object; the argument order must line up exactly with the
      // constructor's parameters, since many share a type and a swap would still compile.
      return new ActivityTicketBinding((ConstraintLayout) rootView, age, ageInfo, agesection,
          buttonBack, buttonCalendar, buttonCancel, buttonContact, buttonResell, buttonShare,
          buttonViewTickets1, buttonViewTickets2, buttons, container, date, image, infoSectionResell,
          linearLayout, linearLayoutAge, linearLayoutAge2, linearLayoutButton1, linearLayoutCalendar,
          linearLayoutLiveStreamInstructions, linearLayoutLiveStreamURL, linearLayoutMessage,
          linearLayoutMessage2, linearLayoutMessageLiveStreamInstructions,
          linearLayoutMessageLiveStreamURL, linearLayoutOrderId, linearLayoutOrderId2,
          linearLayoutOtherInformation, linearLayoutOtherInformation2, linearLayoutTerms,
          linearLayoutTerms2, linearLayoutTickets1, linearLayoutTickets2, linearLayoutWhere,
          linearLayoutWhere2, linearLayoutWho, linearLayoutWho10, linearLayoutWho2, linearLayoutWho3,
          linearLayoutWho4, liveStreamInstructions, liveStreamInstructionsSection, liveStreamURL,
          liveStreamURLSection, logo, message, messagesection, myToolbar, name, orderId, orderdivider,
          orderdivider2, orderidsection, orderidtitle, ordertitle, organisedsection, otherInformation,
          othersection, scrollView2, termsList, termssection, ticketnumber, tickets, txtLocation,
          where, wheresection, who, who3, whoaddname, whoname, whosection);
    }
    // Reached only through a break, so id holds the id of the first view not found;
    // getResourceName turns it into the package:type/entry form, so a missing date view is
    // reported as the name for R.id.date in this app's package, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null field later on, and
    // String.concat builds the message from the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
