/*
 * Empty ViewModel subclass that keeps no state and exposes nothing.
 */
package com.task.money.ui.state;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {

}
