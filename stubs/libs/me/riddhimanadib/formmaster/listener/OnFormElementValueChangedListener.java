// Stand-in for the FormMaster library (no registry serves it): told of each value typed or picked.
package me.riddhimanadib.formmaster.listener;

import me.riddhimanadib.formmaster.model.FormElement;

public interface OnFormElementValueChangedListener {
    void onValueChanged(FormElement element);
}
