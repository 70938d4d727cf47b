package app.whoo.ui.my_page.profile_edit;

/**
 * The Hilt component implements this to inject the fields of a ProfileEditFragment.
 */
public interface ProfileEditFragment_GeneratedInjector {
  void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
