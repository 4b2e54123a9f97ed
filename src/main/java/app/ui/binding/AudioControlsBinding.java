/*
 * Declares the delete, pause and play image buttons of the audio controls layout as fields of a
 * data binding; the concrete subclass supplies the views found in the inflated tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AudioControlsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView pauseButton;

  @NonNull
  public final AppCompatImageView playButton;

  protected AudioControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteButton, AppCompatImageView pauseButton,
      AppCompatImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
  }

    // The names the screens use.
  public AppCompatImageView getBtnPlay() {
    // Each alias returns the same instance as its field, so the screens and the field name address
    // one view.
    return playButton;
  }

  public AppCompatImageView getBtnPause() {
    return pauseButton;
  }

  public AppCompatImageView getBtnDelete() {
    return deleteButton;
  }
}
