/*
 * Runs the quick-add form and hands its values to a confirm screen. onCreateView inflates the
 * binding and attaches the field watchers, onViewCreated picks the date and wires the buttons, and
 * the headerLayout click checks the amount, builds a FoodDetails and starts the confirm activity
 * with code 842, at once or through the calorie-estimate dialog. onActivityResult stores a
 * confirmed entry, then clears the form or finishes the activity. The helper listener classes hold
 * this fragment and read or change binding and date directly, while revealPanel and hidePanel show
 * or hide the close button that resets the form.
 */
package com.velvinia.simplemacro.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.velvinia.simplemacro.ChooseMealActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.EditFormBinding;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.model.FoodDetails;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.KeyboardUtil;
import com.velvinia.simplemacro.util.MealIntents;
import com.velvinia.simplemacro.views.TypefaceArrayAdapter;

import java.util.Arrays;

import org.joda.time.DateTime;

/**
 * Quick-add form. Behaviour branches on getParentFragment(): when null, the date comes from the "date" extra of
 * getActivity().getIntent() and results finish getActivity(); otherwise the date defaults to a new DateTime and the form
 * clears after a result.
 */
public class FragmentQuickAdd extends Fragment {

    /**
     * Package-private so the helper listeners in this package can read and change the views; set
     * in onCreateView and used by every method here.
     */
    EditFormBinding binding;
    /**
     * The entry date, passed on as date.toString(). It is saved in onSaveInstanceState and
     * replaced by onViewCreated, setupDatePicker, onActivityCreated, clearFields and
     * DatePickerListener.
     */
    DateTime date;

