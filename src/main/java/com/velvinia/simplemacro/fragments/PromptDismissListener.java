/*
 * Handles the dismiss tap on the preferences prompt: logs an analytics event, hides the prompt
 * card and records that the prompt was handled so PromptObserver stops showing it.
 */
package com.velvinia.simplemacro.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class PromptDismissListener implements View.OnClickListener
{
    final HomeFragment fragment;

    PromptDismissListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Bundle params = new Bundle();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.getContext());
        analytics.logEvent("preference_prompt_dismissed", params);


        //hide prompt
        fragment.binding.progressCard.setVisibility(View.GONE);


        //save in prefs that we don't need to show this prompt again
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
        SharedPreferences.Editor edit = prefs.edit();
        // Same key PromptObserver and PromptEngagedSpan use; apply() writes in the background, but
        // the in-memory value is already true for later reads.
        edit.putBoolean("PromptCompactListChoosemeal", true);
        edit.apply();
    }
}
