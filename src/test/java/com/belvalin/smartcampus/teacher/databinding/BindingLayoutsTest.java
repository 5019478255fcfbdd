/*
 * A parameterized Robolectric test that runs once for each layout name in a fixed list. Each
 * layout is inflated through DataBindingUtil under the app theme. The test checks four things: the
 * binding has the generated class whose name is derived from the layout name; every public View
 * field is filled; the binding is found again from its root; and a plainly inflated copy binds to
 * the same class. Two of the layouts are also given a model, and their shown texts are checked.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.EvaDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Each layout that DataBinderMapperImpl maps inflates through DataBindingUtil into its binding. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() {
        List<Object[]> all = new ArrayList<>();
        // The names form one space-separated string that is split into one-element parameter
        // arrays. The {0} in the Parameters name puts each layout into its test's displayed name.
        for (String name : ("activity_access_control activity_access_control_record activity_add_member2"
                + " activity_avatar_collection activity_guardian_edit activity_homework_call_batch"
                + " activity_homework_check activity_homework_check_batch activity_homework_check_one"
                + " activity_homework_create activity_homework_list activity_homework_preview"
                + " activity_homework_result activity_individual_bind activity_notice_detail"
                + " activity_notice_history activity_notice_send activity_student_evaluation"
                + " activity_student_evaluation_detail activity_student_evaluation_observe"
                + " fragment_homework_list fragment_message fragment_receive_message item_access_control"
                + " item_access_control_record item_avatar_collection item_choose_img_circle"
                + " item_homework_end_view item_homework_list item_homework_noend_view"
                + " item_notice_history_view item_notice_student_view item_student_choose").split(" ")) {
            all.add(new Object[]{name});
        }
        return all;
    }

    private final String layout;
    /**
     * Layouts are inflated in a ContextThemeWrapper carrying AppTheme, so the theme attributes
     * they use resolve against that theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    public BindingLayoutsTest(String layout) {
        this.layout = layout;
    }

    @Test
    public void inflatesIntoItsBindingWithEveryViewFound() throws Exception {
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        // The layout is inflated against a FrameLayout parent without attaching to it. The parent
        // supplies the layout params, while the binding's root stays the layout's own top view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);

        StringBuilder name = new StringBuilder();
        // The expected class name is built from the layout name. For example, item_access_control
        // splits into item, access and control, which are capitalised into ItemAccessControl.
        // Adding the test's package and BindingImpl gives the expected
        // ItemAccessControlBindingImpl. An empty part, from two underscores in a row, would throw
        // at charAt(0).
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        assertEquals(getClass().getPackage().getName() + "." + name + "BindingImpl", binding.getClass().getName());
        // getFields lists public fields only, both declared and inherited. Every field whose type
        // is a View must be non-null, and a null one fails with that field's name.
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        // getBinding must return this same instance from the root view, which shows the binding
        // was stored on that view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // a view inflated without binding is bound through its root tag (the mapper's reverse lookup)
        assertEquals(binding.getClass(), DataBindingUtil.bind(inflater.inflate(id, null)).getClass());

        // Only these two layouts get data; every other layout stops after the structural checks.
        if (layout.equals("activity_student_evaluation_detail")) {
            ActivityStudentEvaluationDetailBinding detail = (ActivityStudentEvaluationDetailBinding) binding;
            detail.setEvaDetail(new EvaDetail("李明", "一年级1班", "语文", "学习习惯", "按时完成作业", "自评好", "家长评好", "老师评好"));
            detail.executePendingBindings();
            // containsAll ignores order and the other four values, so these four values only need
            // to appear somewhere among the shown texts.
            assertTrue(texts(detail).containsAll(Arrays.asList("李明", "一年级1班", "按时完成作业", "老师评好")));
        } else if (layout.equals("item_access_control")) {
            ItemAccessControlBinding item = (ItemAccessControlBinding) binding;
            AccessApplySystemModel.SystemModelBody lab = new AccessApplySystemModel.SystemModelBody();
            lab.setName("化学实验室");
            item.setSystemModel(lab);
            // The first pass shows only the name, because applyValue has not been set yet.
            item.executePendingBindings();
            // a property change of the observed model reaches its view on the next pass
            lab.setApplyValue("已开通");
            item.executePendingBindings();
            // This check is exact and ordered: the name must come before the state in traversal
            // order, and no other non-empty text may be shown.
            assertEquals(Arrays.asList("化学实验室", "已开通"), texts(item));
            assertNotNull(item.textViewState.getBackground());
        }
    }

    /** The non-empty texts that the layout's TextViews show, in layout order. */
    private static List<String> texts(ViewDataBinding binding) {
        List<String> texts = new ArrayList<>();
        collect(binding.getRoot(), texts);
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // length() is the length of the shown text, so TextViews with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
