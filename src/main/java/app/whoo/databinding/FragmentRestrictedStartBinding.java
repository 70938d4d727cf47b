/*
 * Gives typed access to the thirteen views of the fragment_restricted_start layout: two buttons, a
 * progress bar, a card, a constraint layout and a series of text views. Unlike the other bindings
 * here, it declares no variable and no view model, so callers work with the view fields directly.
 * The static inflate and bind methods hand the layout id to ViewDataBinding, which builds the
 * concrete binding.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class FragmentRestrictedStartBinding extends ViewDataBinding {
  @NonNull
  public final CardView accountCounter;

  @NonNull
  public final TextView agreementTerms;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final ConstraintLayout links;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView registeredCountTextView;

  @NonNull
  public final TextView resetMessage;

  @NonNull
  public final Button startByMailButton;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textDescription;

  /**
   * Each view is assigned once to a final field, and the int count is passed to ViewDataBinding as
   * the number of observed fields.
   */
  protected FragmentRestrictedStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView accountCounter, TextView agreementTerms, TextView appName,
      TextView description, ProgressBar indicator, ConstraintLayout links, Button loginButton,
      TextView privacy, TextView registeredCountTextView, TextView resetMessage,
      Button startByMailButton, TextView terms, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCounter = accountCounter;
    this.agreementTerms = agreementTerms;
    this.appName = appName;
    this.description = description;
    this.indicator = indicator;
    this.links = links;
    this.loginButton = loginButton;
    this.privacy = privacy;
    this.registeredCountTextView = registeredCountTextView;
    this.resetMessage = resetMessage;
    this.startByMailButton = startByMailButton;
    this.terms = terms;
    this.textDescription = textDescription;
  }

  /**
   * Inflates with the default component; attachToParent decides whether the root joins parent.
   */
  @NonNull
  public static FragmentRestrictedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as an Object and passes it through to inflateInternal
   * with layout fragment_restricted_start.
   */
  @NonNull
  @Deprecated
  public static FragmentRestrictedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestrictedStartBinding>inflateInternal(inflater, R.layout.fragment_restricted_start, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentRestrictedStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestrictedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestrictedStartBinding>inflateInternal(inflater, R.layout.fragment_restricted_start, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_restricted_start.
   */
  @NonNull
  public static FragmentRestrictedStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated bind takes a component; the base result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentRestrictedStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestrictedStartBinding)bind(component, view, R.layout.fragment_restricted_start);
  }
}
