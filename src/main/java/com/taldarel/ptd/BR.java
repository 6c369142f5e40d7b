/*
 * Fixed integer ids that setVariable calls use to name the binding variable being set.
 */
package com.taldarel.ptd;

/**
 * Binding variable ids, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int timerViewModel = 1;

  public static final int viewModel = 2;
}
