/*
 * Stand-in for androidx data binding's runtime (not served on Maven Central): a binding holds the
 * root view of its layout and takes its variables by BR id.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

  private final View root;

  protected ViewDataBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  /** Sets the variable and binds it; false when the layout has no variable of that id. */
  public abstract boolean setVariable(int variableId, Object value);
}
