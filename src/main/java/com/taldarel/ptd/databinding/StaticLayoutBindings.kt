/*
 * Gives every layout without binding variables a binding class, so that binding such a layout
 * yields an object named after it while no view is ever filled from data. All of them share
 * StaticLayoutBinding, which refuses every variable, and they differ only in their names. Each
 * name must be the layout name with every underscore-separated word capitalised, followed by
 * BindingImpl, because DataBindingTest compares binding.javaClass.simpleName against that form.
 */
package com.taldarel.ptd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The binding of a layout that has no variables: nothing in this code binds these layouts' views
 */
abstract class StaticLayoutBinding(root: View) : ViewDataBinding(root) {
    /**
     * Returning false for every id tells the caller that the variable was not used, so
     * setVariable(BR.viewModel, x) on one of these bindings changes nothing and the caller can see
     * that it was refused.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
}

/**
 * As a worked example of the naming rule, fragment_adherence_chart splits into fragment, adherence
 * and chart, which capitalise to FragmentAdherenceChart and give
 * FragmentAdherenceChartBindingImpl. Renaming a layout means renaming its class here to match, or
 * the binding test fails on the name.
 */
class FragmentAdherenceChartBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentAppFeedbackBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentAppRatingBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentAssessmentsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentClientSelectBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentCoachingMenuBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentDashboardBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentFoodDiaryBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentFoodDiaryDrinksBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentFoodDiaryEditMealBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentFoodDiaryItemSearchBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentFoodDiaryMealsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentForgotPasswordBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentFormsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentGuidesFileListBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentGuidesMenuBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentHabitScheduleBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentHabitsListBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentMessengerChannelsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentMessengerChatBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
/**
 * fragment_my_fitness_pal becomes FragmentMyFitnessPal, each word capitalised, so the class name
 * must keep that exact casing.
 */
class FragmentMyFitnessPalBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentProgramBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentProgramsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentProgressPhotoAddBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentProgressPhotosListBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentResultTrackingAddResultBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentResultTrackingDetailBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentResultTrackingEditResultBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentResultTrackingResultsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentResultsTrackingListBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentScheduleBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
/**
 * fragment_schedule_day and fragment_schedule_week map to FragmentScheduleDayBindingImpl and
 * FragmentScheduleWeekBindingImpl; each layout needs its own class even when the layouts look
 * alike.
 */
class FragmentScheduleDayBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentScheduleWeekBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentTrainerDashboardBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutLandingBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutResultAddBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutResultEditBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutResultsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutResultsDetailBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
/**
 * The 44 classes here plus the two bindings that take variables make 46, the layout count
 * DataBindingTest asserts; adding a layout means adding its class and raising that count.
 */
class FragmentWorkoutTimerBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutTimerIntervalsBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutTimerStopwatchBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
class FragmentWorkoutTimerTimerBindingImpl(component: DataBindingComponent?, root: View) : StaticLayoutBinding(root)
