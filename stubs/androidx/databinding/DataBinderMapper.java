/*
 * Stand-in for androidx data binding's runtime (not served on Maven Central): the base of the
 * app's mapper and of the expandable text view library's compiled mapper. A mapper answers only
 * for its own layouts and variables; the defaults say "none of mine".
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

  /**
   * In androidx these four methods are abstract; this stub gives them default bodies.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  public int getLayoutId(String tag) {
    return 0;
  }

  public String convertBrIdToString(int localId) {
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
