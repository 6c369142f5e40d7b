/*
 * Maps layout resources to their data-binding classes and back, and gives names for
 * binding-variable ids, as the androidx DataBinderMapper this class extends. A layout id from
 * R.layout is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId works the other
 * way, from that tag string back to the R.layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads InnerBrLookup. All lookup tables are static and are written only in
 * their static initializers, so every instance shares them unchanged.
 */
package com.taldarel.ptd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.databinding.FragmentAdherenceChartBindingImpl;
import com.taldarel.ptd.databinding.FragmentAppFeedbackBindingImpl;
import com.taldarel.ptd.databinding.FragmentAppRatingBindingImpl;
import com.taldarel.ptd.databinding.FragmentAssessmentsBindingImpl;
import com.taldarel.ptd.databinding.FragmentClientSelectBindingImpl;
import com.taldarel.ptd.databinding.FragmentCoachingMenuBindingImpl;
import com.taldarel.ptd.databinding.FragmentDashboardBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddMealBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryDrinksBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryEditMealBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryItemSearchBindingImpl;
import com.taldarel.ptd.databinding.FragmentFoodDiaryMealsBindingImpl;
import com.taldarel.ptd.databinding.FragmentForgotPasswordBindingImpl;
import com.taldarel.ptd.databinding.FragmentFormsBindingImpl;
import com.taldarel.ptd.databinding.FragmentGuidesFileListBindingImpl;
import com.taldarel.ptd.databinding.FragmentGuidesMenuBindingImpl;
import com.taldarel.ptd.databinding.FragmentHabitScheduleBindingImpl;
import com.taldarel.ptd.databinding.FragmentHabitsListBindingImpl;
import com.taldarel.ptd.databinding.FragmentMessengerChannelsBindingImpl;
import com.taldarel.ptd.databinding.FragmentMessengerChatBindingImpl;
import com.taldarel.ptd.databinding.FragmentMyFitnessPalBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgramBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgramsBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgressPhotoAddBindingImpl;
import com.taldarel.ptd.databinding.FragmentProgressPhotosListBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingAddResultBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingDetailBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingEditResultBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultTrackingResultsBindingImpl;
import com.taldarel.ptd.databinding.FragmentResultsTrackingListBindingImpl;
import com.taldarel.ptd.databinding.FragmentScheduleBindingImpl;
import com.taldarel.ptd.databinding.FragmentScheduleDayBindingImpl;
import com.taldarel.ptd.databinding.FragmentScheduleWeekBindingImpl;
import com.taldarel.ptd.databinding.FragmentTrainerDashboardBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutLandingBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultAddBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultEditBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultsBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutResultsDetailBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerIntervalsBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerStopwatchBindingImpl;
import com.taldarel.ptd.databinding.FragmentWorkoutTimerTimerBindingImpl;
import com.taldarel.ptd.databinding.ListCellFoodDiaryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each bound layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. A layout left out of the table or the switch makes getDataBinder return
 * null for it, and one left out of the tag table makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers run from 1 to 46 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder treats 0 as an unknown
   * layout; a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_FRAGMENTADHERENCECHART = 1;

  private static final int LAYOUT_FRAGMENTAPPFEEDBACK = 2;

  private static final int LAYOUT_FRAGMENTAPPRATING = 3;

  private static final int LAYOUT_FRAGMENTASSESSMENTS = 4;

  private static final int LAYOUT_FRAGMENTCLIENTSELECT = 5;

  private static final int LAYOUT_FRAGMENTCOACHINGMENU = 6;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 7;

  private static final int LAYOUT_FRAGMENTFOODDIARY = 8;

  private static final int LAYOUT_FRAGMENTFOODDIARYADDMEAL = 9;

  private static final int LAYOUT_FRAGMENTFOODDIARYDRINKS = 10;

  private static final int LAYOUT_FRAGMENTFOODDIARYEDITMEAL = 11;

  private static final int LAYOUT_FRAGMENTFOODDIARYITEMSEARCH = 12;

  private static final int LAYOUT_FRAGMENTFOODDIARYMEALS = 13;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTFORMS = 15;

  private static final int LAYOUT_FRAGMENTGUIDESFILELIST = 16;

  private static final int LAYOUT_FRAGMENTGUIDESMENU = 17;

  private static final int LAYOUT_FRAGMENTHABITSCHEDULE = 18;

  private static final int LAYOUT_FRAGMENTHABITSLIST = 19;

  private static final int LAYOUT_FRAGMENTMESSENGERCHANNELS = 20;

  private static final int LAYOUT_FRAGMENTMESSENGERCHAT = 21;

  private static final int LAYOUT_FRAGMENTMYFITNESSPAL = 22;

  private static final int LAYOUT_FRAGMENTPROGRAM = 23;

  private static final int LAYOUT_FRAGMENTPROGRAMS = 24;

  private static final int LAYOUT_FRAGMENTPROGRESSPHOTOADD = 25;

  private static final int LAYOUT_FRAGMENTPROGRESSPHOTOSLIST = 26;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGADDRESULT = 27;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGDETAIL = 28;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGEDITRESULT = 29;

  private static final int LAYOUT_FRAGMENTRESULTTRACKINGRESULTS = 30;

  private static final int LAYOUT_FRAGMENTRESULTSTRACKINGLIST = 31;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 32;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAY = 33;

  private static final int LAYOUT_FRAGMENTSCHEDULEWEEK = 34;

  private static final int LAYOUT_FRAGMENTTRAINERDASHBOARD = 35;

  private static final int LAYOUT_FRAGMENTWORKOUT = 36;

  private static final int LAYOUT_FRAGMENTWORKOUTLANDING = 37;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTADD = 38;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTEDIT = 39;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTS = 40;

  private static final int LAYOUT_FRAGMENTWORKOUTRESULTSDETAIL = 41;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMER = 42;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMERINTERVALS = 43;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMERSTOPWATCH = 44;

  private static final int LAYOUT_FRAGMENTWORKOUTTIMERTIMER = 45;

  /**
   * The last local number, 46, equals the entry count of both layout tables and the initial
   * capacity passed to each of them.
   */
  private static final int LAYOUT_LISTCELLFOODDIARYITEM = 46;

  /**
   * Keyed by R.layout resource id, valued by local number. The capacity of 46 gives room for every
   * entry from the start, so no array copying happens while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one resource id with its constant. SparseIntArray.put replaces an existing
    // key, so two layouts sharing a resource id would leave only the later constant in place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adherence_chart, LAYOUT_FRAGMENTADHERENCECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_feedback, LAYOUT_FRAGMENTAPPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_rating, LAYOUT_FRAGMENTAPPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessments, LAYOUT_FRAGMENTASSESSMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_select, LAYOUT_FRAGMENTCLIENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coaching_menu, LAYOUT_FRAGMENTCOACHINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_diary, LAYOUT_FRAGMENTFOODDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_diary_add_meal, LAYOUT_FRAGMENTFOODDIARYADDMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_diary_drinks, LAYOUT_FRAGMENTFOODDIARYDRINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_diary_edit_meal, LAYOUT_FRAGMENTFOODDIARYEDITMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_diary_item_search, LAYOUT_FRAGMENTFOODDIARYITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_diary_meals, LAYOUT_FRAGMENTFOODDIARYMEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forms, LAYOUT_FRAGMENTFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guides_file_list, LAYOUT_FRAGMENTGUIDESFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guides_menu, LAYOUT_FRAGMENTGUIDESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_habit_schedule, LAYOUT_FRAGMENTHABITSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_habits_list, LAYOUT_FRAGMENTHABITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messenger_channels, LAYOUT_FRAGMENTMESSENGERCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messenger_chat, LAYOUT_FRAGMENTMESSENGERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_fitness_pal, LAYOUT_FRAGMENTMYFITNESSPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programs, LAYOUT_FRAGMENTPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress_photo_add, LAYOUT_FRAGMENTPROGRESSPHOTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress_photos_list, LAYOUT_FRAGMENTPROGRESSPHOTOSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_tracking_add_result, LAYOUT_FRAGMENTRESULTTRACKINGADDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_tracking_detail, LAYOUT_FRAGMENTRESULTTRACKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_tracking_edit_result, LAYOUT_FRAGMENTRESULTTRACKINGEDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_tracking_results, LAYOUT_FRAGMENTRESULTTRACKINGRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_results_tracking_list, LAYOUT_FRAGMENTRESULTSTRACKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_day, LAYOUT_FRAGMENTSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_week, LAYOUT_FRAGMENTSCHEDULEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trainer_dashboard, LAYOUT_FRAGMENTTRAINERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout, LAYOUT_FRAGMENTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_landing, LAYOUT_FRAGMENTWORKOUTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_result_add, LAYOUT_FRAGMENTWORKOUTRESULTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_result_edit, LAYOUT_FRAGMENTWORKOUTRESULTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_results, LAYOUT_FRAGMENTWORKOUTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_results_detail, LAYOUT_FRAGMENTWORKOUTRESULTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_timer, LAYOUT_FRAGMENTWORKOUTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_timer_intervals, LAYOUT_FRAGMENTWORKOUTTIMERINTERVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_timer_stopwatch, LAYOUT_FRAGMENTWORKOUTTIMERSTOPWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_timer_timer, LAYOUT_FRAGMENTWORKOUTTIMERTIMER);
    // This list cell layout is the only entry not named fragment_; it follows the same lookup and
    // tag path as the screen layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_cell_food_diary_item, LAYOUT_LISTCELLFOODDIARYITEM);
  }

  /**
   * Builds the binding for a single-root layout. layoutId is an R.layout id, not a local number.
   * The method returns null for an id missing from INTERNAL_LAYOUT_ID_LOOKUP, throws
   * RuntimeException if the view has no tag, and throws IllegalArgumentException when the tag
   * names a different layout, so a view inflated from one layout is never bound with another
   * layout's class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_dashboard gives 7, and a resource id absent from the table gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number is a known layout. 0 goes straight to the final return null without
    // reading the view's tag, so views from unknown layouts are not required to carry a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, and shared by whichever case runs.
      final Object tag = view.getTag();
      // A missing tag fails here with its own message. The case comparisons call equals on the
      // string literal, which would also accept null, but they would report it as an invalid tag
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with layout/, then the layout name, then _0. These are the same
      // strings used as keys in InnerLayoutIdLookup, so getLayoutId and this switch agree on what
      // a valid tag is.
      switch(localizedLayoutId) {
        // Local number 1: a tag equal to layout/fragment_adherence_chart_0 yields a new
        // FragmentAdherenceChartBindingImpl built from the component and the view, and any other
        // tag reaches the throw below.
        case  LAYOUT_FRAGMENTADHERENCECHART: {
          if("layout/fragment_adherence_chart_0".equals(tag)) {
            return new FragmentAdherenceChartBindingImpl(component, view);
          }
          // The message includes the received tag. For example, a view tagged
          // layout/fragment_dashboard_0 passed with this layout id reports that string, which
          // shows the layout the view was really inflated from.
          throw new IllegalArgumentException("The tag for fragment_adherence_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPFEEDBACK: {
          if("layout/fragment_app_feedback_0".equals(tag)) {
            return new FragmentAppFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPRATING: {
          if("layout/fragment_app_rating_0".equals(tag)) {
            return new FragmentAppRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSESSMENTS: {
          if("layout/fragment_assessments_0".equals(tag)) {
            return new FragmentAssessmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIENTSELECT: {
          if("layout/fragment_client_select_0".equals(tag)) {
            return new FragmentClientSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOACHINGMENU: {
          if("layout/fragment_coaching_menu_0".equals(tag)) {
            return new FragmentCoachingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coaching_menu is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, root, R.layout.fragment_dashboard) looks up 7 and lands
        // here. It returns a FragmentDashboardBindingImpl if root's tag is
        // layout/fragment_dashboard_0. A tag such as layout/fragment_dashboard_1 throws instead,
        // because only the _0 form is accepted.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARY: {
          if("layout/fragment_food_diary_0".equals(tag)) {
            return new FragmentFoodDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYADDMEAL: {
          if("layout/fragment_food_diary_add_meal_0".equals(tag)) {
            return new FragmentFoodDiaryAddMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_add_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYDRINKS: {
          if("layout/fragment_food_diary_drinks_0".equals(tag)) {
            return new FragmentFoodDiaryDrinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_drinks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYEDITMEAL: {
          if("layout/fragment_food_diary_edit_meal_0".equals(tag)) {
            return new FragmentFoodDiaryEditMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_edit_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYITEMSEARCH: {
          if("layout/fragment_food_diary_item_search_0".equals(tag)) {
            return new FragmentFoodDiaryItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODDIARYMEALS: {
          if("layout/fragment_food_diary_meals_0".equals(tag)) {
            return new FragmentFoodDiaryMealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_diary_meals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMS: {
          if("layout/fragment_forms_0".equals(tag)) {
            return new FragmentFormsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESFILELIST: {
          if("layout/fragment_guides_file_list_0".equals(tag)) {
            return new FragmentGuidesFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guides_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESMENU: {
          if("layout/fragment_guides_menu_0".equals(tag)) {
            return new FragmentGuidesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guides_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHABITSCHEDULE: {
          if("layout/fragment_habit_schedule_0".equals(tag)) {
            return new FragmentHabitScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_habit_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHABITSLIST: {
          if("layout/fragment_habits_list_0".equals(tag)) {
            return new FragmentHabitsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_habits_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSENGERCHANNELS: {
          if("layout/fragment_messenger_channels_0".equals(tag)) {
            return new FragmentMessengerChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messenger_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSENGERCHAT: {
          if("layout/fragment_messenger_chat_0".equals(tag)) {
            return new FragmentMessengerChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messenger_chat is invalid. Received: " + tag);
        }
        // Same pattern as the other cases. The tag string, the constant and both table entries all
        // use the layout file name, so renaming the layout means changing all of them together.
        case  LAYOUT_FRAGMENTMYFITNESSPAL: {
          if("layout/fragment_my_fitness_pal_0".equals(tag)) {
            return new FragmentMyFitnessPalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fitness_pal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMS: {
          if("layout/fragment_programs_0".equals(tag)) {
            return new FragmentProgramsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSPHOTOADD: {
          if("layout/fragment_progress_photo_add_0".equals(tag)) {
            return new FragmentProgressPhotoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_photo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSPHOTOSLIST: {
          if("layout/fragment_progress_photos_list_0".equals(tag)) {
            return new FragmentProgressPhotosListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_photos_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGADDRESULT: {
          if("layout/fragment_result_tracking_add_result_0".equals(tag)) {
            return new FragmentResultTrackingAddResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_add_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGDETAIL: {
          if("layout/fragment_result_tracking_detail_0".equals(tag)) {
            return new FragmentResultTrackingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGEDITRESULT: {
          if("layout/fragment_result_tracking_edit_result_0".equals(tag)) {
            return new FragmentResultTrackingEditResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_edit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTTRACKINGRESULTS: {
          if("layout/fragment_result_tracking_results_0".equals(tag)) {
            return new FragmentResultTrackingResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_tracking_results is invalid. Received: " + tag);
        }
        // This name has results_ in the plural, unlike the result_ in the four cases above it. The
        // tag has to equal the layout's exact name, because equals compares whole strings, not
        // patterns.
        case  LAYOUT_FRAGMENTRESULTSTRACKINGLIST: {
          if("layout/fragment_results_tracking_list_0".equals(tag)) {
            return new FragmentResultsTrackingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_tracking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEDAY: {
          if("layout/fragment_schedule_day_0".equals(tag)) {
            return new FragmentScheduleDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEWEEK: {
          if("layout/fragment_schedule_week_0".equals(tag)) {
            return new FragmentScheduleWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINERDASHBOARD: {
          if("layout/fragment_trainer_dashboard_0".equals(tag)) {
            return new FragmentTrainerDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trainer_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUT: {
          if("layout/fragment_workout_0".equals(tag)) {
            return new FragmentWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTLANDING: {
          if("layout/fragment_workout_landing_0".equals(tag)) {
            return new FragmentWorkoutLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTADD: {
          if("layout/fragment_workout_result_add_0".equals(tag)) {
            return new FragmentWorkoutResultAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_result_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTEDIT: {
          if("layout/fragment_workout_result_edit_0".equals(tag)) {
            return new FragmentWorkoutResultEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_result_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTS: {
          if("layout/fragment_workout_results_0".equals(tag)) {
            return new FragmentWorkoutResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTRESULTSDETAIL: {
          if("layout/fragment_workout_results_detail_0".equals(tag)) {
            return new FragmentWorkoutResultsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_results_detail is invalid. Received: " + tag);
        }
        // The four timer layouts each have their own case. Because equals compares whole strings,
        // the tag layout/fragment_workout_timer_0 never matches a longer timer tag that shares its
        // prefix.
        case  LAYOUT_FRAGMENTWORKOUTTIMER: {
          if("layout/fragment_workout_timer_0".equals(tag)) {
            return new FragmentWorkoutTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMERINTERVALS: {
          if("layout/fragment_workout_timer_intervals_0".equals(tag)) {
            return new FragmentWorkoutTimerIntervalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer_intervals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMERSTOPWATCH: {
          if("layout/fragment_workout_timer_stopwatch_0".equals(tag)) {
            return new FragmentWorkoutTimerStopwatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer_stopwatch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTTIMERTIMER: {
          if("layout/fragment_workout_timer_timer_0".equals(tag)) {
            return new FragmentWorkoutTimerTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_timer_timer is invalid. Received: " + tag);
        }
        // Local number 46, the last case. The table holds only the values 1 to 46, so no other
        // number can reach the switch, and it needs no default.
        case  LAYOUT_LISTCELLFOODDIARYITEM: {
          if("layout/list_cell_food_diary_item_0".equals(tag)) {
            return new ListCellFoodDiaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cell_food_diary_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table. The null tells the caller that this mapper has
    // no binding for them.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. Otherwise, when the layout is
   * known, it only checks that the first view carries a tag. No layout is matched here, so each
   * call that passes the checks returns null, including calls for the 46 layouts the single-view
   * method binds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length tests come before views[0] is read, so an empty array returns null
    // instead of raising an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: a tag such as layout/fragment_dashboard_0
   * becomes R.layout.fragment_dashboard. A null tag and an unknown tag both give 0, which Android
   * never uses as a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key too and return null here, since no null key is stored;
    // the early return reaches the same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class and fills
    // its table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local binding-variable id: 0 gives _all, 1 gives
   * timerViewModel and 2 gives viewModel. Any other id gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding two new mapper instances on each call: one from the androidx base
   * adapters and one from the expandable text view library. Nothing is cached, so each caller gets
   * its own list and its own instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.github.glailton.expandabletextview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized on its first use. This table is therefore built the first
   * time convertBrIdToString reads sKeys, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 covers exactly the ids 0 to 2 stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is a real entry here, named _all. In INTERNAL_LAYOUT_ID_LOOKUP, by contrast, 0 means
      // the key is absent.
      sKeys.put(0, "_all");
      sKeys.put(1, "timerViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource table that only getLayoutId reads. Like InnerBrLookup, it is built
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 46 rounds up to 64 buckets, with a resize threshold of 48 at the
     * default load factor of 0.75. The 46 entries below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is the string the matching case in getDataBinder compares against. Each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's constant. So for every
      // entry, passing the returned id back with the same tagged view reaches the case that
      // accepts it.
      sKeys.put("layout/fragment_adherence_chart_0", R.layout.fragment_adherence_chart);
      sKeys.put("layout/fragment_app_feedback_0", R.layout.fragment_app_feedback);
      sKeys.put("layout/fragment_app_rating_0", R.layout.fragment_app_rating);
      sKeys.put("layout/fragment_assessments_0", R.layout.fragment_assessments);
      sKeys.put("layout/fragment_client_select_0", R.layout.fragment_client_select);
      sKeys.put("layout/fragment_coaching_menu_0", R.layout.fragment_coaching_menu);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_food_diary_0", R.layout.fragment_food_diary);
      sKeys.put("layout/fragment_food_diary_add_meal_0", R.layout.fragment_food_diary_add_meal);
      sKeys.put("layout/fragment_food_diary_drinks_0", R.layout.fragment_food_diary_drinks);
      sKeys.put("layout/fragment_food_diary_edit_meal_0", R.layout.fragment_food_diary_edit_meal);
      sKeys.put("layout/fragment_food_diary_item_search_0", R.layout.fragment_food_diary_item_search);
      sKeys.put("layout/fragment_food_diary_meals_0", R.layout.fragment_food_diary_meals);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forms_0", R.layout.fragment_forms);
      sKeys.put("layout/fragment_guides_file_list_0", R.layout.fragment_guides_file_list);
      sKeys.put("layout/fragment_guides_menu_0", R.layout.fragment_guides_menu);
      sKeys.put("layout/fragment_habit_schedule_0", R.layout.fragment_habit_schedule);
      sKeys.put("layout/fragment_habits_list_0", R.layout.fragment_habits_list);
      sKeys.put("layout/fragment_messenger_channels_0", R.layout.fragment_messenger_channels);
      sKeys.put("layout/fragment_messenger_chat_0", R.layout.fragment_messenger_chat);
      sKeys.put("layout/fragment_my_fitness_pal_0", R.layout.fragment_my_fitness_pal);
      sKeys.put("layout/fragment_program_0", R.layout.fragment_program);
      sKeys.put("layout/fragment_programs_0", R.layout.fragment_programs);
      sKeys.put("layout/fragment_progress_photo_add_0", R.layout.fragment_progress_photo_add);
      sKeys.put("layout/fragment_progress_photos_list_0", R.layout.fragment_progress_photos_list);
      sKeys.put("layout/fragment_result_tracking_add_result_0", R.layout.fragment_result_tracking_add_result);
      sKeys.put("layout/fragment_result_tracking_detail_0", R.layout.fragment_result_tracking_detail);
      sKeys.put("layout/fragment_result_tracking_edit_result_0", R.layout.fragment_result_tracking_edit_result);
      sKeys.put("layout/fragment_result_tracking_results_0", R.layout.fragment_result_tracking_results);
      sKeys.put("layout/fragment_results_tracking_list_0", R.layout.fragment_results_tracking_list);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_schedule_day_0", R.layout.fragment_schedule_day);
      sKeys.put("layout/fragment_schedule_week_0", R.layout.fragment_schedule_week);
      sKeys.put("layout/fragment_trainer_dashboard_0", R.layout.fragment_trainer_dashboard);
      sKeys.put("layout/fragment_workout_0", R.layout.fragment_workout);
      sKeys.put("layout/fragment_workout_landing_0", R.layout.fragment_workout_landing);
      sKeys.put("layout/fragment_workout_result_add_0", R.layout.fragment_workout_result_add);
      sKeys.put("layout/fragment_workout_result_edit_0", R.layout.fragment_workout_result_edit);
      sKeys.put("layout/fragment_workout_results_0", R.layout.fragment_workout_results);
      sKeys.put("layout/fragment_workout_results_detail_0", R.layout.fragment_workout_results_detail);
      sKeys.put("layout/fragment_workout_timer_0", R.layout.fragment_workout_timer);
      sKeys.put("layout/fragment_workout_timer_intervals_0", R.layout.fragment_workout_timer_intervals);
      sKeys.put("layout/fragment_workout_timer_stopwatch_0", R.layout.fragment_workout_timer_stopwatch);
      sKeys.put("layout/fragment_workout_timer_timer_0", R.layout.fragment_workout_timer_timer);
      // Last of the 46 entries, matching the number of constants and the number of entries in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/list_cell_food_diary_item_0", R.layout.list_cell_food_diary_item);
    }
  }
}
