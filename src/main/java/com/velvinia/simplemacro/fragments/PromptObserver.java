/*
 * Shows the preferences hint when the observed item count exceeds one and the prompt has not been
 * handled yet.
 */
package com.velvinia.simplemacro.fragments;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

class PromptObserver implements Observer<Integer>
{
    final HomeFragment fragment;
    final SharedPreferences preferences;

    PromptObserver(HomeFragment fragment, SharedPreferences preferences)
    {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onChanged(Integer itemCount)
    {
        // A count of 1 never prompts; 2 prompts only while the flag is false.
        if (itemCount > 1 && !preferences.getBoolean("PromptCompactListChoosemeal", false))
        {
            fragment.showPreferencesHint();
        }
    }
}
