/*
 * Declares one method that returns a Fragment.
 */
package com.task.money.feature.base.publish.ui;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

    Fragment getFragment();
}
