/*
 * Stand-in for androidx data binding's runtime (not served on Maven Central): one mapper over the
 * app's mapper and, through collectDependencies, every library mapper it lists, each class once.
 * The first mapper that knows a layout or tag answers.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike androidx, it overrides neither convertBrIdToString nor the View[] getDataBinder, so those
 * give the base stub's null.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

  private final List<DataBinderMapper> mappers = new ArrayList<>();
  private final Set<Class<?>> mapperClasses = new HashSet<>();

  public MergedDataBinderMapper(DataBinderMapper appMapper) {
    addMapper(appMapper);
  }

  private void addMapper(DataBinderMapper mapper) {
    if (mapperClasses.add(mapper.getClass())) {
      mappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }
}
