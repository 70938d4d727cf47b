package app.whoo.ui.my_page.profile_edit;

/**
 * The Hilt component implements this to inject the fields of an EditWhooIdFragment.
 */
public interface EditWhooIdFragment_GeneratedInjector {
  void injectEditWhooIdFragment(EditWhooIdFragment editWhooIdFragment);
}
