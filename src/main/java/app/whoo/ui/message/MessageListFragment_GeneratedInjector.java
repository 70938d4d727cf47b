package app.whoo.ui.message;

/**
 * The Hilt component implements this to fill MessageListFragment's injected fields.
 */
public interface MessageListFragment_GeneratedInjector {
  void injectMessageListFragment(MessageListFragment fragment);
}
