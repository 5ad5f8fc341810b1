/*
 * Shows one entry's calories and macro values in a card that opens or closes an extra section on
 * each tap. Every constructor runs init, which installs the tap toggle and builds the favorites
 * dialog. onFinishInflate then binds the child views and copies the stored numbers into them once.
 * Favorite and delete handlers are kept in fields and attached to their buttons only when the card
 * expands. The expanded flag and the cached container are shared by the tap handler, expand and
 * collapse.
 */
package com.velvinia.simplemacro.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.EntryCardViewBinding;

public class EntryCardView extends CardView {
    private int calorieValue  = 0;
    private double fat        = 0.0;
    private double carbs      = 0.0;
    private double protein    = 0.0;
    private String   uuid;
    private View.OnClickListener favoriteListener;
    private View.OnClickListener deleteListener;
    /**
     * Decides which branch the tap handler takes; expand sets it true and collapse sets it false.
     */
    private boolean expanded = false;
    /**
     * Looked up lazily by whichever of expand or collapse runs first, then reused.
     */
    private LinearLayout expandedContainer;
    private EntryCardViewBinding binding;
    private AlertDialog favoritesDialog;

    public EntryCardView (Context context) {
        super(context);
        init();
    }

    public EntryCardView (Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EntryCardView (Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides the section at once while the icon turns from 180 to 360 degrees. A full turn looks
     * the same as 0, so the next expand's turn from 0 to 180 starts where this one visually ends.
     */
    private void collapse ( ) {
        if (expandedContainer == null)
            expandedContainer = (LinearLayout) findViewById(R.id.expanded_cardview_container);

        ObjectAnimator animator = ObjectAnimator.ofFloat(
                findViewById(R.id.expand_icon),
                "rotation",
                180, 360);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.start();
        expandedContainer.setVisibility(GONE);
        expanded = false;
    }

    private void expand ( ) {
        if (expandedContainer == null)
            expandedContainer = (LinearLayout) findViewById(R.id.expanded_cardview_container);

        expandedContainer.setVisibility(VISIBLE);
        expanded = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                findViewById(R.id.expand_icon),
                "rotation",
                0, 180);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start ( );

        // Reapplied on every expand, so handlers passed to setOnClickFavorite or setOnClickDelete
        // after the card was last opened take effect the next time it opens. This needs binding,
        // which exists only after onFinishInflate.
        binding.favoriteButton.setOnClickListener(favoriteListener);
        binding.trashButton.setOnClickListener(deleteListener);
    }

    private void setupFavoritesDialog ( ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle ("Add to favorites");
        builder.setView (R.layout.dialog_favorites_name);
        builder.setPositiveButton ("Save", new SaveClickListener(this));
        builder.setNegativeButton ("Cancel", new CancelClickListener(this));
        favoritesDialog = builder.create();
    }

    public void init ( ) {
        this.setOnClickListener(view -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
        setupFavoritesDialog ();
    }

    public String getUuid ( ) {
        return uuid;
    }

    /**
     * Copies the values once, so with the defaults the texts read 0 and 0.0. A later
     * setCalorieValue changes the field without updating the shown text.
     */
    @Override
    protected void onFinishInflate ( ) {
        super.onFinishInflate ( );
        binding = EntryCardViewBinding.bind(this);
        binding.caloriesValue.setText(Integer.toString(calorieValue));
        binding.fatValue.setText(Double.toString(fat));
        binding.carbsValue.setText(Double.toString(carbs));
        binding.proteinValue.setText(Double.toString(protein));
    }

    public void setCalorieValue (int calorieValue) {
        this.calorieValue = calorieValue;
    }

    public void setOnClickDelete (View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnClickFavorite (View.OnClickListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }

    public void setUuid (String uuid) {
        this.uuid = uuid;
    }
}
