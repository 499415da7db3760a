package com.chinamobile.iot.easiercharger.ui.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the older dialog fragments; it adds nothing to DialogFragment.
 */
public class BaseDialogFragment extends DialogFragment {
}
