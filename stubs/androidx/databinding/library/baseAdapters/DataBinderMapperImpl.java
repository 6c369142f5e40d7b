/*
 * Stand-in for androidx data binding's base adapters library (not served on Maven Central): its
 * mapper has no layouts and one variable, 0 "_all".
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
