/*
 * Loader callbacks tied to a SignInHubActivity: each loader created is a new u783 for the activity
 * and u786.ދ(). When loading finishes, the activity gets the result code and data read through
 * SignInHubActivity.ޥ and ޱ, and then finishes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public final class u797 implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity ֏;

    public u797(SignInHubActivity signInHubActivity, u796 marker) {
        this.֏ = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        // The id and bundle are ignored, so every id yields the same kind of loader.
        return new u783(this.֏, com.google.android.gms.common.api.u786.ދ());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        this.֏.setResult(SignInHubActivity.ޥ(this.֏), SignInHubActivity.ޱ(this.֏));
        this.֏.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
