/*
 * Clickable text span in the preferences prompt that logs an engaged event, hides the prompt card,
 * marks the prompt as handled and then opens the Preferences screen.
 */
package com.velvinia.simplemacro.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinia.simplemacro.settings.Preferences;

class PromptEngagedSpan extends ClickableSpan
{
    final HomeFragment fragment;

    PromptEngagedSpan(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget)
    {
        Bundle params = new Bundle();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.getContext());
        analytics.logEvent("preference_prompt_engaged", params);


        //hide prompt
        fragment.binding.progressCard.setVisibility(View.GONE);


        //save in prefs that we don't need to show this prompt again
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
        SharedPreferences.Editor edit = prefs.edit();
        // This key makes PromptObserver skip the hint from now on; it is shared with
        // PromptDismissListener.
        edit.putBoolean("PromptCompactListChoosemeal", true);
        edit.apply();


        //go to settings
        Intent intent = new Intent(fragment.getActivity(), Preferences.class);
        // The flag is stored before leaving, so returning from settings does not show the hint
        // again.
        fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // Super applies the default link colour and underline; the underline is then turned off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
