/*
 * Adapts Android click events to a Listener, tagging each click with the integer source id fixed
 * at construction.
 */
package app.whoo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(final Listener listener, final int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(final android.view.View view) {
    // The id lets one Listener shared by several instances tell which source fired.
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View view);
  }
}
