/*
 * Gives typed access to the views of the R.layout.activity_profile layout. Both inflate overloads
 * inflate that layout and pass its root to bind; bind can also be called directly on a view that
 * was inflated elsewhere. bind looks up every child by its R.id constant, throws if any is absent,
 * and otherwise hands all the views to the private constructor. The instance holds only final
 * fields, set once in the constructor, so its references never change after bind returns; getRoot
 * gives back the root ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norledor.R;

/**
 * Implements ViewBinding, whose contract is getRoot. The constructor is private, so an instance
 * comes only from inflate or bind, and so only after every view has been found.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind fills it by casting its argument to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the R.id constant of the same name, here
   * R.id.artistButton, unless its own comment names a different ID. Each is non-null once
   * construction ends, because bind throws rather than pass a null.
   */
  @NonNull
  public final Button artistButton;

  @NonNull
  public final LinearLayout artistButtons;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final LinearLayout contactButtons;

  @NonNull
  public final Button countryButton;

  /**
   * Bound from R.id.coutryButtons, a separate ID from the R.id.countryButton used for the field
   * just above.
   */
  @NonNull
  public final LinearLayout coutryButtons;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout deleteButtons;

  @NonNull
  public final Button heartButton;

  @NonNull
  public final ImageView image;

  /**
   * A ConstraintLayout found beneath the root, so it is a different view from rootView even though
   * the two share a type.
   */
  @NonNull
  public final ConstraintLayout imagelayout;

  @NonNull
  public final CardView imagewrapper;

  /**
   * Bound from R.id.iv_auth_bg. The field name and the ID spelling differ, as they also do for
   * myToolbar and tvAuthTitle.
   */
  @NonNull
  public final ImageView ivAuthBg;

  @NonNull
  public final LinearLayout linearLayoutButton1;

  @NonNull
  public final LinearLayout linearLayoutButton2;

  @NonNull
  public final LinearLayout linearLayoutButton3;

  @NonNull
  public final LinearLayout linearLayoutButton4;

  @NonNull
  public final LinearLayout linearLayoutButton5;

  @NonNull
  public final LinearLayout linearLayoutButtonCountry1;

  @NonNull
  public final LinearLayout linearLayoutButtonCountry2;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final LinearLayout logOutButtons;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginButtons;

  @NonNull
  public final ImageView loginCountry;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout loveButtons;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final LinearLayout messageButtons;

  /**
   * Bound from R.id.my_toolbar. The type is the androidx.appcompat Toolbar, not
   * android.widget.Toolbar, so a platform Toolbar in the layout fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final LinearLayout paymentButtons;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final LinearLayout privacyButtons;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final LinearLayout rateButtons;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout registerButtons;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final LinearLayout supportButtons;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final LinearLayout termsButtons;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final RelativeLayout verionlayout;

  @NonNull
  public final Button waitingListButton;

  @NonNull
  public final LinearLayout waitingListButtons;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button artistButton,
      @NonNull LinearLayout artistButtons, @NonNull Button contactButton,
      @NonNull LinearLayout contactButtons, @NonNull Button countryButton,
      @NonNull LinearLayout coutryButtons, @NonNull Button deleteButton,
      @NonNull LinearLayout deleteButtons, @NonNull Button heartButton, @NonNull ImageView image,
      @NonNull ConstraintLayout imagelayout, @NonNull CardView imagewrapper,
      @NonNull ImageView ivAuthBg, @NonNull LinearLayout linearLayoutButton1,
      @NonNull LinearLayout linearLayoutButton2, @NonNull LinearLayout linearLayoutButton3,
      @NonNull LinearLayout linearLayoutButton4, @NonNull LinearLayout linearLayoutButton5,
      @NonNull LinearLayout linearLayoutButtonCountry1,
      @NonNull LinearLayout linearLayoutButtonCountry2, @NonNull Button logOutButton,
      @NonNull LinearLayout logOutButtons, @NonNull Button loginButton,
      @NonNull LinearLayout loginButtons, @NonNull ImageView loginCountry,
      @NonNull ImageView loginIcon, @NonNull ImageView logo, @NonNull LinearLayout loveButtons,
      @NonNull Button messageButton, @NonNull LinearLayout messageButtons,
      @NonNull Toolbar myToolbar, @NonNull BottomNavigationView navigation,
      @NonNull Button paymentButton, @NonNull LinearLayout paymentButtons,
      @NonNull Button privacyButton, @NonNull LinearLayout privacyButtons,
      @NonNull Button rateButton, @NonNull LinearLayout rateButtons,
      @NonNull Button registerButton, @NonNull LinearLayout registerButtons,
      @NonNull ScrollView scrollView2, @NonNull Button supportButton,
      @NonNull LinearLayout supportButtons, @NonNull Button termsButton,
      @NonNull LinearLayout termsButtons, @NonNull TextView textViewName,
      @NonNull TextView textViewVersion, @NonNull LinearLayout topNav,
      @NonNull TextView tvAuthTitle, @NonNull RelativeLayout verionlayout,
      @NonNull Button waitingListButton, @NonNull LinearLayout waitingListButtons) {
    // Plain reference assignments with no checks; each field points at the same view object that
    // sits in the inflated hierarchy.
    this.rootView = rootView;
    this.artistButton = artistButton;
    this.artistButtons = artistButtons;
    this.contactButton = contactButton;
    this.contactButtons = contactButtons;
    this.countryButton = countryButton;
    this.coutryButtons = coutryButtons;
    this.deleteButton = deleteButton;
    this.deleteButtons = deleteButtons;
    this.heartButton = heartButton;
    this.image = image;
    this.imagelayout = imagelayout;
    this.imagewrapper = imagewrapper;
    this.ivAuthBg = ivAuthBg;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.linearLayoutButton4 = linearLayoutButton4;
    this.linearLayoutButton5 = linearLayoutButton5;
    this.linearLayoutButtonCountry1 = linearLayoutButtonCountry1;
    this.linearLayoutButtonCountry2 = linearLayoutButtonCountry2;
    this.logOutButton = logOutButton;
    this.logOutButtons = logOutButtons;
    this.loginButton = loginButton;
    this.loginButtons = loginButtons;
    this.loginCountry = loginCountry;
    this.loginIcon = loginIcon;
    this.logo = logo;
    this.loveButtons = loveButtons;
    this.messageButton = messageButton;
    this.messageButtons = messageButtons;
    this.myToolbar = myToolbar;
    this.navigation = navigation;
    this.paymentButton = paymentButton;
    this.paymentButtons = paymentButtons;
    this.privacyButton = privacyButton;
    this.privacyButtons = privacyButtons;
    this.rateButton = rateButton;
    this.rateButtons = rateButtons;
    this.registerButton = registerButton;
    this.registerButtons = registerButtons;
    this.scrollView2 = scrollView2;
    this.supportButton = supportButton;
    this.supportButtons = supportButtons;
    this.termsButton = termsButton;
    this.termsButtons = termsButtons;
    this.textViewName = textViewName;
    this.textViewVersion = textViewVersion;
    this.topNav = topNav;
    this.tvAuthTitle = tvAuthTitle;
    this.verionlayout = verionlayout;
    this.waitingListButton = waitingListButton;
    this.waitingListButtons = waitingListButtons;
  }

  /**
   * Returns ConstraintLayout instead of the View that ViewBinding declares, a covariant override,
   * so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With a null parent, LayoutInflater does not build
   * LayoutParams for the root from its layout attributes, so whoever adds the view later decides
   * them.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then search
    // and cast the wrong view. A non-null parent still supplies the root's LayoutParams here.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching happens here instead, after inflation; addView with one argument places root after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Every lookup starts from rootView and searches the views beneath it at any depth, not only
   * direct children; rootView itself is not matched. Either of two failures stops the method. A
   * missing ID ends in the NullPointerException at the end. A view of the wrong class ends in a
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the lookup.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null. The label missingId and the String variable missingId below do not
    // clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step stores the ID first, because the lookup on the next line reads id. Reversing the
      // two would search for, and on failure report, the previous view's ID. The generic result is
      // cast to Button at this assignment.
      id = R.id.artistButton;
      Button artistButton = ViewBindings.findChildViewById(rootView, id);
      if (artistButton == null) {
        break missingId;
      }

      id = R.id.artistButtons;
      LinearLayout artistButtons = ViewBindings.findChildViewById(rootView, id);
      if (artistButtons == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contactButtons;
      LinearLayout contactButtons = ViewBindings.findChildViewById(rootView, id);
      if (contactButtons == null) {
        break missingId;
      }

      id = R.id.countryButton;
      Button countryButton = ViewBindings.findChildViewById(rootView, id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.coutryButtons;
      LinearLayout coutryButtons = ViewBindings.findChildViewById(rootView, id);
      if (coutryButtons == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteButtons;
      LinearLayout deleteButtons = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtons == null) {
        break missingId;
      }

      id = R.id.heartButton;
      Button heartButton = ViewBindings.findChildViewById(rootView, id);
      if (heartButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagelayout;
      ConstraintLayout imagelayout = ViewBindings.findChildViewById(rootView, id);
      if (imagelayout == null) {
        break missingId;
      }

      id = R.id.imagewrapper;
      CardView imagewrapper = ViewBindings.findChildViewById(rootView, id);
      if (imagewrapper == null) {
        break missingId;
      }

      // The ID here is iv_auth_bg, so a failure reports that resource name rather than the field
      // name ivAuthBg.
      id = R.id.iv_auth_bg;
      ImageView ivAuthBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton1;
      LinearLayout linearLayoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton2;
      LinearLayout linearLayoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton3;
      LinearLayout linearLayoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton4;
      LinearLayout linearLayoutButton4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton5;
      LinearLayout linearLayoutButton5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton5 == null) {
        break missingId;
      }

      // The lookup order follows the field order. For example, if both linearLayoutButtonCountry1
      // and logo are missing, only linearLayoutButtonCountry1's ID is reported, since the break
      // comes first.
      id = R.id.linearLayoutButtonCountry1;
      LinearLayout linearLayoutButtonCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtonCountry1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtonCountry2;
      LinearLayout linearLayoutButtonCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtonCountry2 == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      Button logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.logOutButtons;
      LinearLayout logOutButtons = ViewBindings.findChildViewById(rootView, id);
      if (logOutButtons == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginButtons;
      LinearLayout loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) {
        break missingId;
      }

      id = R.id.loginCountry;
      ImageView loginCountry = ViewBindings.findChildViewById(rootView, id);
      if (loginCountry == null) {
        break missingId;
      }

      id = R.id.loginIcon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      // Checks after a failed one never run. If logo and navigation are both absent, the break
      // happens at logo, and the message names only logo's ID.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.loveButtons;
      LinearLayout loveButtons = ViewBindings.findChildViewById(rootView, id);
      if (loveButtons == null) {
        break missingId;
      }

      id = R.id.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.messageButtons;
      LinearLayout messageButtons = ViewBindings.findChildViewById(rootView, id);
      if (messageButtons == null) {
        break missingId;
      }

      // Looked up by R.id.my_toolbar, so a missing toolbar is reported under that name, not under
      // myToolbar.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // The cast to BottomNavigationView happens at this assignment, so the layout must use that
      // Material component class or a subclass of it.
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentButtons;
      LinearLayout paymentButtons = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtons == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacyButtons;
      LinearLayout privacyButtons = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtons == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateButtons;
      LinearLayout rateButtons = ViewBindings.findChildViewById(rootView, id);
      if (rateButtons == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerButtons;
      LinearLayout registerButtons = ViewBindings.findChildViewById(rootView, id);
      if (registerButtons == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.supportButton;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.supportButtons;
      LinearLayout supportButtons = ViewBindings.findChildViewById(rootView, id);
      if (supportButtons == null) {
        break missingId;
      }

      id = R.id.termsButton;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsButtons;
      LinearLayout termsButtons = ViewBindings.findChildViewById(rootView, id);
      if (termsButtons == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.verionlayout;
      RelativeLayout verionlayout = ViewBindings.findChildViewById(rootView, id);
      if (verionlayout == null) {
        break missingId;
      }

      id = R.id.waitingListButton;
      Button waitingListButton = ViewBindings.findChildViewById(rootView, id);
      if (waitingListButton == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds does control fall through to the return below instead
      // of reaching the throw.
      id = R.id.waitingListButtons;
      LinearLayout waitingListButtons = ViewBindings.findChildViewById(rootView, id);
      if (waitingListButtons == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root's cast to ConstraintLayout happens here,
      // after the children were found. So a wrong root type throws ClassCastException even though
      // every child exists.
      return new ActivityProfileBinding((ConstraintLayout) rootView, artistButton, artistButtons,
          contactButton, contactButtons, countryButton, coutryButtons, deleteButton, deleteButtons,
          heartButton, image, imagelayout, imagewrapper, ivAuthBg, linearLayoutButton1,
          linearLayoutButton2, linearLayoutButton3, linearLayoutButton4, linearLayoutButton5,
          linearLayoutButtonCountry1, linearLayoutButtonCountry2, logOutButton, logOutButtons,
          loginButton, loginButtons, loginCountry, loginIcon, logo, loveButtons, messageButton,
          messageButtons, myToolbar, navigation, paymentButton, paymentButtons, privacyButton,
          privacyButtons, rateButton, rateButtons, registerButton, registerButtons, scrollView2,
          supportButton, supportButtons, termsButton, termsButtons, textViewName, textViewVersion,
          topNav, tvAuthTitle, verionlayout, waitingListButton, waitingListButtons);
    }
    // getResourceName returns the qualified form "package:type/entry". For example, a missing
    // artistButton gives "com.norledor:id/artistButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name, instead of
    // building a binding with a null field; concat joins the fixed prefix to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