    /**
     * Grows closeButton out of its center. A button that is already visible is left alone, so
     * repeated calls while the user types don't restart the animation.
     */
    final void revealPanel() {

        if (binding.closeButton.isAttachedToWindow()) {

            if (binding.closeButton.getVisibility() == View.INVISIBLE) {

                // The radius reaches the corners; a 48 × 48 button gives center (24, 24) and a
                // radius of about 33.9.
                int centerX = binding.closeButton.getWidth() / 2;
                int centerY = binding.closeButton.getHeight() / 2;
                float radius = (float) Math.hypot(centerX, centerY);

                Animator animator = ViewAnimationUtils.createCircularReveal(
                        binding.closeButton,
                        centerX,
                        centerY,
                        0,
                        radius
                );

                // Made visible before the animator starts so the growing circle is drawn.
                binding.closeButton.setVisibility(View.VISIBLE);

                animator.setDuration(200);
                animator.start();
            }
        } else {

            // A circular reveal needs an attached view, so a detached button is shown without
            // animation.
            binding.closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from onViewCreated once date is set.
     */
    private void setupViews(View view) {

        setupAddButton();

        setupSpinner(view);

        setupSearchButton(view);

        setupEditorAction();

        // The picker is wired only when getParentFragment() is non-null; otherwise the date stays as read from the
        // extra.
        if (getParentFragment() != null) {
            // setupDatePicker sets date to now; onActivityCreated, which runs later, replaces it
            // with a saved date if one exists.
            setupDatePicker();
        }

        setupTextWatchers();
    }

    /**
     * Puts the form back into exactly the state setupResetButton treats as unchanged, then hides
     * the close button.
     */
    private void clearFields() {

        binding.notesInput.setText("");
        binding.nameInput.setText("");
        binding.sectionInput.setText("");
        // The three macro fields reset to "0", not "", since that is the value setupResetButton
        // compares against.
        binding.secondInput.setText("0");
        binding.amountInput.setText("0");
        binding.fourthInput.setText("0");

        binding.sectionInput.clearFocus();
        binding.sectionInput.setError(null);
        binding.notesInput.clearFocus();
        binding.nameInput.clearFocus();
        binding.nameInput.setError(null);
        binding.secondInput.clearFocus();
        binding.amountInput.clearFocus();
        binding.fourthInput.clearFocus();

        // With getParentFragment() null the date from the extra is kept.
        if (getParentFragment() != null) {
            date = new DateTime();
        }

        updateDateText();

        // Position 0 is the entry ItemSelectListener does not react to.
        binding.categorySpinner.setSelection(0);

        hidePanel();

    }

    /**
     * Shrinks closeButton toward its center; only a visible, attached button is animated.
     */
    final void hidePanel() {

        if (binding.closeButton.isAttachedToWindow()) {

            if (binding.closeButton.getVisibility() == View.VISIBLE) {

                int centerX = binding.closeButton.getWidth() / 2;
                int centerY = binding.closeButton.getHeight() / 2;
                float radius = (float) Math.hypot(centerX, centerY);

                Animator animator = ViewAnimationUtils.createCircularReveal(
                        binding.closeButton,
                        centerX,
                        centerY,
                        radius,
                        0
                );

                // The button becomes invisible in HidePanelListener when the shrink ends, not
                // here, or it would vanish before the animation plays.
                animator.addListener(new HidePanelListener(this));

                animator.setDuration(160);
                animator.start();
            }
        } else {
            binding.closeButton.setVisibility(View.INVISIBLE);
        }
    }

    private void updateDateText() {

        binding.firstUnitLabel.setText(DateUtils.formatMonthDayYear(date));
    }

    /**
     * headerLayout acts as the add button. Fields are read as notesInput = name, nameInput =
     * calories, sectionInput = amount, secondInput = fat, amountInput = carb, fourthInput =
     * protein.
     */
    private void setupAddButton() {

        binding.headerLayout.setOnClickListener(v -> {

            // String type
            String intDate, intName, intUnit;
            // double type
            double intAmount, intPro, intCarb, intFat;
            // int type
            int intCals;

            intName = binding.notesInput.getText().toString();
            intDate = date.toString();
            intUnit = binding.categorySpinner.getSelectedItem().toString();

            // "" and "." would make Double.parseDouble throw, so they become 0 and fail the amount
            // check below.
            if (binding.sectionInput.getText().toString().equals("")
                    || binding.sectionInput.getText().toString().equals(".")) {
                intAmount = 0;
            } else {
                intAmount = Double.parseDouble(binding.sectionInput.getText().toString());
            }

            // Prefixing "0" turns empty text into "0" and ".5" into "0.5"; "12" becomes "012",
            // which still parses as 12.
            intFat = Double.parseDouble("0" + binding.secondInput.getText().toString());
            intCarb = Double.parseDouble("0" + binding.amountInput.getText().toString());
            intPro = Double.parseDouble("0" + binding.fourthInput.getText().toString());

            // No intent is started until the amount is positive.
            if (intAmount <= 0) {
                binding.sectionInput.setError("Must be greater than 0.");
                binding.sectionInput.requestFocus();
                KeyboardUtil.showKeyboard(getContext());
                return;
            }

            // A blank calorie field leads to an immediate estimate when the "Always Agree"
            // preference is true; otherwise a dialog asks first.
            if (binding.nameInput.getText().toString().equals("")) {

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

                if (sharedPreferences.getBoolean("AlwaysEstimateCalories", false)) {

                    // 9/4/4 kcal per gram, rounded; fat 10, carb 20 and protein 30 give 290.
                    intCals = (int) Math.round(intFat * 9 + intCarb * 4 + intPro * 4);

                    FoodDetails foodDetails = new FoodDetails(intName, intDate, intAmount,
                            intUnit, intCals, intFat, intCarb, intPro);

                    Intent confirmIntent = MealIntents.toConfirmMealIntent(getContext(), foodDetails);

                    startActivityForResult(confirmIntent, 842);
                } else {

                    // Each button's listener gets the values read above, so edits made while the
                    // dialog is open don't change what a choice sends.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setTitle("Estimate calories?");
                    alertDialogBuilder.setMessage("If you leave the calorie field blank we can try to" +
                            " estimate the calories in this entry based on your macros. (Not recommended" +
                            " for alcohols.) \n\nIf you select \"Always Agree\" it can be changed later in" +
                            " your preferences.");
                    alertDialogBuilder.setPositiveButton("Agree", new AgreeEstimateListener(this,
                            intFat, intCarb, intPro, intName, intDate, intAmount, intUnit));
                    alertDialogBuilder.setNegativeButton("Cancel", new EnterCaloriesListener(this));
                    alertDialogBuilder.setNeutralButton("Always Agree", new AlwaysAgreeListener(this,
                            intFat, intCarb, intPro, intName, intDate, intAmount, intUnit));
                    alertDialogBuilder.show();
                }

            } else {

                // A typed calorie value is used as given, without checking it against the macros.
                intCals = (!binding.nameInput.getText().toString().equals("")) ?
                        Integer.parseInt(binding.nameInput.getText().toString()) : 0;

                FoodDetails foodDetails = new FoodDetails(intName, intDate, intAmount,
                        intUnit, intCals, intFat, intCarb, intPro);

                Intent confirmIntent = MealIntents.toConfirmMealIntent(getContext(), foodDetails);

                // Code 842 tells onActivityResult to store the confirmed entry.
                startActivityForResult(confirmIntent, 842);
            }
        });
    }

    /**
     * Shows the close button only when the form differs from the cleared state. With getParentFragment() non-null,
     * a date failing the same check DatePickerListener uses also counts as a change.
     */
    void setupResetButton() {

        if (getParentFragment() == null) {

            if (binding.notesInput.getText().toString().equals("")
                    && binding.nameInput.getText().toString().equals("")
                    && binding.sectionInput.getText().toString().equals("")
                    && binding.secondInput.getText().toString().equals("0")
                    && binding.amountInput.getText().toString().equals("0")
                    && binding.fourthInput.getText().toString().equals("0")) {

                hidePanel();
            } else {

                revealPanel();
            }

        } else {

            if (binding.notesInput.getText().toString().equals("") &&
                    binding.nameInput.getText().toString().equals("") &&
                    binding.sectionInput.getText().toString().equals("") &&
                    binding.secondInput.getText().toString().equals("0") &&
                    binding.amountInput.getText().toString().equals("0") &&
                    binding.fourthInput.getText().toString().equals("0") &&
                    date.toLocalDate().isEqual(DateTime.now().toLocalDate())) {

                hidePanel();
            } else {

                revealPanel();
            }
        }

        // The close button's click listener is set here, so it exists only after this method first
        // runs, for instance from onViewStateRestored.
        binding.closeButton.setOnClickListener(v -> {

            clearFields();

            KeyboardUtil.hideKeyboard(getContext(), getView());

            Snackbar.make(getView(), "All fields have been reset.", Snackbar.LENGTH_SHORT)
                    .show();

        });
    }

    /**
     * date is reset to now here; footerLayout then opens a picker seeded with the current date.
     */
    private void setupDatePicker() {

        date = new DateTime();

        DatePickerDialog.OnDateSetListener listener = new DatePickerListener(this);

        binding.footerLayout.setOnClickListener(v -> {

            // Joda months are one-based and the picker's zero-based, so March (3) opens as month
            // 2.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    listener, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

            // Picking is limited to the range DateUtils defines.
            datePickerDialog.getDatePicker().setMinDate(DateUtils.minDateMillis);
            datePickerDialog.getDatePicker().setMaxDate(DateUtils.maxDateMillis);
            datePickerDialog.show();
        });

        binding.firstUnitLabel.setText(DateUtils.formatMonthDayYear(date));
    }

    private void setupEditorAction() {

        binding.fourthInput.setOnEditorActionListener(new DoneActionListener(this));
    }

    private void setupTextWatchers() {

        binding.secondInput.addTextChangedListener(new ZeroResetWatcher(this));
        binding.amountInput.addTextChangedListener(new AmountResetWatcher(this));
        binding.fourthInput.addTextChangedListener(new ValueResetWatcher(this));
    }

    /**
     * A single FieldWatcher instance watches all six text fields.
     */
    private void setupListeners() {

        FieldWatcher fieldWatcher = new FieldWatcher(this);
        binding.notesInput.addTextChangedListener(fieldWatcher);
        binding.sectionInput.addTextChangedListener(fieldWatcher);
        binding.nameInput.addTextChangedListener(fieldWatcher);
        binding.secondInput.addTextChangedListener(fieldWatcher);
        binding.amountInput.addTextChangedListener(fieldWatcher);
        binding.fourthInput.addTextChangedListener(fieldWatcher);
        binding.categorySpinner.setOnItemSelectedListener(new ItemSelectListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored as text; onActivityCreated(Bundle) reads it back through DateTime.parse.
        outState.putString("date", date.toString());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after the views have restored their text, so the close button's state matches the
        // restored fields and its click listener gets set.
        setupResetButton();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A saved date wins. Without one, a null getParentFragment() means the intent extra; otherwise a new DateTime.
        if (savedInstanceState != null) {

            String dateInput = savedInstanceState.getString("date");

            if (dateInput != null) {
                date = DateTime.parse(dateInput);
                updateDateText();
            } else if (getParentFragment() == null) {
                date = DateTime.parse(getActivity().getIntent().getStringExtra("date"));
                updateDateText();
            } else {
                date = new DateTime();
                updateDateText();
            }
        }
    }

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);

    }

    /**
     * Units come from R.array.measurement_array; the selected item's text becomes the entry's
     * unit.
     */
    private void setupSpinner(View view) {

        ArrayAdapter<String> adapter = new TypefaceArrayAdapter(view.getContext(),
                android.R.layout.simple_spinner_item,
                Arrays.asList(getResources()
                        .getStringArray(R.array.measurement_array)));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.categorySpinner.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the returned view is added to the container by the
        // fragment itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quickadd, container, false);

        binding.notesInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.notesInput.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // Attached here in onCreateView, apart from the watchers set in setupTextWatchers.
        binding.sectionInput.addTextChangedListener(new PositiveValueWatcher(this));

        View view = binding.getRoot();

        View.OnTouchListener touchListener = new ClearFocusTouchListener(this, view);

        // Touches on touch_dummy clear focus and hide the keyboard.
        view.findViewById(R.id.touch_dummy).setOnTouchListener(touchListener);

        setupListeners();

        return view;
    }

    /**
     * Opens ChooseMealActivity with request code 843.
     */
    private void setupSearchButton(View view) {

        RelativeLayout searchButton = view.findViewById(R.id.search_button);
        searchButton.setOnClickListener(v -> {

            Intent startIntent = new Intent(v.getContext(), ChooseMealActivity.class);

            if (getParentFragment() == null) {
                // Forwarded only when getParentFragment() is null, matching where the date was read from.
                startIntent.putExtra("date", date.toString());
            }

            startActivityForResult(startIntent, 843);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a parent fragment, the date is read again from the "date" extra each time the
        // view is created; a hosted fragment keeps any date it already has.
        if (getParentFragment() == null) {

            date = DateTime.parse(getActivity().getIntent().getStringExtra("date"));
            updateDateText();

        } else if (date == null) {
            date = new DateTime();
            updateDateText();
        }

        setupViews(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 842 comes from the add button and both estimate dialog listeners. Both codes then pass
        // the result to getParentFragment() and clear the form, or finish getActivity() when getParentFragment() is null.
        if (requestCode == 842 && resultCode == Activity.RESULT_OK) {

            // Only 842 results carry an entry to store; 843 results are not stored here.
            FoodEntry foodEntry = MealIntents.readMealEntry(data);

            UserRepository.getInstance(getActivity().getApplication())
                    .insertFoodEntry(foodEntry);

            if (getParentFragment() != null) {

                // The parent receives the codes but no data.
                getParentFragment().onActivityResult(requestCode, resultCode, null);
                clearFields();
            } else {
                getActivity().finish();
            }
        }

        if (requestCode == 843 && resultCode == Activity.RESULT_OK) {

            if (getParentFragment() != null) {

                getParentFragment().onActivityResult(requestCode, resultCode, null);
                clearFields();
            } else {
                getActivity().finish();
            }
        }
    }
}
