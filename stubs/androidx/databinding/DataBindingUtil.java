/*
 * Stand-in for androidx data binding's runtime (not served on Maven Central): the calls the app
 * makes to bind a layout. Every lookup goes through one merged mapper over the app's mapper,
 * which the data binding compiler would have named in a generated class.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

  private static final DataBinderMapper sMapper =
      new MergedDataBinderMapper(new com.taldarel.ptd.DataBinderMapperImpl());

  /** Sets the activity's content to the layout and binds it. */
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bind(content.getChildAt(0), layoutId);
  }

  /** Inflates the layout and binds its root, the last child of parent when attached to it. */
  public static <T extends ViewDataBinding> T inflate(
      LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
  }

  /** Binds an inflated root view to the layout its tag names. */
  public static <T extends ViewDataBinding> T bind(View root) {
    // Unlike androidx, which reuses a view's existing binding and throws when the tag names no
    // layout, this stub asks the mapper afresh on every call.
    return bind(root, sMapper.getLayoutId((String) root.getTag()));
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    return (T) sMapper.getDataBinder(null, root, layoutId);
  }
}
