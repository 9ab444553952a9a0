/*
 * Looks up one child of a freshly inflated layout and turns a missing view into an exception that
 * names its resource.
 */
package com.wallpa.surface.databinding;

import android.view.View;

import prefs.AppPrefs;

/** The child lookup the binding classes share. */
final class Bindings {
    private Bindings() {
    }

    static View require(View rootView, int id) {
        View view = AppPrefs.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
