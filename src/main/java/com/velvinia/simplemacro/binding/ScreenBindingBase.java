/*
 * Gathers a wide set of views into one binding type: text fields, labels, progress bars, images, a
 * spinner, a toolbar and layout containers, plus a ConfirmMealViewModel presenter. The constructor
 * takes sixty views by position and hands the component, root and field count to ViewDataBinding.
 * It then copies each view into a public final field, often under a different name than its
 * parameter. The presenter field starts null and is set only through setPresenter, which
 * subclasses implement, so any code reading presenter must allow for null.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel;

public abstract class ScreenBindingBase extends ViewDataBinding {

    /**
     * Most parameters are TextView, so any two can be swapped without a compile error and the
     * wrong view would land in a field. Each field takes the parameter at the same position in the
     * assignments below.
     */
    protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText amountEditText
        , LinearLayout amountLayout
        , TextView calorieTextView
        , TextView carbsTextView
        , TextView fatTextView
        , TextView foodName
        , TextView foodUnitTextView
        , TextView fulfilledCalorieTextView
        , TextView fulfilledCarbsTextView
        , TextView fulfilledFatTextView
        , TextView fulfilledProteinTextView
        , ProgressBar loadingProgressBar
        , TextView noFoodTextView
        , TextView noSearchResultTextView
        , CoordinatorLayout parent
        , RelativeLayout parentLayout
        , TextView proteinTextView
        , TextView remainingCalorieTextView
        , ImageButton amountSelector
        , ImageView storeIcon
        , ImageView profileAvatar
        , ImageView coffeeIcon
        , ImageView profileImage
        , FloatingActionButton confirmMealFab
        , TextView foodNumCount
        , TextView foodHeader
        , TextView accountCurrency
        , TextView main_label
            , ProgressBar textLength
            , TextView username
            , TextView subscription_name
            , ScrollView scroll
            , View third_party_licenses
            , TextView toolbar_title
            , TextView authorNote
            , TextView numOfFriendReferred
            , TextView description_textview
            , ProgressBar textCount
            , TextView title
            , TextView currency
            , ImageView photo
        , AppCompatSpinner goalUnit1Spinner
        , TextView goalUnit
        , TextView weekUnit
            , TextView toolbarTitle
            , EditText adjustRecipeQuantityEditText
            , TextView consumed
        , Toolbar toolbar
        , TextView faqText
        , TextView profile_tab_text
            , TextView customer_subscription_name
            , TextView stats_tab_text
            , TextView settings_tab_text
            , TextView nfa_label
            , TextView nfc_label
            , TextView nfcc_label
            , TextView nft_label
            , TextView nfp_label
            , TextView nfcarb_label
            , TextView nff_label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names do not follow parameter names: amountEditText becomes primaryEditText,
        // amountLayout becomes contentLayout and calorieTextView becomes titleText.
        this.primaryEditText = amountEditText;
        this.contentLayout = amountLayout;
        this.titleText = calorieTextView;
        this.subtitleText = carbsTextView;
        this.summaryText = fatTextView;
        this.valueText = foodName;
        this.labelText = foodUnitTextView;
        this.statusText = fulfilledCalorieTextView;
        this.detailText = fulfilledCarbsTextView;
        this.footerText = fulfilledFatTextView;
        this.headerText = fulfilledProteinTextView;
        // loadingIndicator is one of three ProgressBar fields; textLength and textCount hold the
        // other two.
        this.loadingIndicator = loadingProgressBar;
        this.errorText = noFoodTextView;
        this.emptyText = noSearchResultTextView;
        // parent and parentLayout are two distinct containers, stored as coordinatorLayout and
        // relativeLayout.
        this.coordinatorLayout = parent;
        this.relativeLayout = parentLayout;
        this.infoText = proteinTextView;
        this.helperText = remainingCalorieTextView;
        // amountSelector is stored as actionButton, and the four images after it go, in order, to
        // iconView, logoView, avatarView and badgeView.
        this.actionButton = amountSelector;
        this.iconView = storeIcon;
        this.logoView = profileAvatar;
        this.avatarView = coffeeIcon;
        this.badgeView = profileImage;
        this.fabAction = confirmMealFab;
        this.countText = foodNumCount;
        this.dateText = foodHeader;
        this.accountCurrency = accountCurrency;
        this.mainLabel = main_label;
        this.textLength = textLength;
        this.username = username;
        this.subscriptionName = subscription_name;
        this.scroll = scroll;
        // third_party_licenses is typed only as View, so callers need a cast to reach any
        // widget-specific method.
        this.thirdPartyLicenses = third_party_licenses;
        // toolbar_title goes to toolbarTitleText, while the later toolbarTitle parameter goes to
        // toolbarTitle, so the two fields hold different views.
        this.toolbarTitleText = toolbar_title;
        this.authorNote = authorNote;
        this.numOfFriendReferred = numOfFriendReferred;
        this.descriptionText = description_textview;
        this.textCount = textCount;
        this.title = title;
        this.currency = currency;
        this.photo = photo;
        this.goalUnitSpinner = goalUnit1Spinner;
        this.goalUnit = goalUnit;
        this.weekUnit = weekUnit;
        this.toolbarTitle = toolbarTitle;
        // adjustRecipeQuantityEditText is the second EditText and is kept as secondaryEditText.
        this.secondaryEditText = adjustRecipeQuantityEditText;
        this.consumed = consumed;
        this.toolbar = toolbar;
        this.faqText = faqText;
        this.profileTabText = profile_tab_text;
        this.customerSubscriptionName = customer_subscription_name;
        this.statsTabText = stats_tab_text;
        // From settings_tab_text on, the eight labels are stored as optionOneText through
        // optionEightText in parameter order.
        this.optionOneText = settings_tab_text;
        this.optionTwoText = nfa_label;
        this.optionThreeText = nfc_label;
        this.optionFourText = nfcc_label;
        this.optionFiveText = nft_label;
        this.optionSixText = nfp_label;
        this.optionSevenText = nfcarb_label;
        this.optionEightText = nff_label;
   }
    /**
     * Every view field is final and set once in the constructor, so it keeps the same view for the
     * binding's lifetime.
     */
    public final EditText primaryEditText;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView headerText;
    public final ProgressBar loadingIndicator;
    public final TextView errorText;
    public final TextView emptyText;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout relativeLayout;
    public final TextView infoText;
    public final TextView helperText;
    public final ImageButton actionButton;
    public final ImageView iconView;
    public final ImageView logoView;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final FloatingActionButton fabAction;
    public final TextView countText;
    public final TextView dateText;
    public final TextView accountCurrency;
    public final TextView mainLabel;
    public final ProgressBar textLength;
    public final TextView username;
    public final TextView subscriptionName;
    public final ScrollView scroll;
    public final View thirdPartyLicenses;
    public final TextView toolbarTitleText;
    public final TextView authorNote;
    public final TextView numOfFriendReferred;
    public final TextView descriptionText;
    public final ProgressBar textCount;
    public final TextView title;
    public final TextView currency;
    public final ImageView photo;
    public final AppCompatSpinner goalUnitSpinner;
    public final TextView goalUnit;
    public final TextView weekUnit;
    public final TextView toolbarTitle;
    public final EditText secondaryEditText;
    public final TextView consumed;
    public final Toolbar toolbar;
    public final TextView faqText;
    public final TextView profileTabText;
    public final TextView customerSubscriptionName;
    public final TextView statsTabText;
    public final TextView optionOneText;
    public final TextView optionTwoText;
    public final TextView optionThreeText;
    public final TextView optionFourText;
    public final TextView optionFiveText;
    public final TextView optionSixText;
    public final TextView optionSevenText;
    public final TextView optionEightText;
    /**
     * Protected and not final, so subclasses can reassign it; Java initializes it to null.
     */
    protected ConfirmMealViewModel presenter;

    /**
     * Implemented by subclasses; this declaration fixes only the parameter type.
     */
    public abstract void setPresenter(com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel presenter);

}
