package app.whoo.ui.my_page.profile_edit;

/**
 * The Hilt component implements this to inject the fields of an EditUserNameFragment.
 */
public interface EditUserNameFragment_GeneratedInjector {
  void injectEditUserNameFragment(EditUserNameFragment editUserNameFragment);
}
