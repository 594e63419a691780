// Stand-in for the FormMaster library (no registry serves it): one input of a form, found by its tag.
// Types: 1 single-line text, 2 multi-line text, 5 phone number, 8 pick one option, 9 pick several.
package me.riddhimanadib.formmaster.model;

import java.util.ArrayList;
import java.util.List;

public class FormElement extends FormObject {
    private int tag;
    private int type;
    private String hint = "";
    private String value = "";
    private List<String> options = new ArrayList<>();

    public static FormElement createInstance() {
        return new FormElement();
    }

    public FormElement setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public FormElement setType(int type) {
        this.type = type;
        return this;
    }

    public FormElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public FormElement setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public FormElement setValue(String value) {
        this.value = value == null ? "" : value;
        return this;
    }

    public FormElement setOptions(List<String> options) {
        this.options = options;
        return this;
    }

    public int getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public String getValue() {
        return value;
    }

    public List<String> getOptions() {
        return options;
    }
}
