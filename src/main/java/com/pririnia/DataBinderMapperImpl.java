/*
 * Maps five layout resources and their view tags to generated data binding classes. getDataBinder
 * turns a layout resource id into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before building the matching binding. getLayoutId goes the other
 * way, from a tag string to a layout resource id, and convertBrIdToString turns a BR id into its
 * variable name. The two nested lookup classes are filled in static blocks, so their tables are
 * ready before any of these calls reads them.
 */
package com.pririnia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnia.databinding.ActivityIntroBindingImpl;
import com.pririnia.databinding.ItemThreadAllFilesBiBindingImpl;
import com.pririnia.databinding.ItemThreadListBiBindingImpl;
import com.pririnia.databinding.ItemThreadParticipantBiBindingImpl;
import com.pririnia.databinding.ItemUserDetaiilBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout constants start at 1 because SparseIntArray.get returns 0 for a missing key,
   * so 0 means the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 1;

  private static final int LAYOUT_ITEMTHREADALLFILESBI = 2;

  private static final int LAYOUT_ITEMTHREADLISTBI = 3;

  private static final int LAYOUT_ITEMTHREADPARTICIPANTBI = 4;

  private static final int LAYOUT_ITEMUSERDETAIIL = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thread_all_files_bi, LAYOUT_ITEMTHREADALLFILESBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thread_list_bi, LAYOUT_ITEMTHREADLISTBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thread_participant_bi, LAYOUT_ITEMTHREADPARTICIPANTBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_detaiil, LAYOUT_ITEMUSERDETAIIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not put in the static block gives 0 here and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTRO: {
          // Only an exact tag match builds the binding; any other non-null tag throws, so a known
          // layout never yields null from this method.
          if("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREADALLFILESBI: {
          if("layout/item_thread_all_files_bi_0".equals(tag)) {
            return new ItemThreadAllFilesBiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thread_all_files_bi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREADLISTBI: {
          if("layout/item_thread_list_bi_0".equals(tag)) {
            return new ItemThreadListBiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thread_list_bi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREADPARTICIPANTBI: {
          if("layout/item_thread_participant_bi_0".equals(tag)) {
            return new ItemThreadParticipantBiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thread_participant_bi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERDETAIIL: {
          if("layout/item_user_detaiil_0".equals(tag)) {
            return new ItemUserDetaiilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_detaiil is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag or this throws; past that check the
    // method returns null for any input.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the reverse table in InnerBrLookup; for example 3 gives "introViewModel", while an id
    // with no entry, such as 6, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists one further mapper, from the data binding base adapters library, as this mapper's only
    // dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys mirror the constants in BR, so the two tables must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(1, "UserProfileDetails");
      sKeys.put(0, "_all");
      sKeys.put(2, "attachmentModel");
      sKeys.put(3, "introViewModel");
      sKeys.put(4, "threadModel");
      sKeys.put(5, "threadParticipantModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag text that getDataBinder compares against, so a layout added here
     * needs a matching case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/item_thread_all_files_bi_0", R.layout.item_thread_all_files_bi);
      sKeys.put("layout/item_thread_list_bi_0", R.layout.item_thread_list_bi);
      sKeys.put("layout/item_thread_participant_bi_0", R.layout.item_thread_participant_bi);
      sKeys.put("layout/item_user_detaiil_0", R.layout.item_user_detaiil);
    }
  }
}
