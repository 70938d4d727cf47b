/*
 * Declares the Hilt entry point installed in the fragment component, through which that component
 * injects the fields of a MessageListFragment.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageListFragment_GeneratedInjector {
  void injectMessageListFragment(MessageListFragment fragment);
}
