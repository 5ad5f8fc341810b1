/*
 * Holds the home layout's views in public final fields, plus two nullable variables, a
 * DiaryViewModel and a HomeFragment, that concrete subclasses set through the abstract setters. A
 * subclass passes the binding component, the root view, its observed-field count and every view to
 * the single constructor. Super runs first, then each view is stored once and can never be
 * replaced. mViewModel and mFragment stay null until a setter stores a value. The nutrient views
 * come in repeated groups that share one type, so argument order is the only thing keeping them
 * apart.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacrocharts.PieChart;

/**
 * Holds the view references and the view model for a layout bound to DiaryViewModel. Subclasses
 * pass every view in and supply the change tracking and the binding logic.
 */
public abstract class AbstractFragmentHomeBinding extends ViewDataBinding {
    // variables
    @androidx.annotation.Nullable
    protected com.velvinia.simplemacro.viewmodel.DiaryViewModel mViewModel;
    /**
     * Protected so subclass setters can write it; nothing in this class reads it, and it stays
     * null until setFragment stores a value.
     */
    @androidx.annotation.Nullable
    protected com.velvinia.simplemacro.fragments.HomeFragment mFragment;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView calorieConsumedText;
    /**
     * The calorie group runs consumed, count label, goal, slash, while the carb, fat and protein
     * groups below also carry a grams label and a nutrient label, so the calorie group does not
     * line up with them by position.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView calorieCountLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView calorieGoalText;
    @androidx.annotation.NonNull
    public final android.widget.TextView calorieSlash;
    /**
     * The three progress bars are not adjacent: carb is here, fat comes after the icons and
     * protein is near the end. All three are ProgressBar, so a swap among them compiles.
     */
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar carbProgress;
    /**
     * ImageButton extends ImageView, so this argument would also fit any of the four icon
     * parameters. Button extends TextView, so detailsButton's argument would also fit every
     * TextView parameter.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageButton dayButton;
    @androidx.annotation.NonNull
    public final android.widget.Button detailsButton;
    /**
     * emptyStateLayout, entryList and calorieView are all LinearLayout, so these three arguments
     * can be swapped without a compile error.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout emptyStateLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout entryList;
    /**
     * These four ImageView fields share one type, as do many TextView fields below. Swapping two
     * arguments in a subclass call still compiles but binds the wrong view.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView calorieOverIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView carbOverIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView fatOverIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView proteinOverIcon;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar fatProgress;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView contentScroll;
    /**
     * summaryCard, pieChartCard and progressCard are the three CardView fields, so their arguments
     * can be swapped without a compile error.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView summaryCard;
    /**
     * Typed as plain View, so any view passed in this position is accepted and the compiler gives
     * no check here.
     */
    @androidx.annotation.NonNull
    public final android.view.View nutrientDivider;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout calorieView;
    /**
     * The three nutrient containers share RelativeLayout while calorieView is a LinearLayout, so
     * only the carb, fat and protein containers can be mixed up silently.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout carbView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout fatView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout proteinView;
    @androidx.annotation.NonNull
    public final android.widget.TextView goalLabel;
    /**
     * Each nutrient group uses the same five-field order: consumed, grams label, label, goal,
     * slash. The constructor parameters repeat it for fat and protein.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView carbConsumedText;
    @androidx.annotation.NonNull
    public final android.widget.TextView carbGramsLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView carbLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView carbGoalText;
    @androidx.annotation.NonNull
    public final android.widget.TextView carbSlash;
    @androidx.annotation.NonNull
    public final android.widget.TextView fatConsumedText;
    @androidx.annotation.NonNull
    public final android.widget.TextView fatGramsLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView fatLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView fatGoalText;
    @androidx.annotation.NonNull
    public final android.widget.TextView fatSlash;
    @androidx.annotation.NonNull
    public final android.widget.TextView proteinConsumedText;
    @androidx.annotation.NonNull
    public final android.widget.TextView proteinGramsLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView proteinLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView proteinGoalText;
    @androidx.annotation.NonNull
    public final android.widget.TextView proteinSlash;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView pieChartCard;
    /**
     * Both chart fields use the PieChart type from the simplemacrocharts package rather than a
     * platform widget.
     */
    @androidx.annotation.NonNull
    public final com.velvinia.simplemacrocharts.PieChart goalPieChart;
    /**
     * The goal percentages run carb, fat, protein, matching the today percentages below, and these
     * six TextViews differ only by position.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView goalCarbPercent;
    @androidx.annotation.NonNull
    public final android.widget.TextView goalFatPercent;
    @androidx.annotation.NonNull
    public final android.widget.TextView goalProteinPercent;
    /**
     * todayPieChart and goalPieChart share the PieChart type, so passing them in swapped positions
     * compiles and stores each chart in the other's field.
     */
    @androidx.annotation.NonNull
    public final com.velvinia.simplemacrocharts.PieChart todayPieChart;
    @androidx.annotation.NonNull
    public final android.widget.TextView todayCarbPercent;
    @androidx.annotation.NonNull
    public final android.widget.TextView todayFatPercent;
    @androidx.annotation.NonNull
    public final android.widget.TextView todayProteinPercent;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView progressCard;
    @androidx.annotation.NonNull
    public final android.widget.TextView progressLabel;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar proteinProgress;
    /**
     * todayLabel is the last constructor parameter. With only one constructor, a subclass that
     * passes one view too few or too many fails to compile.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView todayLabel;

    /**
     * The parameters are positional and mirror the field list. A subclass must pass views in
     * exactly this order. _localFieldCount sizes the observed slots set up by ViewDataBinding and
     * must cover every slot number the subclass registers.
     */
    protected AbstractFragmentHomeBinding(Object _bindingComponent, @androidx.annotation.NonNull View _root, int _localFieldCount
        , @androidx.annotation.NonNull TextView calorieConsumedText
        , @androidx.annotation.NonNull TextView calorieCountLabel
        , @androidx.annotation.NonNull TextView calorieGoalText
        , @androidx.annotation.NonNull TextView calorieSlash
        , @androidx.annotation.NonNull ProgressBar carbProgress
        , @androidx.annotation.NonNull ImageButton dayButton
        , @androidx.annotation.NonNull Button detailsButton
        , @androidx.annotation.NonNull LinearLayout emptyStateLayout
        , @androidx.annotation.NonNull LinearLayout entryList
        , @androidx.annotation.NonNull ImageView calorieOverIcon
        , @androidx.annotation.NonNull ImageView carbOverIcon
        , @androidx.annotation.NonNull ImageView fatOverIcon
        , @androidx.annotation.NonNull ImageView proteinOverIcon
        , @androidx.annotation.NonNull ProgressBar fatProgress
        , @androidx.annotation.NonNull ScrollView contentScroll
        , @androidx.annotation.NonNull CardView summaryCard
        , @androidx.annotation.NonNull View nutrientDivider
        , @androidx.annotation.NonNull LinearLayout calorieView
        , @androidx.annotation.NonNull RelativeLayout carbView
        , @androidx.annotation.NonNull RelativeLayout fatView
        , @androidx.annotation.NonNull RelativeLayout proteinView
        , @androidx.annotation.NonNull TextView goalLabel
        , @androidx.annotation.NonNull TextView carbConsumedText
        , @androidx.annotation.NonNull TextView carbGramsLabel
        , @androidx.annotation.NonNull TextView carbLabel
        , @androidx.annotation.NonNull TextView carbGoalText
        , @androidx.annotation.NonNull TextView carbSlash
        , @androidx.annotation.NonNull TextView fatConsumedText
        , @androidx.annotation.NonNull TextView fatGramsLabel
        , @androidx.annotation.NonNull TextView fatLabel
        , @androidx.annotation.NonNull TextView fatGoalText
        , @androidx.annotation.NonNull TextView fatSlash
        , @androidx.annotation.NonNull TextView proteinConsumedText
        , @androidx.annotation.NonNull TextView proteinGramsLabel
        , @androidx.annotation.NonNull TextView proteinLabel
        , @androidx.annotation.NonNull TextView proteinGoalText
        , @androidx.annotation.NonNull TextView proteinSlash
        , @androidx.annotation.NonNull CardView pieChartCard
        , @androidx.annotation.NonNull PieChart goalPieChart
        , @androidx.annotation.NonNull TextView goalCarbPercent
        , @androidx.annotation.NonNull TextView goalFatPercent
        , @androidx.annotation.NonNull TextView goalProteinPercent
        , @androidx.annotation.NonNull PieChart todayPieChart
        , @androidx.annotation.NonNull TextView todayCarbPercent
        , @androidx.annotation.NonNull TextView todayFatPercent
        , @androidx.annotation.NonNull TextView todayProteinPercent
        , @androidx.annotation.NonNull CardView progressCard
        , @androidx.annotation.NonNull TextView progressLabel
        , @androidx.annotation.NonNull ProgressBar proteinProgress
        , @androidx.annotation.NonNull TextView todayLabel
        ) {
        // ViewDataBinding must be set up first, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied to the field of the same name. Because the fields are final,
        // leaving one out fails to compile, but assigning a parameter to the wrong field of the
        // same type does not.
        this.calorieConsumedText = calorieConsumedText;
        this.calorieCountLabel = calorieCountLabel;
        this.calorieGoalText = calorieGoalText;
        this.calorieSlash = calorieSlash;
        this.carbProgress = carbProgress;
        this.dayButton = dayButton;
        this.detailsButton = detailsButton;
        this.emptyStateLayout = emptyStateLayout;
        this.entryList = entryList;
        this.calorieOverIcon = calorieOverIcon;
        this.carbOverIcon = carbOverIcon;
        this.fatOverIcon = fatOverIcon;
        this.proteinOverIcon = proteinOverIcon;
        this.fatProgress = fatProgress;
        this.contentScroll = contentScroll;
        this.summaryCard = summaryCard;
        this.nutrientDivider = nutrientDivider;
        this.calorieView = calorieView;
        this.carbView = carbView;
        this.fatView = fatView;
        this.proteinView = proteinView;
        this.goalLabel = goalLabel;
        this.carbConsumedText = carbConsumedText;
        this.carbGramsLabel = carbGramsLabel;
        this.carbLabel = carbLabel;
        this.carbGoalText = carbGoalText;
        this.carbSlash = carbSlash;
        this.fatConsumedText = fatConsumedText;
        this.fatGramsLabel = fatGramsLabel;
        this.fatLabel = fatLabel;
        this.fatGoalText = fatGoalText;
        this.fatSlash = fatSlash;
        this.proteinConsumedText = proteinConsumedText;
        this.proteinGramsLabel = proteinGramsLabel;
        this.proteinLabel = proteinLabel;
        this.proteinGoalText = proteinGoalText;
        this.proteinSlash = proteinSlash;
        this.pieChartCard = pieChartCard;
        // The chart views are stored exactly as passed; nothing in this class sets data or styling
        // on them.
        this.goalPieChart = goalPieChart;
        this.goalCarbPercent = goalCarbPercent;
        this.goalFatPercent = goalFatPercent;
        this.goalProteinPercent = goalProteinPercent;
        this.todayPieChart = todayPieChart;
        this.todayCarbPercent = todayCarbPercent;
        this.todayFatPercent = todayFatPercent;
        this.todayProteinPercent = todayProteinPercent;
        this.progressCard = progressCard;
        this.progressLabel = progressLabel;
        this.proteinProgress = proteinProgress;
        // After this last assignment every view field is set, while mViewModel and mFragment are
        // still null.
        this.todayLabel = todayLabel;
    }
    /**
     * Implementations store the model and must trigger a rebind so views reflect it. Null is
     * accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.velvinia.simplemacro.viewmodel.DiaryViewModel ViewModel);
    /**
     * Stores the fragment the layout calls back to. Null is accepted.
     */
    public abstract void setFragment(@androidx.annotation.Nullable com.velvinia.simplemacro.fragments.HomeFragment Fragment);
}
