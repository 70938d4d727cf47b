/*
 * Builds WhooColorChangeViewModel instances from two providers, an application Context and a
 * SharedPreferencesHelper. get() takes one of each and hands them to newInstance, which calls the
 * constructor.
 */
package app.whoo.ui.whoocolor;

import android.content.Context;

import app.whoo.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhooColorChangeViewModel_Factory implements Factory<WhooColorChangeViewModel> {
  /**
   * Supplies the Context passed as the view model's application argument.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public WhooColorChangeViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public WhooColorChangeViewModel get() {
    // Arguments go in constructor order, Context first. Each call yields a new view model and
    // calls both providers exactly once.
    return newInstance(applicationProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static WhooColorChangeViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new WhooColorChangeViewModel_Factory(applicationProvider, sharedPreferencesHelperProvider);
  }

  public static WhooColorChangeViewModel newInstance(Context application,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new WhooColorChangeViewModel(application, sharedPreferencesHelper);
  }
}
