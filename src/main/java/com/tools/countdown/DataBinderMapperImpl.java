/*
 * Turns this module's 35 layout resource ids and their root-view tag strings into view binding
 * objects. getDataBinder first converts a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag with the tag string expected for
 * that layout and constructs the matching binding class; activity_camera alone has two accepted
 * tags, a landscape one and a default one. getLayoutId runs the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup. All lookup tables are static, filled once in class
 * initializers and only read afterwards, so every method can be called in any order from any
 * caller.
 */
package com.tools.countdown;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.monitorfy.online.R;
import com.tools.countdown.databinding.ActivityAboutUsBindingImpl;
import com.tools.countdown.databinding.ActivityAccountSettingBindingImpl;
import com.tools.countdown.databinding.ActivityAddCameraBindingImpl;
import com.tools.countdown.databinding.ActivityCameraBindingImpl;
import com.tools.countdown.databinding.ActivityCameraBindingLandImpl;
import com.tools.countdown.databinding.ActivityDurationPackageBindingImpl;
import com.tools.countdown.databinding.ActivityFeedbackBindingImpl;
import com.tools.countdown.databinding.ActivityMainBindingImpl;
import com.tools.countdown.databinding.ActivityMonitorBindingImpl;
import com.tools.countdown.databinding.ActivityNewVipBindingImpl;
import com.tools.countdown.databinding.ActivityOfflineReasonBindingImpl;
import com.tools.countdown.databinding.ActivitySmsLoginBindingImpl;
import com.tools.countdown.databinding.ActivitySplashBindingImpl;
import com.tools.countdown.databinding.ActivityTutorialBindingImpl;
import com.tools.countdown.databinding.ActivityVideoCaptureBindingImpl;
import com.tools.countdown.databinding.ActivityVipBindingImpl;
import com.tools.countdown.databinding.ActivityWxBindingImpl;
import com.tools.countdown.databinding.AdapterRecordChildItemBindingImpl;
import com.tools.countdown.databinding.DialogCommonBindingImpl;
import com.tools.countdown.databinding.DialogGuideBindingImpl;
import com.tools.countdown.databinding.DialogInsufficientTimeBindingImpl;
import com.tools.countdown.databinding.DialogMonitorRenameBindingImpl;
import com.tools.countdown.databinding.DialogRequestDeniedBindingImpl;
import com.tools.countdown.databinding.DialogScreenOffBindingImpl;
import com.tools.countdown.databinding.DialogVipBindingImpl;
import com.tools.countdown.databinding.FragmentCameraBindingImpl;
import com.tools.countdown.databinding.FragmentCameraRecordBindingImpl;
import com.tools.countdown.databinding.FragmentDeviceBindingImpl;
import com.tools.countdown.databinding.FragmentDurationBindingImpl;
import com.tools.countdown.databinding.FragmentMonitorBindingImpl;
import com.tools.countdown.databinding.FragmentMonitorRecordBindingImpl;
import com.tools.countdown.databinding.FragmentRecordBindingImpl;
import com.tools.countdown.databinding.FragmentUserBindingImpl;
import com.tools.countdown.databinding.FragmentVipBindingImpl;
import com.tools.countdown.databinding.IncludeCommonTitleBindingImpl;
import com.tools.countdown.databinding.IncludeCommonTitleWhiteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this package; ids belonging to other packages make getDataBinder
 * return null, and the packages listed by collectDependencies hold their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 35 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of this module's layouts"; a
   * new layout needs the next free number, a put below and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 2;

  private static final int LAYOUT_ACTIVITYADDCAMERA = 3;

  private static final int LAYOUT_ACTIVITYCAMERA = 4;

  private static final int LAYOUT_ACTIVITYDURATIONPACKAGE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMONITOR = 8;

  private static final int LAYOUT_ACTIVITYNEWVIP = 9;

  private static final int LAYOUT_ACTIVITYOFFLINEREASON = 10;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 13;

  private static final int LAYOUT_ACTIVITYVIDEOCAPTURE = 14;

  private static final int LAYOUT_ACTIVITYVIP = 15;

  private static final int LAYOUT_ACTIVITYWX = 16;

  private static final int LAYOUT_ADAPTERRECORDCHILDITEM = 17;

  private static final int LAYOUT_DIALOGCOMMON = 18;

  private static final int LAYOUT_DIALOGGUIDE = 19;

  private static final int LAYOUT_DIALOGINSUFFICIENTTIME = 20;

  private static final int LAYOUT_DIALOGMONITORRENAME = 21;

  private static final int LAYOUT_DIALOGREQUESTDENIED = 22;

  private static final int LAYOUT_DIALOGSCREENOFF = 23;

  private static final int LAYOUT_DIALOGVIP = 24;

  private static final int LAYOUT_FRAGMENTCAMERA = 25;

  private static final int LAYOUT_FRAGMENTCAMERARECORD = 26;

  private static final int LAYOUT_FRAGMENTDEVICE = 27;

  private static final int LAYOUT_FRAGMENTDURATION = 28;

  private static final int LAYOUT_FRAGMENTMONITOR = 29;

  private static final int LAYOUT_FRAGMENTMONITORRECORD = 30;

  private static final int LAYOUT_FRAGMENTRECORD = 31;

  private static final int LAYOUT_FRAGMENTUSER = 32;

  private static final int LAYOUT_FRAGMENTVIP = 33;

  private static final int LAYOUT_INCLUDECOMMONTITLE = 34;

  private static final int LAYOUT_INCLUDECOMMONTITLEWHITE = 35;

  /**
   * Resource id to local number, sized for its 35 entries; the resource ids are large, sparse
   * values, so the table turns them into small numbers the switch in getDataBinder can branch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each resource id appears once, so no put overwrites another; for example
    // R.layout.activity_camera maps to 4, which selects the activity_camera case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_camera, LAYOUT_ACTIVITYADDCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duration_package, LAYOUT_ACTIVITYDURATIONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor, LAYOUT_ACTIVITYMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip, LAYOUT_ACTIVITYNEWVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_reason, LAYOUT_ACTIVITYOFFLINEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_capture, LAYOUT_ACTIVITYVIDEOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_record_child_item, LAYOUT_ADAPTERRECORDCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insufficient_time, LAYOUT_DIALOGINSUFFICIENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_monitor_rename, LAYOUT_DIALOGMONITORRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_denied, LAYOUT_DIALOGREQUESTDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_screen_off, LAYOUT_DIALOGSCREENOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_record, LAYOUT_FRAGMENTCAMERARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration, LAYOUT_FRAGMENTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor, LAYOUT_FRAGMENTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_record, LAYOUT_FRAGMENTMONITORRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_title, LAYOUT_INCLUDECOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_title_white, LAYOUT_INCLUDECOMMONTITLEWHITE);
  }

  /**
   * Returns a new list on each call, holding one fresh mapper for each of the five other packages,
   * so bindings for layouts declared in those packages can also be found by the library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    result.add(new com.cstools.privacy_dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The result depends on two inputs: layoutId picks
   * the case, and the view's tag picks the class within that case. An id not in this module's
   * table gives null. A known id with a missing tag, or with a tag that does not match, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0 rather than an exception, which is what lets the check
    // below route foreign ids to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's ids get past this test; any other id, including 0, skips the tag check
    // entirely and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules'
      // layouts are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A tagless view cannot be matched to any variant, so this throws instead of falling through
      // to null, which would be indistinguishable from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number 1 to 35 has a case, and each case either returns or throws, so no known
      // id reaches the return null below.
      switch(localizedLayoutId) {
        // Tags are compared with equals against the full string, including the folder prefix and
        // the _0 suffix; a tag from another layout, such as "layout/dialog_vip_0", fails here and
        // produces the exception below.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, which makes a
          // mix-up between an id and a view from a different layout visible.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          if("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCAMERA: {
          if("layout/activity_add_camera_0".equals(tag)) {
            return new ActivityAddCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_camera is invalid. Received: " + tag);
        }
        // activity_camera is the only layout with two accepted tags. The tag
        // "layout-land/activity_camera_0" builds ActivityCameraBindingLandImpl, while
        // "layout/activity_camera_0" builds ActivityCameraBindingImpl. Because both tests are
        // exact string matches, their order does not change which class is picked.
        case  LAYOUT_ACTIVITYCAMERA: {
          if("layout-land/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingLandImpl(component, view);
          }
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // Reached only when the tag matches neither camera variant.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDURATIONPACKAGE: {
          if("layout/activity_duration_package_0".equals(tag)) {
            return new ActivityDurationPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duration_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITOR: {
          if("layout/activity_monitor_0".equals(tag)) {
            return new ActivityMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIP: {
          if("layout/activity_new_vip_0".equals(tag)) {
            return new ActivityNewVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREASON: {
          if("layout/activity_offline_reason_0".equals(tag)) {
            return new ActivityOfflineReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCAPTURE: {
          if("layout/activity_video_capture_0".equals(tag)) {
            return new ActivityVideoCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // Same pattern as the activity cases: one expected tag, one binding class, otherwise an
        // exception naming adapter_record_child_item.
        case  LAYOUT_ADAPTERRECORDCHILDITEM: {
          if("layout/adapter_record_child_item_0".equals(tag)) {
            return new AdapterRecordChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_record_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDE: {
          if("layout/dialog_guide_0".equals(tag)) {
            return new DialogGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSUFFICIENTTIME: {
          if("layout/dialog_insufficient_time_0".equals(tag)) {
            return new DialogInsufficientTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insufficient_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONITORRENAME: {
          if("layout/dialog_monitor_rename_0".equals(tag)) {
            return new DialogMonitorRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_monitor_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTDENIED: {
          if("layout/dialog_request_denied_0".equals(tag)) {
            return new DialogRequestDeniedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_denied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCREENOFF: {
          if("layout/dialog_screen_off_0".equals(tag)) {
            return new DialogScreenOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screen_off is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERARECORD: {
          if("layout/fragment_camera_record_0".equals(tag)) {
            return new FragmentCameraRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDURATION: {
          if("layout/fragment_duration_0".equals(tag)) {
            return new FragmentDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITOR: {
          if("layout/fragment_monitor_0".equals(tag)) {
            return new FragmentMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITORRECORD: {
          if("layout/fragment_monitor_record_0".equals(tag)) {
            return new FragmentMonitorRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // The two title layouts have separate tags and separate classes, so a view of one can
        // never be bound as the other.
        case  LAYOUT_INCLUDECOMMONTITLE: {
          if("layout/include_common_title_0".equals(tag)) {
            return new IncludeCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
        }
        // Last case; local number 35 is the highest value placed in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_INCLUDECOMMONTITLEWHITE: {
          if("layout/include_common_title_white_0".equals(tag)) {
            return new IncludeCommonTitleWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title_white is invalid. Received: " + tag);
        }
      }
    }
    // Only ids for which the lookup gave 0 arrive here, telling the caller that this mapper does
    // not own the layout.
    return null;
  }

  /**
   * Converts a tag string back to a resource id, returning 0 for null or unknown tags. Both
   * "layout-land/activity_camera_0" and "layout/activity_camera_0" return
   * R.layout.activity_camera, so the variant is lost here; getDataBinder recovers it from the tag
   * itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because a null key would otherwise be looked up in the HashMap; returning 0
    // keeps null and unknown tags on the same "not found" answer.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup triggers its class initializer, so that table is
    // filled on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found; a missing key returns 0 instead of causing a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array gives null straight
   * away. For one of this module's ids, the first view must carry a tag, otherwise a
   * RuntimeException is thrown. No case here builds a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for foreign ids and for this module's ids whose first view has a tag.
    return null;
  }

  /**
   * Maps a numeric binding id to its name; SparseArray.get returns null for any id other than 0,
   * and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table; it holds exactly one entry, so convertBrIdToString can
   * resolve only id 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key and maps to "_all"; no other binding variable names are registered in
      // this module.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id table. As a separate static nested class it is initialized on its
   * first use in getLayoutId, so its 36 entries cost nothing until a tag lookup is made.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 36 matches the 36 keys below: one per layout, plus an extra key for the landscape
     * camera variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
      sKeys.put("layout/activity_add_camera_0", R.layout.activity_add_camera);
      // The two camera keys are distinct strings with the same value, so both stay in the map;
      // removing either would make getLayoutId return 0 for that variant while getDataBinder still
      // accepted it.
      sKeys.put("layout-land/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_duration_package_0", R.layout.activity_duration_package);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_monitor_0", R.layout.activity_monitor);
      sKeys.put("layout/activity_new_vip_0", R.layout.activity_new_vip);
      sKeys.put("layout/activity_offline_reason_0", R.layout.activity_offline_reason);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_video_capture_0", R.layout.activity_video_capture);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/adapter_record_child_item_0", R.layout.adapter_record_child_item);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_guide_0", R.layout.dialog_guide);
      sKeys.put("layout/dialog_insufficient_time_0", R.layout.dialog_insufficient_time);
      sKeys.put("layout/dialog_monitor_rename_0", R.layout.dialog_monitor_rename);
      sKeys.put("layout/dialog_request_denied_0", R.layout.dialog_request_denied);
      sKeys.put("layout/dialog_screen_off_0", R.layout.dialog_screen_off);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_record_0", R.layout.fragment_camera_record);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_duration_0", R.layout.fragment_duration);
      sKeys.put("layout/fragment_monitor_0", R.layout.fragment_monitor);
      sKeys.put("layout/fragment_monitor_record_0", R.layout.fragment_monitor_record);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/include_common_title_0", R.layout.include_common_title);
      // Each key here must equal the exact string tested in the matching getDataBinder case; if
      // the two disagree, getLayoutId and getDataBinder give inconsistent answers for the same
      // tag.
      sKeys.put("layout/include_common_title_white_0", R.layout.include_common_title_white);
    }
  }
}
