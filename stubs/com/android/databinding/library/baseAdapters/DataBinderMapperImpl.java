/*
 * Stand-in for the adapters library's mapper that the app's DataBinderMapperImpl lists as a
 * dependency and that com.android.databinding:adapters 1.3.1 lacks: the library has no layouts of
 * its own, so it knows none.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
