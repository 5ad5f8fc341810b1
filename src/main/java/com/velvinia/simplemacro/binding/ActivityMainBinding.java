/*
 * Holds final, typed references to the views of the main activity screen. These include the
 * navigation drawer, toolbar and title, ad banner, fragment container and history-date button, so
 * callers can reach them without looking each one up by id. The protected constructor first hands
 * the binding component, root view and observed-field count to ViewDataBinding, then stores each
 * view once. A concrete subclass supplies the actual views. No layout variables are declared, so
 * the class only exposes views.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMainBackground;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout iconHistoryDate;

  @NonNull
  public final Button iconHistoryDateButton;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout screen;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments are stored purely by position, and several share a type (two RelativeLayouts, two
   * FrameLayouts). A subclass that swaps two same-typed arguments still compiles but exposes the
   * wrong view under each name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMainBackground, AdView adView, DrawerLayout drawerLayout,
      FrameLayout fragmentContainer, FrameLayout iconHistoryDate, Button iconHistoryDateButton,
      NavigationView navView, RelativeLayout rootLayout, LinearLayout screen,
      AppCompatImageView settingsIcon, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainBackground = activityMainBackground;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.iconHistoryDate = iconHistoryDate;
    this.iconHistoryDateButton = iconHistoryDateButton;
    this.navView = navView;
    this.rootLayout = rootLayout;
    this.screen = screen;
    this.settingsIcon = settingsIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
