/*
 * Resolves data-binding objects for the teacher module's layouts: given a root view and an
 * R.layout id, it returns the matching binding class. It also translates between layout tags,
 * layout ids and binding-variable names. Layout ids are first narrowed to small local codes
 * through a static SparseIntArray, and that code drives a switch that checks the root view's tag
 * before building the binding. Two nested holder classes keep the string tables, one from tag to
 * layout id and one from variable index to variable name, and each is filled once when its class
 * is first used. All tables are static and written only in static initializers, so instances share
 * them and carry no state of their own. Lookups outside the tables end with null or 0, and
 * collectDependencies reports one further mapper from the base adapters library.
 */
package com.belvalin.smartcampus.teacher;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.belvalin.smartcampus.teacher.databinding.ActivityAccessControlBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityAccessControlRecordBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityAddMember2BindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityAvatarCollectionBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityGuardianEditBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCallBatchBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCheckBatchBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCheckBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCheckOneBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCreateBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkListBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkPreviewBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkResultBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityIndividualBindBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityNoticeDetailBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityNoticeHistoryBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityNoticeSendBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityStudentEvaluationBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityStudentEvaluationDetailBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ActivityStudentEvaluationObserveBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.FragmentHomeworkListBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.FragmentMessageBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.FragmentReceiveMessageBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemAccessControlBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemHomeworkEndViewBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemHomeworkListBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemHomeworkNoendViewBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemNoticeHistoryViewBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemNoticeStudentViewBindingImpl;
import com.belvalin.smartcampus.teacher.databinding.ItemStudentChooseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides a DataBinderMapper hook, and the class has no instance fields, so
 * any instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout codes run from 1 to 33 with no gaps, one per bound layout. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that 0 as a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYACCESSCONTROL = 1;
  
  private static final int LAYOUT_ACTIVITYACCESSCONTROLRECORD = 2;
  
  private static final int LAYOUT_ACTIVITYADDMEMBER2 = 3;
  
  private static final int LAYOUT_ACTIVITYAVATARCOLLECTION = 4;
  
  private static final int LAYOUT_ACTIVITYGUARDIANEDIT = 5;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKCALLBATCH = 6;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKCHECK = 7;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKCHECKBATCH = 8;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKCHECKONE = 9;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKCREATE = 10;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKLIST = 11;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKPREVIEW = 12;
  
  private static final int LAYOUT_ACTIVITYHOMEWORKRESULT = 13;
  
  private static final int LAYOUT_ACTIVITYINDIVIDUALBIND = 14;
  
  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 15;
  
  private static final int LAYOUT_ACTIVITYNOTICEHISTORY = 16;
  
  private static final int LAYOUT_ACTIVITYNOTICESEND = 17;
  
  private static final int LAYOUT_ACTIVITYSTUDENTEVALUATION = 18;
  
  private static final int LAYOUT_ACTIVITYSTUDENTEVALUATIONDETAIL = 19;
  
  private static final int LAYOUT_ACTIVITYSTUDENTEVALUATIONOBSERVE = 20;
  
  /**
   * Codes 21 to 23 cover fragment layouts and 24 to 33 cover list-item layouts. The codes only
   * need to match the switch labels and the lookup entries; they do not follow the R.layout
   * values.
   */
  private static final int LAYOUT_FRAGMENTHOMEWORKLIST = 21;
  
  private static final int LAYOUT_FRAGMENTMESSAGE = 22;
  
  private static final int LAYOUT_FRAGMENTRECEIVEMESSAGE = 23;
  
  private static final int LAYOUT_ITEMACCESSCONTROL = 24;
  
  private static final int LAYOUT_ITEMACCESSCONTROLRECORD = 25;
  
  private static final int LAYOUT_ITEMAVATARCOLLECTION = 26;
  
  private static final int LAYOUT_ITEMCHOOSEIMGCIRCLE = 27;
  
  private static final int LAYOUT_ITEMHOMEWORKENDVIEW = 28;
  
  private static final int LAYOUT_ITEMHOMEWORKLIST = 29;
  
  private static final int LAYOUT_ITEMHOMEWORKNOENDVIEW = 30;
  
  private static final int LAYOUT_ITEMNOTICEHISTORYVIEW = 31;
  
  private static final int LAYOUT_ITEMNOTICESTUDENTVIEW = 32;
  
  /**
   * The highest code, 33, equals the number of registered layouts and the initial capacity given
   * to both layout tables.
   */
  private static final int LAYOUT_ITEMSTUDENTCHOOSE = 33;
  
  /**
   * Keyed by the R.layout integer, which is set during resource processing and differs from the
   * local code. The capacity of 33 matches the 33 put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);
  
  static {
    // Each R.layout id is paired with exactly one local code. Adding a layout takes four matching
    // edits: a constant, a put here, a switch case and a tag entry in InnerLayoutIdLookup. If any
    // one is missing, lookups for that layout fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_control, LAYOUT_ACTIVITYACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_control_record, LAYOUT_ACTIVITYACCESSCONTROLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_member2, LAYOUT_ACTIVITYADDMEMBER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_collection, LAYOUT_ACTIVITYAVATARCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guardian_edit, LAYOUT_ACTIVITYGUARDIANEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_call_batch, LAYOUT_ACTIVITYHOMEWORKCALLBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_check, LAYOUT_ACTIVITYHOMEWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_check_batch, LAYOUT_ACTIVITYHOMEWORKCHECKBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_check_one, LAYOUT_ACTIVITYHOMEWORKCHECKONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_create, LAYOUT_ACTIVITYHOMEWORKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_list, LAYOUT_ACTIVITYHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_preview, LAYOUT_ACTIVITYHOMEWORKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_result, LAYOUT_ACTIVITYHOMEWORKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_individual_bind, LAYOUT_ACTIVITYINDIVIDUALBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_history, LAYOUT_ACTIVITYNOTICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_send, LAYOUT_ACTIVITYNOTICESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_evaluation, LAYOUT_ACTIVITYSTUDENTEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_evaluation_detail, LAYOUT_ACTIVITYSTUDENTEVALUATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_evaluation_observe, LAYOUT_ACTIVITYSTUDENTEVALUATIONOBSERVE);
    // Fragment and item layouts are registered the same way as activity layouts; nothing in the
    // mapper tells them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_list, LAYOUT_FRAGMENTHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_message, LAYOUT_FRAGMENTRECEIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_access_control, LAYOUT_ITEMACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_access_control_record, LAYOUT_ITEMACCESSCONTROLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar_collection, LAYOUT_ITEMAVATARCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_img_circle, LAYOUT_ITEMCHOOSEIMGCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_end_view, LAYOUT_ITEMHOMEWORKENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_list, LAYOUT_ITEMHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_noend_view, LAYOUT_ITEMHOMEWORKNOENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_history_view, LAYOUT_ITEMNOTICEHISTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_student_view, LAYOUT_ITEMNOTICESTUDENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_choose, LAYOUT_ITEMSTUDENTCHOOSE);
  }
  
  /**
   * Builds the binding for a layout with a single root view. For example,
   * R.layout.activity_notice_send maps to local code 17, the root must carry the tag
   * "layout/activity_notice_send_0", and an ActivityNoticeSendBindingImpl wrapping that view is
   * returned. An id that is not in the table gives null rather than an exception, so the caller
   * can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not registered above gives 0 here, which skips straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every case compares against it, so the view
      // passed in must be the inflated root that carries it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is a hard failure rather than null: the layout id is known to belong here,
        // and no case can match without a tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string ending in _0 for its own layout. A tag from
      // another layout is rejected even if that layout is registered, so a mismatch between
      // layoutId and the inflated view shows up as an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCESSCONTROL: {
          // equals is called on the string literal, so any tag object can be compared; a tag that
          // is not a String simply fails to match and reaches the throw.
          if ("layout/activity_access_control_0".equals(tag)) {
            // The component argument is handed to the binding constructor unchanged, together with
            // the root view.
            return new ActivityAccessControlBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, so a wrong tag can
          // be traced back to the view that carried it.
          throw new IllegalArgumentException("The tag for activity_access_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCESSCONTROLRECORD: {
          if ("layout/activity_access_control_record_0".equals(tag)) {
            return new ActivityAccessControlRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_access_control_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEMBER2: {
          if ("layout/activity_add_member2_0".equals(tag)) {
            return new ActivityAddMember2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_member2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARCOLLECTION: {
          if ("layout/activity_avatar_collection_0".equals(tag)) {
            return new ActivityAvatarCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUARDIANEDIT: {
          if ("layout/activity_guardian_edit_0".equals(tag)) {
            return new ActivityGuardianEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guardian_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKCALLBATCH: {
          if ("layout/activity_homework_call_batch_0".equals(tag)) {
            return new ActivityHomeworkCallBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_call_batch is invalid. Received: " + tag);
        }
        // Codes 7 and 8 follow the alphabetical order of layout names, so activity_homework_check
        // comes before activity_homework_check_batch even though the imports list them the other
        // way round.
        case  LAYOUT_ACTIVITYHOMEWORKCHECK: {
          if ("layout/activity_homework_check_0".equals(tag)) {
            return new ActivityHomeworkCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKCHECKBATCH: {
          if ("layout/activity_homework_check_batch_0".equals(tag)) {
            return new ActivityHomeworkCheckBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_check_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKCHECKONE: {
          if ("layout/activity_homework_check_one_0".equals(tag)) {
            return new ActivityHomeworkCheckOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_check_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKCREATE: {
          if ("layout/activity_homework_create_0".equals(tag)) {
            return new ActivityHomeworkCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKLIST: {
          if ("layout/activity_homework_list_0".equals(tag)) {
            return new ActivityHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKPREVIEW: {
          if ("layout/activity_homework_preview_0".equals(tag)) {
            return new ActivityHomeworkPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKRESULT: {
          if ("layout/activity_homework_result_0".equals(tag)) {
            return new ActivityHomeworkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDIVIDUALBIND: {
          if ("layout/activity_individual_bind_0".equals(tag)) {
            return new ActivityIndividualBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_individual_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEHISTORY: {
          if ("layout/activity_notice_history_0".equals(tag)) {
            return new ActivityNoticeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICESEND: {
          if ("layout/activity_notice_send_0".equals(tag)) {
            return new ActivityNoticeSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTEVALUATION: {
          if ("layout/activity_student_evaluation_0".equals(tag)) {
            return new ActivityStudentEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTEVALUATIONDETAIL: {
          if ("layout/activity_student_evaluation_detail_0".equals(tag)) {
            return new ActivityStudentEvaluationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_evaluation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTEVALUATIONOBSERVE: {
          if ("layout/activity_student_evaluation_observe_0".equals(tag)) {
            return new ActivityStudentEvaluationObserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_evaluation_observe is invalid. Received: " + tag);
        }
        // Fragment cases follow the same rule: the fragment's root view must carry the tag, and
        // the binding wraps that view.
        case  LAYOUT_FRAGMENTHOMEWORKLIST: {
          if ("layout/fragment_homework_list_0".equals(tag)) {
            return new FragmentHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVEMESSAGE: {
          if ("layout/fragment_receive_message_0".equals(tag)) {
            return new FragmentReceiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive_message is invalid. Received: " + tag);
        }
        // List-item bindings are resolved the same way. Each item root inflated for a row carries
        // its own tag, and each call returns one binding, so one call is needed per row view.
        case  LAYOUT_ITEMACCESSCONTROL: {
          if ("layout/item_access_control_0".equals(tag)) {
            return new ItemAccessControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_access_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCESSCONTROLRECORD: {
          if ("layout/item_access_control_record_0".equals(tag)) {
            return new ItemAccessControlRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_access_control_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATARCOLLECTION: {
          if ("layout/item_avatar_collection_0".equals(tag)) {
            return new ItemAvatarCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEIMGCIRCLE: {
          if ("layout/item_choose_img_circle_0".equals(tag)) {
            return new ItemChooseImgCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_img_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKENDVIEW: {
          if ("layout/item_homework_end_view_0".equals(tag)) {
            return new ItemHomeworkEndViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_end_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKLIST: {
          if ("layout/item_homework_list_0".equals(tag)) {
            return new ItemHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKNOENDVIEW: {
          if ("layout/item_homework_noend_view_0".equals(tag)) {
            return new ItemHomeworkNoendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_noend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEHISTORYVIEW: {
          if ("layout/item_notice_history_view_0".equals(tag)) {
            return new ItemNoticeHistoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_history_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICESTUDENTVIEW: {
          if ("layout/item_notice_student_view_0".equals(tag)) {
            return new ItemNoticeStudentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_student_view is invalid. Received: " + tag);
        }
        // Last case, code 33. Every case either returns or throws, so control only leaves the
        // switch for a code without a label, and the table only holds codes 1 to 33.
        case  LAYOUT_ITEMSTUDENTCHOOSE: {
          if ("layout/item_student_choose_0".equals(tag)) {
            return new ItemStudentChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_choose is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array gives null at once. For a
   * registered layout id, only views[0] is checked, and only for a missing tag, which throws. In
   * every other case the method returns null, because no layout here has a case for several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id. For example,
   * "layout/fragment_message_0" returns R.layout.fragment_message. Null and any unknown string
   * return 0, the same value used for missing keys elsewhere in this class, so a caller can test
   * for 0 in both cases.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first loads the class and runs its static block. The
    // HashMap is therefore built on the first tag lookup, not when the mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, which avoids a NullPointerException for unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable index to its name, for example 12 to "name" and 0 to "_all". Indexes
   * outside 0 to 13 return null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first call here triggers InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the one other mapper this module relies on, the one from the data binding base
   * adapters library. A fresh instance is created on each call, and the list is sized for that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for variable names, kept separate so that its table is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Indexes are dense from 0 upward; SparseArray keeps its keys sorted and finds them by binary
     * search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Index 0 holds "_all", the data binding name for every variable at once; named variables
      // start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "headIcon");
      sKeys.put(3, "gender");
      sKeys.put(4, "systemModel");
      sKeys.put(5, "show");
      sKeys.put(6, "avatarCollection");
      sKeys.put(7, "applyStateValue");
      sKeys.put(8, "accountMode");
      sKeys.put(9, "applyValue");
      // Names here are in no alphabetical order, and lookups use only the index, so the order of
      // the put calls does not matter. Each index must stay unique, though: a later put on the
      // same index replaces the earlier name.
      sKeys.put(10, "evaDetail");
      sKeys.put(11, "identity");
      sKeys.put(12, "name");
      sKeys.put(13, "recordModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. It is the inverse of the tag checks in
   * getDataBinder and must stay in step with them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by the tag text gives average constant-time lookup; the 33 entries match the
     * 33 registered layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Values are written fully qualified, but they resolve to the same R.layout ids used in
      // INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore maps back to the id that getDataBinder accepts
      // for it.
      sKeys.put("layout/activity_access_control_0", com.belvalin.smartcampus.teacher.R.layout.activity_access_control);
      sKeys.put("layout/activity_access_control_record_0", com.belvalin.smartcampus.teacher.R.layout.activity_access_control_record);
      sKeys.put("layout/activity_add_member2_0", com.belvalin.smartcampus.teacher.R.layout.activity_add_member2);
      sKeys.put("layout/activity_avatar_collection_0", com.belvalin.smartcampus.teacher.R.layout.activity_avatar_collection);
      sKeys.put("layout/activity_guardian_edit_0", com.belvalin.smartcampus.teacher.R.layout.activity_guardian_edit);
      sKeys.put("layout/activity_homework_call_batch_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_call_batch);
      sKeys.put("layout/activity_homework_check_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_check);
      sKeys.put("layout/activity_homework_check_batch_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_check_batch);
      sKeys.put("layout/activity_homework_check_one_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_check_one);
      sKeys.put("layout/activity_homework_create_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_create);
      sKeys.put("layout/activity_homework_list_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_list);
      sKeys.put("layout/activity_homework_preview_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_preview);
      sKeys.put("layout/activity_homework_result_0", com.belvalin.smartcampus.teacher.R.layout.activity_homework_result);
      sKeys.put("layout/activity_individual_bind_0", com.belvalin.smartcampus.teacher.R.layout.activity_individual_bind);
      sKeys.put("layout/activity_notice_detail_0", com.belvalin.smartcampus.teacher.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_history_0", com.belvalin.smartcampus.teacher.R.layout.activity_notice_history);
      sKeys.put("layout/activity_notice_send_0", com.belvalin.smartcampus.teacher.R.layout.activity_notice_send);
      sKeys.put("layout/activity_student_evaluation_0", com.belvalin.smartcampus.teacher.R.layout.activity_student_evaluation);
      sKeys.put("layout/activity_student_evaluation_detail_0", com.belvalin.smartcampus.teacher.R.layout.activity_student_evaluation_detail);
      sKeys.put("layout/activity_student_evaluation_observe_0", com.belvalin.smartcampus.teacher.R.layout.activity_student_evaluation_observe);
      sKeys.put("layout/fragment_homework_list_0", com.belvalin.smartcampus.teacher.R.layout.fragment_homework_list);
      sKeys.put("layout/fragment_message_0", com.belvalin.smartcampus.teacher.R.layout.fragment_message);
      sKeys.put("layout/fragment_receive_message_0", com.belvalin.smartcampus.teacher.R.layout.fragment_receive_message);
      sKeys.put("layout/item_access_control_0", com.belvalin.smartcampus.teacher.R.layout.item_access_control);
      sKeys.put("layout/item_access_control_record_0", com.belvalin.smartcampus.teacher.R.layout.item_access_control_record);
      sKeys.put("layout/item_avatar_collection_0", com.belvalin.smartcampus.teacher.R.layout.item_avatar_collection);
      sKeys.put("layout/item_choose_img_circle_0", com.belvalin.smartcampus.teacher.R.layout.item_choose_img_circle);
      sKeys.put("layout/item_homework_end_view_0", com.belvalin.smartcampus.teacher.R.layout.item_homework_end_view);
      sKeys.put("layout/item_homework_list_0", com.belvalin.smartcampus.teacher.R.layout.item_homework_list);
      sKeys.put("layout/item_homework_noend_view_0", com.belvalin.smartcampus.teacher.R.layout.item_homework_noend_view);
      sKeys.put("layout/item_notice_history_view_0", com.belvalin.smartcampus.teacher.R.layout.item_notice_history_view);
      sKeys.put("layout/item_notice_student_view_0", com.belvalin.smartcampus.teacher.R.layout.item_notice_student_view);
      // Last of the 33 pairs. Each tag string here is the same literal that the matching switch
      // case compares against.
      sKeys.put("layout/item_student_choose_0", com.belvalin.smartcampus.teacher.R.layout.item_student_choose);
    }
  }
}
