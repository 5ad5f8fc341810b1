/*
 * Settings tab that inflates a list of rows and gives each row a small listener holding this
 * fragment. Each listener calls one of the fragment's package-level methods, which starts the
 * matching screen or intent.
 */
package com.velvinia.simplemacro.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.MacroRowsBindingBase;

public class SettingsFragment extends androidx.fragment.app.Fragment {

    /**
     * Assigned in onCreateView; bindClickListeners reads its rows, so it must run after the
     * inflate.
     */
    private MacroRowsBindingBase binding;

    final void sendSupportEmail () {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with bare mailto: data limits the choice to email apps; the recipient is
        // passed in EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-site.example"});
        // Starting only when an app resolves the intent avoids an ActivityNotFoundException on
        // devices with no email app.
        if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
           startActivity(emailIntent);
        }

    }

    final void placeholderAction () {

    }

    final void secondPlaceholderAction () {

    }

    final void openPreferences () {
       startActivity(new Intent(getActivity(), Preferences.class));
    }

    final void openPrivacy() {
        startActivity(new Intent(getActivity(), Privacy.class));
    }

    /**
     * The row-to-action mapping exists only here: row1 email, row2 and row6 the placeholder
     * actions, row3 subscriptions, row4 preferences, row5 privacy.
     */
    private void bindClickListeners () {
        binding.row4.setOnClickListener(new OpenPreferencesListener(this));

        binding.row1.setOnClickListener(new SendEmailListener(this));

        binding.row2.setOnClickListener(new PlaceholderListener(this));

        binding.row5.setOnClickListener(new OpenPrivacyListener(this));

        binding.row6.setOnClickListener(new SecondPlaceholderListener(this));

        binding.row3.setOnClickListener(new ManageSubscriptionsListener(this));
    }

    final void openSubscriptions () {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil
                .inflate(inflater, R.layout.fragment_settings, container, false);
        View view = binding.getRoot();
        bindClickListeners();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText("Settings");
        }
    }
}
