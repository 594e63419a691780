// Stand-in for the FormMaster library (no registry serves it): a header row that shows its title.
package me.riddhimanadib.formmaster.model;

public class FormHeader extends FormObject {

    public static FormHeader createInstance() {
        return new FormHeader();
    }

    public FormHeader setTitle(String title) {
        this.title = title;
        return this;
    }
}
