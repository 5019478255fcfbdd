/*
 * Stand-in for the class that the 1.x data binding compiler generated into every app and that
 * com.android.databinding:library 1.3.1 leaves to the app (outside code that no registry serves).
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the class that the 1.x data binding compiler generated into every app and that
 * library 1.3.1 leaves out. What 1.3.1 expects of it (read with javap):
 * <ul>
 *   <li>DataBindingUtil's static initializer runs {@code new DataBinderMapper()}: a public concrete
 *       class with a public no-argument constructor;</li>
 *   <li>DataBindingUtil calls getDataBinder(DataBindingComponent, View, int),
 *       getDataBinder(DataBindingComponent, View[], int), getLayoutId(String) and
 *       convertBrIdToString(int) on it;</li>
 *   <li>ViewDataBinding's static initializer reads the static int TARGET_MIN_SDK
 *       (USE_TAG_ID = TARGET_MIN_SDK >= 14, so that bindings are kept under R.id.dataBinding).</li>
 * </ul>
 * The app's generated-style mapper (com.belvalin.smartcampus.teacher.DataBinderMapperImpl) extends this class and
 * overrides those methods, plus collectDependencies() as in the 3.x layout; the instance made by
 * DataBindingUtil hands every call on to it and to the mappers it lists, like 3.x's
 * MergedDataBinderMapper.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    public DataBinderMapper() {
    }

    private List<DataBinderMapper> mappers() {
        if (getClass() != DataBinderMapper.class) {
            return Collections.emptyList(); // a subclass answers for itself
        }
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<DataBinderMapper>();
            add(new com.belvalin.smartcampus.teacher.DataBinderMapperImpl(), all);
            mappers = all;
        }
        return mappers;
    }

    private static void add(DataBinderMapper mapper, List<DataBinderMapper> into) {
        for (DataBinderMapper m : into) {
            if (m.getClass() == mapper.getClass()) {
                return;
            }
        }
        into.add(mapper);
        for (DataBinderMapper dep : mapper.collectDependencies()) {
            add(dep, into);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, view, layoutId);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, views, layoutId);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper m : mappers()) {
            int id = m.getLayoutId(tag);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int localId) {
        for (DataBinderMapper m : mappers()) {
            String s = m.convertBrIdToString(localId);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
