// Stand-in for the FormMaster library (no registry serves it): one item of a form, a header or an element.
package me.riddhimanadib.formmaster.model;

public abstract class FormObject {
    String title = "";

    public String getTitle() {
        return title;
    }
}
